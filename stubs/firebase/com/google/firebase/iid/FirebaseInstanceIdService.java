/*
 * Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceIdService, which no registry
 * here serves: a plain Service. Firebase calls onTokenRefresh when the token changes; this stand-in
 * never changes the token, so only a direct call reaches it.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
