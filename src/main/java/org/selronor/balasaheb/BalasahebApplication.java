package org.selronor.balasaheb;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's Application; holds the one Volley queue that network requests go through.
 */
public class BalasahebApplication extends Application {

	private static BalasahebApplication instance;
	private RequestQueue requestQueue;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	/**
	 * Null until onCreate has run.
	 */
	public static BalasahebApplication getInstance() {
		return instance;
	}

	/**
	 * The queue is made on first use; callers may come from background threads.
	 */
	public synchronized <T> void addToRequestQueue(Request<T> request) {
		if (requestQueue == null) {
			// The queue keeps the application context rather than an activity's.
			requestQueue = Volley.newRequestQueue(getApplicationContext());
		}
		requestQueue.add(request);
	}
}
