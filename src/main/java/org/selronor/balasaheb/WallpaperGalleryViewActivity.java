/*
 * Shows the bundled wallpapers as a thumbnail strip above a large preview, and lets the user save
 * the previewed one to the device's image store or set it as the system wallpaper. onCreate finds
 * the drawables by name and fills wallpaperList. The adapter and the selection listener both index
 * into that list. The listener also stores the chosen index in position, and getWallpaperBitmap
 * reads position when a dialog option is picked. The list must therefore be filled before the
 * adapter is attached. Before any selection arrives, save and set act on index 0.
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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * This class is for showing the wallpaper gallery.
 */
public class WallpaperGalleryViewActivity extends Activity implements
		ViewSwitcher.ViewFactory {

	// data members
	private int position = 0;
	/**
	 * Drawable resource ids in name order, with saheb_photo_1 at index 0, so a gallery position is
	 * also an index into this list.
	 */
	ArrayList<Integer> wallpaperList = new ArrayList<Integer>();
	ImageSwitcher imageSwitcher;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.wallpaperdetailview);
		// the wallpapers are saheb_photo_1, saheb_photo_2, ... up to the first missing one.
		int drawableID;
		// The number probed is always size + 1, so each found id moves the probe on by one. With
		// three photos, names 1, 2 and 3 are added, then 4 returns 0 and the loop ends with size
		// 3. A gap in the numbering, such as a missing _2, ends the list at _1.
		while ((drawableID = getResources().getIdentifier("saheb_photo_"
				+ (wallpaperList.size() + 1), "drawable", getPackageName())) != 0) {
			wallpaperList.add(drawableID);
		}
		imageSwitcher = findViewById(R.id.switcher);
		// The factory must be set before any setImageResource call, because the switcher builds
		// its child views through makeView.
		imageSwitcher.setFactory(this);

		Gallery gallery = findViewById(R.id.gallery);
		// The adapter reads wallpaperList whenever the gallery asks, so its count is the number of
		// photos found above.
		gallery.setAdapter(new WallpaperAdapter());
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			// The parameter named position hides the field, so the field is written through the
			// qualified this. The stored index is what saving and setting the wallpaper use later.
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// show the chosen wallpaper.
				WallpaperGalleryViewActivity.this.position = position;
				imageSwitcher.setImageResource(wallpaperList.get(position));
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	@Override
	public View makeView() {
		// Each view the switcher asks for fills the switcher, and FIT_CENTER shows the whole
		// wallpaper without cropping.
		ImageView imageView = new ImageView(this);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setLayoutParams(new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return imageView;
	}

	/**
	 * would bring up the list option dialog.
	 * 
	 * @param v
	 */
	public void showOptionDialog(View v) {
		// The order of these entries must match the switch cases below: index 0 saves and index 1
		// sets the wallpaper.
		final CharSequence[] items = { "सेव करा", "वॉलपेपर सेट करा" };

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("निवडा");
		builder.setItems(items, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// which is the index of the tapped entry in items.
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
	 * Helper method to get the shown wallpaper as a bitmap.
	 */
	private Bitmap getWallpaperBitmap() {
		// Decodes the full resource at the selected index, not the scaled drawable shown on
		// screen. If closing the stream fails, the error is only logged and the decoded bitmap is
		// still returned.
		InputStream inps = getResources().openRawResource(
				wallpaperList.get(this.position));
		Bitmap bmp = BitmapFactory.decodeStream(inps);
		try {
			inps.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bmp;
	}

	/**
	 * Helper method to save the image to gallary.
	 */
	private void saveImageToGallery() {
		// Adds a freshly decoded bitmap of the current wallpaper to the image store, with the
		// given title and description.
		MediaStore.Images.Media.insertImage(this.getContentResolver(),
				getWallpaperBitmap(), "साहेब", "हिंदूहृदयसम्राट");

		Toast.makeText(this, "गॅलरीत सेव झाला", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Helper method to set the image as wall paper.
	 */
	private void setImageAsWallpaper() {
		WallpaperManager wallpaperManager = WallpaperManager
				.getInstance(this.getApplicationContext());
		// If setBitmap throws IOException, the success toast is skipped and the error is only
		// printed.
		try {
			// set the bitmap as wall paper.
			wallpaperManager.setBitmap(getWallpaperBitmap());

			Toast.makeText(this, "वॉलपेपर सेट झाला", Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * This is for populating the gallery with the wallpapers.
	 */
	private class WallpaperAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// One gallery cell per wallpaper found in onCreate.
			return wallpaperList.size();
		}

		@Override
		public Object getItem(int position) {
			// The item is the drawable id, and the item id is simply its position.
			return wallpaperList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new ImageView is built on every call, with convertView left unused. Each thumbnail
			// is 160 by 120 pixels, and FIT_XY stretches the image to fill it.
			ImageView imageView = new ImageView(WallpaperGalleryViewActivity.this);
			imageView.setImageResource(wallpaperList.get(position));
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setLayoutParams(new Gallery.LayoutParams(160, 120));
			return imageView;
		}
	}
}
