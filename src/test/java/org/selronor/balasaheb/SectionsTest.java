/*
 * Tests the list screens, the detail screen with its arrows, swipes and long-press menu, the link
 * sections, the plain charoli list, and DatabaseController's asset copy. Each test clears the
 * static controller first, so the database is reopened for the current test's application. The
 * expected titles, links and row counts are the ones in the bundled database.
 */
package org.selronor.balasaheb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2 to 5: the section lists, the item detail, the link sections and charoli. */
@RunWith(RobolectricTestRunner.class)
public class SectionsTest {

    /**
     * The test application, used to reach system services, preferences and the database path.
     */
    private Context context;

    @Before
    public void setUp() {
        DatabaseController.dbController = null;
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * list_type and position are the two extras that the list and detail screens read to choose
     * their rows.
     */
    private static <T extends Activity> T start(Class<T> screen, int listType, int position) {
        Intent intent = new Intent().putExtra("list_type", listType).putExtra("position", position);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void imageSectionListsItsTitlesAndOpensTheTappedRow() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click handler is called directly with a null view, and the intent it queues is used
        // to open the list screen.
        main.showCartoonListView(null);
        Intent list = shadowOf(main).getNextStartedActivity();
        CustomListViewActivity activity = Robolectric.buildActivity(CustomListViewActivity.class, list).setup().get();
        assertEquals("व्यंगचित्रे", text(activity, R.id.heading));
        ListView listView = activity.findViewById(R.id.listView);
        // The cartoon section must list exactly two rows, in stored order.
        assertEquals(2, listView.getAdapter().getCount());
        assertEquals("व्यंगचित्र एक", listView.getAdapter().getItem(0));
        assertEquals("व्यंगचित्र दोन", listView.getAdapter().getItem(1));

        // Tapping row 1 must open the detail screen for the same list type, at position 1.
        shadowOf(listView).performItemClick(1);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomDetailViewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(Constants.CARTOON, detail.getIntExtra("list_type", -1));
        assertEquals(1, detail.getIntExtra("position", -1));
    }

    private static void assertArrows(Activity activity, int left, int right) {
        assertEquals(left, activity.findViewById(R.id.left_arrow).getVisibility());
        assertEquals(right, activity.findViewById(R.id.right_arrow).getVisibility());
    }

    /**
     * Sends a down, move and up gesture over 20 ms at y = 100. Going from 400 to 100 is a leftward
     * swipe that steps to the next item, and going from 100 to 400 steps back.
     */
    private static void fling(Activity activity, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    @Test
    public void detailStepsThroughThePhotosAndStopsAtBothEnds() {
        CustomDetailViewActivity activity = start(CustomDetailViewActivity.class, Constants.PHOTO, 0);
        ImageView photo = activity.findViewById(R.id.photo);
        assertEquals(R.drawable.photo_1, shadowOf(photo.getDrawable()).getCreatedFromResId());
        assertEquals("छायाचित्र एक", text(activity, R.id.title));
        assertEquals("पहिल्या छायाचित्राचे वर्णन.", text(activity, R.id.description));
        // On the first photo only the right arrow is visible. On the last one, the third, only the
        // left arrow is visible.
        assertArrows(activity, View.INVISIBLE, View.VISIBLE);

        // The left arrow on the first item leaves the title unchanged.
        activity.findViewById(R.id.left_arrow).performClick();
        assertEquals("छायाचित्र एक", text(activity, R.id.title));
        activity.findViewById(R.id.right_arrow).performClick();
        assertEquals("छायाचित्र दोन", text(activity, R.id.title));
        assertArrows(activity, View.VISIBLE, View.VISIBLE);
        fling(activity, 400, 100);
        assertEquals("छायाचित्र तीन", text(activity, R.id.title));
        assertEquals(R.drawable.photo_3, shadowOf(photo.getDrawable()).getCreatedFromResId());
        assertArrows(activity, View.VISIBLE, View.INVISIBLE);
        // Stepping right from the last item is a no-op.
        activity.showRightDetailView(null);
        assertEquals("छायाचित्र तीन", text(activity, R.id.title));
        fling(activity, 100, 400);
        assertEquals("छायाचित्र दोन", text(activity, R.id.title));
        // A 50-pixel drag to the right does not count as a swipe, so the photo stays the same.
        fling(activity, 100, 150);
        assertEquals("छायाचित्र दोन", text(activity, R.id.title));
    }

    @Test
    public void longPressOnThePhotoSetsTheWallpaperOrSavesIt() {
        // Long-pressing the photo shows a two-item menu: item 1 sets the wallpaper and item 0
        // saves the photo.
        CustomDetailViewActivity activity = start(CustomDetailViewActivity.class, Constants.JOURNEY, 1);
        activity.findViewById(R.id.photo).performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(1);
        // Runs any work posted to the main looper before the wallpaper and toast are checked.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // Compares the wallpaper's top-left pixel with the colour expected there for this photo.
        assertEquals(0xFF4E342E, wallpaper.getPixel(0, 0));
        assertEquals("वॉलपेपर सेट झाला", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.photo).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("गॅलरीत सेव झाला", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linkSectionOpensTheLinkOnlyWhileTheNetworkIsUp() {
        // Rows in the OTHER section are links, so with the network up a tap starts ACTION_VIEW
        // with that row's URL.
        CustomListViewActivity activity = start(CustomListViewActivity.class, Constants.OTHER, 0);
        ListView listView = activity.findViewById(R.id.listView);
        shadowOf(listView).performItemClick(1);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/other/2", view.getDataString());

        // With no active network info, the connection reads as down. The tap must then start
        // nothing and show a toast instead.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf(listView).performItemClick(0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("कृपया इंटरनेट सुरू करून पुन्हा प्रयत्न करा!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void charoliTapStartsNothing() {
        // Charoli rows are plain text, and tapping one opens nothing.
        CustomListViewActivity activity = start(CustomListViewActivity.class, Constants.CHAROLI, 0);
        ListView listView = activity.findViewById(R.id.listView);
        assertEquals("चारोळी दोन", listView.getAdapter().getItem(1));
        shadowOf(listView).performItemClick(1);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void assetIsCopiedOnFirstStartAndWhenTheAppVersionChanges() {
        DatabaseController controller = DatabaseController.getInstance(context);
        // After the first copy, the charoli table has two rows. An unknown list type such as 99
        // gives null, not an empty list.
        assertEquals(2, controller.getDBList(Constants.CHAROLI).size());
        assertNull(controller.getDBList(99));
        // The controller is closed so the file can be changed directly. The charoli rows are then
        // deleted in the copied database itself.
        controller.close();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("saheb.sqlite").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("DELETE FROM balasaheb_charoli");
        db.close();

        DatabaseController.dbController = null;
        // Reopening with the same stored app version keeps the changed copy with 0 rows, which
        // shows the asset is not copied again on every start.
        assertEquals(0, DatabaseController.getInstance(context).getDBList(Constants.CHAROLI).size());
        DatabaseController.dbController.close();

        // Changing the stored AppVersion to 0 makes it differ from the running app's version. The
        // next getInstance then copies the asset again and the two rows return.
        context.getSharedPreferences("balasaheb_pref", Context.MODE_PRIVATE).edit().putInt("AppVersion", 0).commit();
        DatabaseController.dbController = null;
        assertEquals(2, DatabaseController.getInstance(context).getDBList(Constants.CHAROLI).size());
    }

    @Test
    public void aFailedCopyIsTriedAgainAtTheNextStart() {
        // This context returns the system's assets, which lack the database file, so the first
        // copy attempt fails.
        Context noAsset = new ContextWrapper(context) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        };
        DatabaseController.getInstance(noAsset).close();
        DatabaseController.dbController = null;
        // A fresh controller on the real context copies the asset successfully, so the failed
        // attempt was not recorded as done.
        assertEquals(2, DatabaseController.getInstance(context).getDBList(Constants.CHAROLI).size());
    }
}
