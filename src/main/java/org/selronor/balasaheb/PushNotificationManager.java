/*
 * Turns a launch Bundle into a notification dialog. The dialog is shown only when the "launch" key
 * equals "notification", ignoring case. The title, message, photo and link keys are then passed to
 * NotificationDetailView. Creating the manager also starts a thread that builds another token
 * service.
 */
package org.selronor.balasaheb;

import android.content.Context;
import android.os.Bundle;

public class PushNotificationManager {

    Context context;
    PushNotificationTokenService pushNotificationTokenService;

    public PushNotificationManager(Context context) {
        this.context = context;
        Thread notificationThread = new Thread() {
            @Override
            public void run() {
                pushNotificationTokenService = new PushNotificationTokenService();
            }
        };
        notificationThread.start();
    }

    public void handlePushNotification(Bundle bundle) {
        if(bundle != null) {
            String inApp = bundle.getString("launch");
            if(inApp != null) {
                // "Notification" or "NOTIFICATION" match too; any other value is ignored without a
                // message.
                if(inApp.equalsIgnoreCase("notification")) {
                    launchNotificationDetailView(bundle);
                } 
            }
        }
    }

    public void launchNotificationDetailView(Bundle b) {
        String title = b.getString("title");
        String notificationMessage = b.getString("message");
        // The "photo" key feeds the image parameter. A missing key gives null, and the dialog then
        // hides the image.
        String image = b.getString("photo");
        String link = b.getString("link");
        NotificationDetailView notificationDetailView = new NotificationDetailView(context, title, notificationMessage, image, link);
        notificationDetailView.show();
    }
}
