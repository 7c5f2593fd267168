/*
 * Home screen of the app. On creation it sets up the database singleton and starts a worker thread
 * that builds a token service, which fetches the push token and queues its upload. If the launch
 * intent carries any extras, it passes them to the notification dialog path. Each button handler
 * puts a numeric list_type plus heading and sub-heading text into a Bundle and opens a list
 * screen. Most handlers go through showCustomListViewActivity; showVadListView opens
 * VadListViewActivity instead.
 */
package org.selronor.balasaheb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

@SuppressLint("NewApi")
public class MainActivity extends Activity {

	/**
	 * Assigned on the worker thread started in onCreate, so it stays null until that thread
	 * finishes.
	 */
	PushNotificationTokenService pushNotificationTokenService;

	@Override protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// The result is not kept. The application context is passed rather than the activity, so
		// whatever the singleton holds is not tied to this activity's lifetime.
		DatabaseController.getInstance(getApplicationContext()); //database initializer
		// The token service constructor fetches the token and queues a network request, so it runs
		// here instead of blocking the UI thread.
		Thread notificationThread = new Thread() {
			@Override
			public void run() {
				pushNotificationTokenService = new PushNotificationTokenService();
			}
		};
		notificationThread.start();
		// Any extras at all take this path; the "launch" key is checked later in
		// PushNotificationManager.
		if(getIntent().getExtras() != null) {
			handlePushNotification();
		}
	}

	@Override protected void onResume(){
		super.onResume();
	}

	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	/**
	 * Shared launcher for the generic list screen: the given Bundle becomes the intent's extras,
	 * and the list_type there decides what the target screen shows.
	 */
	public void showCustomListViewActivity(Bundle b) {
		Intent intent = new Intent(getApplicationContext(), CustomListViewActivity.class);
		intent.putExtras(b);
		startActivity(intent);
	}

	/**
	 * Has the public void method(View) form that a layout onClick attribute needs. The handlers
	 * here use list_type values 0 to 8 and 11.
	 */
	public void showQuoteListView(View v) {
		Bundle b = new Bundle();
		b.putInt("list_type", 0);
		b.putString("heading", "बेधडक");
		b.putString("sub_heading", "अंगावर काटा उभा राहिल अशी बाळासाहेबांची बेधडक आणि गाजलेली विधाने…");
		showCustomListViewActivity(b);
	}

	public void showPhotoListView(View v) {
		Bundle b = new Bundle();
		b.putInt("list_type", 1);
		b.putString("heading", "छायाचित्रे");
		b.putString("sub_heading", "बाळासाहेबांचा आदर,दरारा..गल्ली पासून दिल्ली पर्यंत..");
		showCustomListViewActivity(b);
	}

	public void showVideoListView(View v) {
		Bundle b = new Bundle();
		b.putInt("list_type", 7);
		b.putString("heading", "भाषणे");
		b.putString("sub_heading", "बाळासाहेबांच भाषण..रक्त सळसळणार नाही अस होण शक्यच नाही..षंढाला बंड करायला लावण्याची ताकद..");
		showCustomListViewActivity(b);
	}

	public void showRevolutionListView(View v) {
		Bundle b = new Bundle();
		b.putInt("list_type", 6);
		b.putString("heading", "क्रांतीकार्य");
		b.putString("sub_heading", "बाळासाहेबांनी काय केल?");
		showCustomListViewActivity(b);
	}

	public void showUnknownListView(View v) {
		Bundle b = new Bundle();
		b.putInt("list_type", 5);
		b.putString("heading", "अज्ञात");
		b.putString("sub_heading", "माहित नसलेले बाळासाहेब असेही होते..");
		showCustomListViewActivity(b);
	}

	public void showCartoonListView(View v) {
		Bundle b = new Bundle();
		b.putInt("list_type", 2);
		b.putString("heading", "व्यंगचित्रे");
		b.putString("sub_heading", "थेट मनाला भिडणारे बाळासाहेबांचे व्यंगचित्रे...");
		showCustomListViewActivity(b);
	}

	public void showJourneyListView(View v) {
		Bundle b = new Bundle();
		b.putInt("list_type", 4);
		b.putString("heading", "प्रवास");
		b.putString("sub_heading", "यशोगाथा बाळासाहेबांची! प्रवास एका वाघाचा…");
		showCustomListViewActivity(b);
	}

	public void showOtherListView(View v) {
		Bundle b = new Bundle();
		b.putInt("list_type", 3);
		b.putString("heading", "इतर");
		b.putString("sub_heading", "बाळासाहेबांबाबत इतर महत्वाची माहिती");
		showCustomListViewActivity(b);
	}

    /**
     * Builds its intent itself so it can target VadListViewActivity rather than the generic list
     * screen.
     */
    public void showVadListView(View v) {
        Bundle b = new Bundle();
        b.putInt("list_type", 8);
        b.putString("heading", "साहेब  तुम्हाकारणे..");
        b.putString("sub_heading", "एक नेता नेक नेता..");
        Intent intent = new Intent(getApplicationContext(), VadListViewActivity.class);
        intent.putExtras(b);
        startActivity(intent);
    }

	/**
	 * Same heading as showVadListView, but list_type 11 and the generic list screen.
	 */
	public void showCharoliListView(View v) {
		Bundle b = new Bundle();
		b.putInt("list_type", 11);
		b.putString("heading", "साहेब  तुम्हाकारणे..");
		b.putString("sub_heading", "मानवंदना...");
		showCustomListViewActivity(b);
	}

	/**
	 * Returning true makes the inflated menu visible.
	 */
	@Override public boolean onCreateOptionsMenu(Menu menu){
		getMenuInflater().inflate(R.menu.main,menu);
		return true;
	}

	/**
	 * Extras are cleared after handling so a later onCreate on the same intent, such as after a
	 * rotation, does not show the dialog again.
	 */
	private void handlePushNotification() {
		PushNotificationManager pushManager = new PushNotificationManager(this);
		pushManager.handlePushNotification(getIntent().getExtras());
		getIntent().replaceExtras((Bundle) null);
	}
}
