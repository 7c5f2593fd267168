/*
 * Reads the Firebase instance ID token and posts it as JSON, with os set to "Android", through the
 * app's shared Volley queue. It does this both at construction and in onTokenRefresh, and skips
 * the upload while the token is null. The response and error listeners are empty, so the outcome
 * of an upload is not acted on.
 */
package org.selronor.balasaheb;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PushNotificationTokenService extends FirebaseInstanceIdService {
    /**
     * The last token read; it stays null until Firebase has produced one.
     */
    private String deviceToken;

    public PushNotificationTokenService() {

        // getToken can return null before a token exists; in that case no upload is made at
        // construction.
        deviceToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("ContentValues", "Token available: " + (deviceToken != null));
        if(deviceToken != null)
            sendDeviceTokenToServer(deviceToken);
    }

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        deviceToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("ContentValues", "Refreshed token available: " + (deviceToken != null));
        if(deviceToken != null)
            sendDeviceTokenToServer(deviceToken);
    }

    public void sendDeviceTokenToServer(final String token) {

        // For example, the body becomes {"token":"<token>","os":"Android"}.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("os", "Android");
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://push.example/dictionaryapp/devicetoken.php", new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {}
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {}
                });
        // The queue belongs to the application singleton. Sending is asynchronous, so this method
        // returns at once.
        BalasahebApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Returns null if no token was available when it was last read.
     */
    public String getDeviceToken() {
        return deviceToken;
    }
}
