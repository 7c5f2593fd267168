/*
 * Shows one entry of a list picked by the "list_type" and "position" extras of the launching
 * intent, read through the shared DatabaseController. updateUI draws the entry's picture, found by
 * resource name from its photo_id, along with its title and description, then sets the arrows. The
 * left and right handlers move the position within bounds and redraw. A long press on the picture
 * offers to save it to the gallery or set it as wallpaper.
 */
package org.selronor.balasaheb;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class InfoDetailViewActivity extends Activity {

	private int listType;
	private int position = 0;
	/**
	 * The cached list held by DatabaseController, which is the same object other screens receive
	 * for this list type.
	 */
	ArrayList<HashMap<String, String>> list = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.customdetailview);

		Bundle bundle = getIntent().getExtras();
		// An absent "position" extra reads as 0.
		position = bundle.getInt("position");
		listType = bundle.getInt("list_type");
		list = DatabaseController.getInstance(getApplicationContext()).getDBList(listType);
		
		updateUI();
	}

	private void updateUI() {
		HashMap<String, String> item = list.get(position);

		ImageView photoImageView = (ImageView) findViewById(R.id.photo);
		// Looks up a drawable whose resource name equals the photo_id text; getIdentifier returns
		// 0 when no drawable has that name.
		int photoDrawableID = getResources().getIdentifier(item.get("photo_id"),
				"drawable", getPackageName());
		photoImageView.setImageResource(photoDrawableID);
		
		// Returning true consumes the long press, so no ordinary click follows it.
		photoImageView.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				showOptionDialog();				
				return true;
			}
		});

		TextView titleView = (TextView) findViewById(R.id.title);
		titleView.setText((String) item.get("title"));

		TextView descriptionView = (TextView) findViewById(R.id.description);
		descriptionView.setText((String) item.get("description"));
		updateArrows();

	}

	private void showOptionDialog() {
		final CharSequence[] items = {"सेव करा", "वॉलपेपर सेट करा"};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("निवडा");
		builder.setItems(items, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		        // The index follows the order of items, so 0 saves and 1 sets the wallpaper.
		        switch(item)
		        {
		        case 0:
		        	saveImageToGallery();
		        	break;
		        case 1:
		        	setImageAsWallpaper();
		        	break;
		        default:
		        	break;
		        }
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	private void saveImageToGallery() {
		HashMap<String, String> hashMapitem = list.get(position);
		int drawableID = getResources().getIdentifier(hashMapitem.get("photo_id"), "drawable", getPackageName());
		// Decodes the drawable's raw file bytes into a Bitmap for the media store.
		InputStream inputStream = getResources().openRawResource(drawableID);
		Bitmap bmp = BitmapFactory.decodeStream(inputStream);
		try {
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		MediaStore.Images.Media.insertImage(getContentResolver(), bmp, "साहेब", "हिंदूहृदयसम्राट");
		Toast.makeText(this, "गॅलरीत सेव झाला",
				Toast.LENGTH_SHORT).show();
		
	}
	
	private void setImageAsWallpaper() {
		WallpaperManager wallpaperManager = WallpaperManager
				.getInstance(getApplicationContext());
		HashMap<String, String> hashMapitem = list.get(position);
		int drawableID = getResources().getIdentifier(
				hashMapitem.get("photo_id"), "drawable", getPackageName());
		InputStream inputStream = getResources().openRawResource(drawableID);
		Bitmap bmp = BitmapFactory.decodeStream(inputStream);
		try {
			// The toast shows only when closing the stream and setBitmap both complete without an
			// IOException.
			inputStream.close();
			wallpaperManager.setBitmap(bmp);
			Toast.makeText(this, "वॉलपेपर सेट झाला",
					Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public void showLeftDetailView(View v) {

		// Clamped at 0: from 0 it goes to -1 and back to 0, which redraws the same entry.
		position -= 1;
		if (position < 0)
			position = 0;

		updateUI();
	}

	public void showRightDetailView(View v) {

		// Undone at the end: with 5 entries, 4 becomes 5, fails the size check and returns to 4.
		position += 1;
		if (position >= list.size())
			position -= 1;

		updateUI();
	}

	private void updateArrows() {
		ImageView rightArrow = (ImageView) findViewById(R.id.right_arrow);
		ImageView leftArrow = (ImageView) findViewById(R.id.left_arrow);
		// The last-page test runs first, so a one-entry list (position 0, size 1) hides the right
		// arrow and shows the left one.
		if (position >= list.size() - 1) // last page
		{
			rightArrow.setEnabled(false);
			rightArrow.setVisibility(View.INVISIBLE);
			leftArrow.setEnabled(true);
			leftArrow.setVisibility(View.VISIBLE);
		} else if (position <= 0) // first page
		{
			rightArrow.setEnabled(true);
			rightArrow.setVisibility(View.VISIBLE);
			leftArrow.setEnabled(false);
			leftArrow.setVisibility(View.INVISIBLE);
		} else // middle pages
		{
			rightArrow.setEnabled(true);
			rightArrow.setVisibility(View.VISIBLE);
			leftArrow.setEnabled(true);
			leftArrow.setVisibility(View.VISIBLE);
		}

	}
}
