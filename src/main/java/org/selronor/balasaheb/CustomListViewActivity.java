package org.selronor.balasaheb;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows one list type with the heading and sub heading from the extras. A tap is routed by list
 * type.
 */
public class CustomListViewActivity extends Activity {

	// data members
	private String heading, subHeading;
	private int listType;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// get the heading and sub heading.
		Bundle bundle = this.getIntent().getExtras();
		this.heading = bundle.getString("heading");
		this.subHeading = bundle.getString("sub_heading");
		this.listType = bundle.getInt("list_type");
		setContentView(R.layout.customlistview);
		// get the text view.
		TextView headingView = (TextView) findViewById(R.id.heading);
		TextView subHeadingView = (TextView) findViewById(R.id.sub_heading);
		// set the headding and sub heading.
		headingView.setText(this.heading);
		subHeadingView.setText(this.subHeading);

		final ListView listView = (ListView) findViewById(R.id.listView);
		listView.setAdapter(new CustomListViewAdapter(this, this.listType));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// The list is reloaded on each tap. The position stays valid only because the
				// adapter reads the same getDBList(listType) in the same order.
				ArrayList<HashMap<String, String>> list = DatabaseController
						.getInstance(getApplicationContext()).getDBList(
								listType);
				HashMap<String, String> item = list.get(position);
				// call the details view activity.
				Intent intent = new Intent(getApplicationContext(),
						CustomDetailViewActivity.class);
				// putting the position into the bundle.
				Bundle b = new Bundle();
				// The intent is built for every type but is started only in the default branch.
				b.putInt("list_type", listType);
				b.putInt("position", position);
				intent.putExtras(b);

				// Ringtone and videoclip items open their own screens. OTHER and VIDEO open the
				// item's "link" only when the network is up, and CHAROLI and VAD do nothing.
				switch (listType) {
				case Constants.RINGTONE:
					showRingtoneDetailView(position);
					break;
				case Constants.VIDEOCLIP:
					showVideoclipDetailView(position);
					break;
				case Constants.CHAROLI:
					break;
				case Constants.OTHER:
				case Constants.VIDEO:
					if (Utils.isNetAvailable(getApplicationContext())) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse((String) item.get("link"))));
					} else {
						Toast.makeText(
								getApplicationContext(),
								"कृपया इंटरनेट सुरू करून पुन्हा प्रयत्न करा!",
								Toast.LENGTH_LONG).show();
					}
					break;
				case Constants.VAD:
					// NOTHING TO DO.
					break;
				default:
					startActivity(intent);
				}

			}
		});

	}

	/**
	 * this method is for show vad list view.
	 * 
	 * @param v
	 */
	public void showVadListView(View v) {
		// set the head and sub head for vad..
		Bundle b = new Bundle();
		// Reopens this same activity showing the VAD list with fixed headings.
		b.putInt("list_type", Constants.VAD);
		b.putString("heading", "साहेब  तुम्हाकारणे..");
		b.putString("sub_heading", "एक नेता नेक नेता..");
		Intent intent = new Intent(getApplicationContext(),
				CustomListViewActivity.class);
		intent.putExtras(b);
		startActivity(intent);

	}

	private void showRingtoneDetailView(int position) {
		// call the details view activity.
		Intent intent = new Intent(getApplicationContext(),
				RingtoneDetailViewActivity.class);
		// putting the position into the bundle.
		Bundle b = new Bundle();
		// Only the position is sent; this screen receives no list type.
		b.putInt("position", position);
		intent.putExtras(b);
		intent.putExtras(b);
		startActivity(intent);
	}

	private void showVideoclipDetailView(int position) {
		// call the details view activity.
		Intent intent = new Intent(getApplicationContext(),
				VideoclipDetailViewActivity.class);
		// putting the position into the bundle.
		Bundle b = new Bundle();
		// Only the position is sent, as for ringtones.
		b.putInt("position", position);
		intent.putExtras(b);
		intent.putExtras(b);
		startActivity(intent);
	}

}
