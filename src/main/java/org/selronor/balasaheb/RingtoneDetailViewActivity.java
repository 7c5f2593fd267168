/*
 * Shows one entry of the list that DatabaseController returns for type 9, starting at the position
 * given in the launching intent, and plays its audio from the app's assets as soon as it appears.
 * The field position indexes that list and is shared by every method. The arrow handlers move it,
 * then call updateUI, which refreshes the title and arrows and restarts playback. All playback
 * goes through the single mediaPlayer field: stopRingtone releases it before any new player is
 * made, and onPrepared starts it once asynchronous preparation finishes. downloadRingtone stops
 * playback and, after a confirm dialog, copies the current asset to the external storage root.
 */
package org.selronor.balasaheb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class RingtoneDetailViewActivity extends Activity implements android.media.MediaPlayer.OnPreparedListener {

	Button playButton;
	Button stopButton;
	Button downloadButton;
	/**
	 * Index into list of the item on screen; the arrow handlers keep it within 0..list.size()-1.
	 */
	private int position = 0;
	ArrayList<HashMap<String, String>> list = null;
	
	/**
	 * Null whenever nothing is loaded; stopRingtone sets it back to null after release, so it may
	 * be called any number of times.
	 */
	MediaPlayer mediaPlayer = null;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ringtonedetailview);
        
    	playButton = (Button)findViewById(R.id.play);
    	stopButton = (Button)findViewById(R.id.stop);
    	downloadButton = (Button)findViewById(R.id.download);

    	Bundle bundle = getIntent().getExtras();
		// The caller must supply an index that exists in the type 9 list, because updateUI calls
		// list.get(position) right away.
		position = bundle.getInt("position");
		DatabaseController controller = DatabaseController.getInstance(getApplicationContext()); 
		list = controller.getDBList(9);
    	
		updateUI();
    }
    
	@Override
	protected void onDestroy() {
		// Frees the player before the activity is torn down; it does nothing if no player exists.
		stopRingtone(null);
		super.onDestroy();
	}
	
	private void updateUI() {
		HashMap<String, String> item = list.get(position);
		TextView title = (TextView)findViewById(R.id.title);
		title.setText(item.get("title"));
		updateArrows();
		// Every change of position restarts playback, so moving to an item plays it without a
		// press of play.
		playRingtone(null);
	}

	/**
	 * Stop, reset and release run in that order, then the reference is dropped. The button states
	 * flip back only when a player existed.
	 */
	public void stopRingtone(View v) {
		if(mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
        	playButton.setEnabled(true);
        	stopButton.setEnabled(false);
		}
	}
	
	public void playRingtone(View v) {
		// Any previous player is released first, so at most one plays at a time.
		stopRingtone(v);

		String audiofile = list.get(position).get("file");

		AssetFileDescriptor afd = null;
		try {
			// The asset is opened as a descriptor, so the player reads it by offset and length
			// within the packaged file rather than by path.
			afd = getAssets().openFd(audiofile);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		long startOffset = afd.getStartOffset();
		long length = afd.getLength();
		
		mediaPlayer = new MediaPlayer();
		// The listener is registered before prepareAsync, so the prepared callback cannot arrive
		// before it is set.
		mediaPlayer.setOnPreparedListener(this);
		try {
			mediaPlayer.setDataSource(afd.getFileDescriptor(), startOffset, length);
			// The player has already taken the source at this point, so the descriptor is closed
			// here.
			afd.close();
		} catch (IllegalArgumentException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		try {
			// Preparation runs asynchronously; playback starts in onPrepared, not here.
			mediaPlayer.prepareAsync();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}
	
	public void downloadRingtone(View v) {
		// Playback stops as soon as download is pressed, whether or not the user confirms.
		stopRingtone(v);
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		alertDialogBuilder.setTitle("डाऊनलोड?");
		alertDialogBuilder
			.setMessage("हि रिंगटोन डाऊनलोड करायची आहे का?")
			.setPositiveButton("होय",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					// position is read when Yes is pressed, so the item copied is the one on
					// screen at that moment.
					String audiofile = list.get(position).get("file");

					// The target keeps the asset's relative name under the external storage root.
					// For an asset named a.mp3, the path is <root>/a.mp3.
					File newSoundFile = new File(Environment.getExternalStorageDirectory() + File.separator +  audiofile);
					try {
						// createNewFile returns false when the file already exists; the output
						// stream below then truncates and overwrites it.
						newSoundFile.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
					}
					AssetFileDescriptor afd = null;
						try {
							afd = getAssets().openFd(audiofile);
						} catch (IOException e1) {
							e1.printStackTrace();
						}
					// Closing the input stream closes the asset descriptor as well.
					try (FileInputStream fileInputStream =  afd.createInputStream();
			            FileOutputStream fileOutputStream =  new FileOutputStream(newSoundFile)) {
			            int readData;
			            byte[] readBuffer = new byte[1024];
			            // Copies in 1024-byte chunks, writing only the count that read returns. A
			            // 2500-byte asset goes 1024, 1024, 452, then -1.
			            while( (readData = fileInputStream.read(readBuffer)) != -1 ) {
			                fileOutputStream.write(readBuffer, 0, readData);
			            }
			            fileInputStream.close();
			            fileOutputStream.close();
			            // This toast is shown only after the copy succeeded.
			            Toast toast = Toast.makeText(getApplicationContext(), "रिंगटोन डाऊनलोड झाली. \n"+Environment.getExternalStorageDirectory() + File.separator + audiofile, Toast.LENGTH_LONG);
			            toast.show();
					} catch(IOException ioe) {
        	    		// Any I/O failure during the copy shows the exception message in place of
        	    		// the success toast.
        	    		Toast toast = Toast.makeText(getApplicationContext(), "Exception+"+ioe.getMessage(), Toast.LENGTH_LONG);
			            toast.show();
					}
				}
			})
			.setNegativeButton("नाही",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					
				}
			});

		AlertDialog alertDialog = alertDialogBuilder.create();

		alertDialog.show();
	}
	
	public void showLeftDetailView(View v){
		// Clamps at 0, so pressing left on the first item reloads and replays it.
		position = position - 1;
		if(position < 0) {
			position = 0;
		}
		updateUI();
	}
	
	public void showRightDetailView(View v){
		// Steps back after going past the end, so pressing right on the last item replays it.
		position = position + 1;
		if(position >= list.size()) {
			position = position - 1;
		}
		updateUI();
	}
	
	private void updateArrows() {
		ImageView rightArrow = (ImageView)findViewById(R.id.right_arrow);
		ImageView leftArrow = (ImageView)findViewById(R.id.left_arrow);
		// The last-item test comes first. With a one-item list, position 0 matches here, so the
		// right arrow hides and the left arrow stays visible.
		if(position >= (list.size() - 1) ) {
			rightArrow.setEnabled(false);
			rightArrow.setVisibility(View.INVISIBLE);

			leftArrow.setEnabled(true);
			leftArrow.setVisibility(View.VISIBLE);
			
		} else if(position <= 0){
			rightArrow.setEnabled(true);
			rightArrow.setVisibility(View.VISIBLE);
			
			leftArrow.setEnabled(false);
			leftArrow.setVisibility(View.INVISIBLE);
		} else {
			rightArrow.setEnabled(true);
			rightArrow.setVisibility(View.VISIBLE);
			
			leftArrow.setEnabled(true);
			leftArrow.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// The buttons change only once playback really starts, so play stays enabled while
		// preparation runs.
		mediaPlayer.start();
    	playButton.setEnabled(false);
    	stopButton.setEnabled(true);
	}
}
