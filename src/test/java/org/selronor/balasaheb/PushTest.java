/*
 * Tests push handling in MainActivity. It posts this install's token, with os "Android", to the
 * local push server at start and again when onTokenRefresh runs. A launch intent carrying
 * notification extras shows a dialog once. The posts finish on Volley's own threads and their
 * callbacks are delivered to the paused main looper, so waitFor polls while it advances that
 * looper.
 */
package org.selronor.balasaheb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import push.PushServer;

/** Jobs 11 and 12: the notification dialog, and token registration with the push server. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Each test gets a new database controller, and the push server is started if it is not
     * already running.
     */
    @Before
    public void setUp() throws Exception {
        DatabaseController.dbController = null;
        PushServer.start();
    }

    /** Waits up to ten seconds, letting the main looper's clock run, for the condition. */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // This allows at most 200 rounds of 50 ms, about ten seconds in all. Each round sleeps in
        // real time so the network threads can run, then advances the main looper by the same 50
        // ms so the callbacks they post are run.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The condition is checked once more after the loop, so a condition that becomes true
        // during the last round still counts.
        return condition.getAsBoolean();
    }

    @Test
    public void tokenIsPostedAtStartAndOnRefresh() throws Exception {
        String token = FirebaseInstanceId.getInstance().getToken();
        // The token is the same for the whole JVM, and REGISTRATIONS is static, so registrations
        // from earlier tests stay in the list. The test compares against this baseline instead of
        // an absolute count.
        int before = PushServer.count(token, "Android");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(waitFor(() -> PushServer.count(token, "Android") > before));

        int started = PushServer.count(token, "Android");
        new PushNotificationTokenService().onTokenRefresh();
        // A refresh must add at least two more registrations for this token on top of the count
        // taken after start.
        assertTrue(waitFor(() -> PushServer.count(token, "Android") >= started + 2));
    }

    private static MainActivity startWith(Intent extras) {
        return Robolectric.buildActivity(MainActivity.class, extras).setup().get();
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void notificationExtrasShowTheDialogOnce() throws Exception {
        // The launch value "Notification" together with title, message and link fills the dialog's
        // text fields. With no photo extra, the image view stays GONE.
        MainActivity activity = startWith(new Intent().putExtra("launch", "Notification")
                .putExtra("title", "सूचना").putExtra("message", "संदेश").putExtra("link", "https://example.org/n"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("सूचना", text(dialog, R.id.title_notification));
        assertEquals("संदेश", text(dialog, R.id.message_notification));
        assertEquals("https://example.org/n", text(dialog, R.id.link_notification));
        assertEquals(View.GONE, dialog.findViewById(R.id.image_notification).getVisibility());
        // The extras are cleared once the dialog has been shown, so the same intent does not bring
        // the dialog up a second time.
        assertNull(activity.getIntent().getExtras());

        // A 7 by 5 PNG is written to a temporary file. Its width of 7 later shows that this exact
        // file was the one decoded into the dialog.
        File png = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The launch value here is lowercase, so the match on "notification" ignores case.
        startWith(new Intent().putExtra("launch", "notification").putExtra("photo", "file://" + png.getPath()));
        ImageView image = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.image_notification);
        assertEquals(View.VISIBLE, image.getVisibility());
        // The photo is loaded asynchronously, so the test waits until the drawable's bitmap has
        // the file's width.
        assertTrue(waitFor(() -> ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 7));
    }

    @Test
    public void otherLaunchExtrasShowNoDialog() {
        // A different launch value shows no dialog, even though a title is present.
        startWith(new Intent().putExtra("launch", "home").putExtra("title", "सूचना"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
