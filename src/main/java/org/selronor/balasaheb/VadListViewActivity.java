/*
 * Builds a list screen whose heading, subheading and list type come from the launching intent, and
 * fills it through CustomListViewAdapter for that type. A tap is routed by the row's position
 * alone. Positions 0 to 2 open CustomListViewActivity with list types 9, 10 and 11 and their
 * texts. Position 3 opens WallpaperGalleryViewActivity, and position 4 shows a share dialog. Every
 * later position opens CustomDetailViewActivity with the list type and position. The list is
 * fetched again from DatabaseController on each tap.
 */
package org.selronor.balasaheb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class VadListViewActivity extends Activity {

	private String heading;
	private String subHeading;
	/**
	 * Passed to the adapter, and on taps past position 4, to the detail activity.
	 */
	private int listType;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras bundle must be present; all three keys are read before the layout is set.
        Bundle bundle = getIntent().getExtras();
		heading = bundle.getString("heading");
		subHeading = bundle.getString("sub_heading");
		listType = bundle.getInt("list_type");
        setContentView(R.layout.customlistview);
        
        TextView headingView = (TextView)findViewById(R.id.heading);
        TextView subHeadingView = (TextView)findViewById(R.id.sub_heading);
        headingView.setText(heading);
        subHeadingView.setText(subHeading);
    
		ListView listView = (ListView) findViewById(R.id.listView);
        
        listView.setAdapter(new CustomListViewAdapter(this, listType));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				DatabaseController controller = DatabaseController.getInstance(getApplicationContext()); 
		        // Reloaded on every tap; list.get(position) requires the tapped row's index to
		        // exist in this list.
		        ArrayList<HashMap<String, String>> list = controller.getDBList(listType);
        		HashMap<String, String> item = list.get(position);
        		// The intent is built on every tap but started only in the default branch.
        		Intent intent = new Intent(getApplicationContext(), CustomDetailViewActivity.class);
        		Bundle bundle = new Bundle();
				bundle.putInt("list_type", listType);
        		bundle.putInt("position", position);
        		intent.putExtras(bundle);
        		// Routing depends on the row index, not on the row's data, so reordering the list
        		// changes what each row opens.
        		switch(position) {
        			case 0:
        				showRingtoneListView();
        				break;

        			case 1:
        				showVideoclipListView();
        				break;

        			case 2: 
        				showCharoliListView();
        				break;

        			case 3: 
        				showWallpaperGalleryView();
        				break;

        			case 4:
        				showOptionView();
        				break;

        			default:
        				startActivity(intent);
        				break;
        		}
        	}
        });
    }
    
    public void showRingtoneListView() {
    	Bundle bundle = new Bundle();
    	// The same type that RingtoneDetailViewActivity passes to getDBList.
    	bundle.putInt("list_type", 9);
    	bundle.putString("heading", "रिंगटोन");
    	bundle.putString("sub_heading", "आवाज करारा एका वाघाचा…");
    	showCustomListViewActivity(bundle);
    }
    
    public void showVideoclipListView() {
    	Bundle bundle = new Bundle();
    	// The same type that VideoclipDetailViewActivity passes to getDBList.
    	bundle.putInt("list_type", 10);
    	bundle.putString("heading", "साहेब  तुम्हाकारणे..");
    	bundle.putString("sub_heading", "दणदणीत आणि खणखणीत");
    	showCustomListViewActivity(bundle);
    }
    
    public void showCharoliListView() {
    	Bundle bundle = new Bundle();
    	bundle.putInt("list_type", 11);
    	bundle.putString("heading", "साहेब  तुम्हाकारणे..");
    	bundle.putString("sub_heading", "मानवंदना...");
    	showCustomListViewActivity(bundle);
    }
    
    public void showWallpaperGalleryView() {
		Intent intent = new Intent(getApplicationContext(), org.selronor.balasaheb.WallpaperGalleryViewActivity.class);
		startActivity(intent);
    }

    /**
     * Copies the given bundle into the intent's extras; the three keys match the ones this
     * activity's onCreate reads.
     */
    public void showCustomListViewActivity(final Bundle bundle) {
		Intent intent = new Intent(getApplicationContext(), org.selronor.balasaheb.CustomListViewActivity.class);
		intent.putExtras(bundle);
		startActivity(intent);
    }

    public void showOptionView() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		alertDialogBuilder.setTitle("शेअर करा");
		TextView txtView = new TextView(this); 
		txtView.setText("हिंदूधर्मरक्षक, हिंदुधर्माभिमानी, हिंदुकवचकुंडल, हिंदुसरसेनापती, मराठी मनाचा मानबिंदू, शिवछत्रपति विचार प्रवर्तक, योद्धा अद्वितीय, महाराष्ट्रपिता, हिंदुहृदयसम्राट, शिवसेनाप्रमुख बाळासाहेब केशवराव ठाकरे!  यांना अर्पण. साहेबांच्या स्मृती जपण्याचा हा प्रामाणिक प्रयत्न…काही उणे असल्यास जरूर कळविणे! जास्तीत जास्त लोकांपर्यंत शेअर करावी हि विनंती वजा!");
		txtView.setTextSize(16);
		txtView.setPadding(20, 10, 10, 10);
		txtView.setLineSpacing(10, 1);
		alertDialogBuilder.setView(txtView);

		// Share sends a plain-text link with ACTION_SEND; the system resolves which app receives
		// it.
		alertDialogBuilder.setPositiveButton("शेअर",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=org.selronor.balasaheb");
				sendIntent.setType("text/plain");
				startActivity(sendIntent);
			}
		});

		// No negative button is set, so the dialog closes through Share or back.
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
}
