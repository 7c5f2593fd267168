package org.selronor.balasaheb;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * This class is for showing custom detail view.
 */
public class CustomDetailViewActivity extends Activity {

	// data members
	private GestureDetector gestureDetector;

	private int position = 0;
	private int listType;
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	ArrayList<HashMap<String, String>> list = null;
	ScrollView scrollView;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.customdetailview);
		// gesture detector instance.
		gestureDetector = new GestureDetector(this,
				new OnSwipeGestureListener());
		// Callers must put "position" and "list_type" in the extras; getInt returns 0 for a
		// missing key.
		Bundle bundle = this.getIntent().getExtras();
		this.position = bundle.getInt("position");
		this.listType = bundle.getInt("list_type");

		// The list must hold at least one item and position must be within range, or list.get in
		// updateUI throws.
		list = DatabaseController.getInstance(this.getApplicationContext())
				.getDBList(listType);
		updateUI();

	}

	/**
	 * Helper method to update UI.
	 */
	private void updateUI() {
		// UI population .
		HashMap<String, String> item = list.get(this.position);
		// get the image view.
		ImageView photoImageView = (ImageView) findViewById(R.id.photo);
		// get image resource id.
		int drawableID = getResources().getIdentifier(item.get("photo_id"),
				"drawable", getPackageName());
		// set the image.
		photoImageView.setImageResource(drawableID);
		// setting long click listener for the photo..
		photoImageView.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				// show the dialog.
				showOptionDialog();
				return true;
			}
		});
		// update the title.
		TextView titleView = (TextView) findViewById(R.id.title);
		titleView.setText((String) item.get("title"));
		// update the description.
		TextView descriptionView = (TextView) findViewById(R.id.description);
		descriptionView.setText(item.get("description"));

		updateArrows();

	}

	/**
	 * would bring up the list option dialog.
	 */
	private void showOptionDialog() {
		final CharSequence[] items = { "सेव करा",
				"वॉलपेपर सेट करा" };

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("निवडा");
		builder.setItems(items, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// which is the index into items, so the case numbers must follow the order of that
				// array.
				switch (which) {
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

	/**
	 * Helper method to save the image to gallary.
	 */
	private void saveImageToGallery() {
		// get the image.
		HashMap<String, String> hashMapitem = list.get(this.position);
		int drawableID = getResources().getIdentifier(
				hashMapitem.get("photo_id"), "drawable", getPackageName());
		// A drawable id of 0 makes openRawResource throw, so photo_id must name an existing
		// drawable.
		InputStream inps = getResources().openRawResource(drawableID);
		// get a Bitmap from the image.
		Bitmap bmp = BitmapFactory.decodeStream(inps);
		try {
			inps.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// save the image to gallary.
		MediaStore.Images.Media.insertImage(this.getContentResolver(), bmp,
				"साहेब", "हिंदूहृदयसम्राट");

		Toast.makeText(this, "गॅलरीत सेव झाला", Toast.LENGTH_SHORT).show();

	}

	/**
	 * Helper method to set the image as wall paper.
	 */
	private void setImageAsWallpaper() {
		WallpaperManager wallpaperManager = WallpaperManager
				.getInstance(this.getApplicationContext());
		// get the image.
		HashMap<String, String> hashMapitem = list.get(this.position);
		int drawableID = getResources().getIdentifier(
				hashMapitem.get("photo_id"), "drawable", getPackageName());
		InputStream inps = getResources().openRawResource(drawableID);
		// get a Bitmap from the image.
		Bitmap bmp = BitmapFactory.decodeStream(inps);
		try {
			inps.close();
			// set the bitmap as wall paper.
			wallpaperManager.setBitmap(bmp);

			Toast.makeText(this, "वॉलपेपर सेट झाला", Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * this method would be when user press the previous button.
	 * 
	 * @param v
	 */
	public void showLeftDetailView(View v) {
		// At the first item this clamps back to 0 and re-renders the same item.
		this.position = this.position - 1;
		if (position < 0) {
			this.position = 0;
		}
		updateUI();

	}

	/**
	 * this method would be when user press the next button.
	 * 
	 * @param v
	 */
	public void showRightDetailView(View v) {

		// Past the end, this steps back, so the last item is shown again. With an empty list it
		// lands on 0 and updateUI throws.
		this.position = this.position + 1;
		if (this.position >= list.size()) {
			this.position = this.position - 1;
		}
		updateUI();
	}

	/**
	 * helper method to update arrows.
	 */
	private void updateArrows() {

		ImageView rightArrow = (ImageView) findViewById(R.id.right_arrow);
		ImageView leftArrow = (ImageView) findViewById(R.id.left_arrow);

		// The end check runs first, so a one-item list hides the right arrow but shows the left
		// one.
		if (this.position >= list.size() - 1) {
			rightArrow.setEnabled(false);
			rightArrow.setVisibility(View.INVISIBLE);
			leftArrow.setEnabled(true);
			leftArrow.setVisibility(View.VISIBLE);
		} else if (this.position <= 0) {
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

	/**
	 * Helper method to handle right to left swipe.
	 */
	private void handleRightToLeftSwipe() {
		// The argument is not used by the target method, so null is passed.
		this.showRightDetailView(null);
	}

	/**
	 * Helper method to handle left to right swipe.
	 */
	private void handleLeftToRightSwipe() {
		this.showLeftDetailView(null);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent motionEvent) {
		// The detector only watches touches and its result is ignored. Every event still reaches
		// the normal dispatch, so child views keep working.
		if (gestureDetector != null)
			gestureDetector.onTouchEvent(motionEvent);
		return super.dispatchTouchEvent(motionEvent);

	}

	/**
	 * This is for detecting swipe gesture on the screen.
	 */
	private class OnSwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			boolean result = false;
			float diffX = e2.getX() - e1.getX();
			// Both limits must be met. A 100 px drag fails at any speed, while 150 px at 300 px/s
			// counts as a swipe.
			if (Math.abs(diffX) < SWIPE_MIN_DISTANCE
					|| Math.abs(velocityX) < SWIPE_THRESHOLD_VELOCITY) {
				// too short or too slow to count as a swipe.
			} else {
				// A negative diffX means the finger moved left, which shows the next item.
				if (diffX < 0) {
					handleRightToLeftSwipe();
				} else {
					handleLeftToRightSwipe();
				}
				result = true;
			}
			return result;
		}
	}

}
