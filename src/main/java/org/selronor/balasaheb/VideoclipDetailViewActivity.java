/*
 * Shows one entry of the list that DatabaseController returns for type 10, starting at the
 * intent's position, and plays it in a VideoView as soon as it appears. The arrow handlers move
 * the shared position field within 0..list.size()-1 and call updateUI. updateUI sets the title and
 * arrows, then restarts the clip. Each clip is read from a raw resource URI built from the item's
 * file value.
 */
package org.selronor.balasaheb;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoclipDetailViewActivity extends Activity implements android.media.MediaPlayer.OnPreparedListener  {

	private int position = 0;
	ArrayList<HashMap<String, String>> list = null;
	
	MediaPlayer mediaPlayer = null;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videoclipdetailview);

    	Bundle bundle = getIntent().getExtras();
		position = bundle.getInt("position");
		DatabaseController controller = DatabaseController.getInstance(getApplicationContext()); 
		// The caller's position must exist in the type 10 list, because updateUI reads it
		// immediately.
		list = controller.getDBList(10);
    	
		updateUI();
    }
    
	@Override
	protected void onDestroy() {
		stopVideoclip();
		super.onDestroy();
	}
	
	private void updateUI() {
		HashMap<String, String> item = list.get(position);
		TextView title = (TextView)findViewById(R.id.title);
		title.setText(item.get("title"));
		updateArrows();
		// Every change of position restarts the clip, so moving to an item plays it at once.
		playVideoclip();
	}

	public void stopVideoclip() {
		if(mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer = null;
		}
	}
	
	public void playVideoclip() {
		stopVideoclip();
		HashMap<String, String> item = list.get(position);
		VideoView video = (VideoView)findViewById(R.id.videoclipplayerview);
		String uriPath = "android.resource://"+getPackageName()+"/raw/"+item.get("file");
		video.setVideoPath(uriPath);
		// VideoView records the start request and begins once the new path is ready, so no
		// prepared callback is needed here.
		video.start();

	}
	
	public void showLeftDetailView(View v){
		// Clamps at 0, so pressing left on the first clip replays it.
		position = position - 1;
		if(position < 0) {
			position = 0;
		}
		updateUI();
	}
	
	public void showRightDetailView(View v){
		// Steps back after going past the end, so pressing right on the last clip replays it.
		position = position + 1;
		if(position >= list.size()) {
			position = position - 1;
		}
		updateUI();
	}
	
	private void updateArrows() {
		ImageView rightArrow = (ImageView)findViewById(R.id.right_arrow);
		ImageView leftArrow = (ImageView)findViewById(R.id.left_arrow);
		// The last-item test comes first. With a one-item list, position 0 hides the right arrow
		// and shows the left arrow.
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
	}
}
