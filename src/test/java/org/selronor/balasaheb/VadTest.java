/*
 * Tests the vad menu and the screens it leads to. These are ringtone playback, stepping and
 * download, the videoclip player, the wallpaper gallery and the share dialog. setUp clears the
 * database controller and gives every media source a 1000 ms length with no preparation delay, so
 * ShadowMediaPlayer accepts whatever the ringtone screen plays.
 */
package org.selronor.balasaheb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.media.MediaPlayer;
import android.os.Looper;
import android.graphics.Bitmap;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6 to 10: the vad menu, ringtones, video clips, the wallpaper gallery and sharing. */
@RunWith(RobolectricTestRunner.class)
public class VadTest {

    @Before
    public void setUp() {
        DatabaseController.dbController = null;
        // MediaInfo(1000, 0) means a 1000 ms duration and a 0 ms preparation delay, for every data
        // source.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Taps the row of the list screen opened for the list type; gives the intent that the tap starts. */
    private static Intent tapRow(int listType, int row) {
        // Only list_type is passed here, so the list screen opens with no position extra.
        Intent extras = new Intent().putExtra("list_type", listType);
        CustomListViewActivity list = Robolectric.buildActivity(CustomListViewActivity.class, extras).setup().get();
        shadowOf((ListView) list.findViewById(R.id.listView)).performItemClick(row);
        return shadowOf(list).getNextStartedActivity();
    }

    /**
     * Clicks the home screen's vad button and returns the intent it queued, so the vad screen gets
     * the same extras the real click sends.
     */
    private static Intent vadMenu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showVadListView(null);
        return shadowOf(main).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void vadRowsOpenTheirSectionsAndTheShareDialog() {
        VadListViewActivity vad = Robolectric.buildActivity(VadListViewActivity.class, vadMenu()).setup().get();
        ListView rows = vad.findViewById(R.id.listView);
        // The vad screen has five rows: three list sections, then the wallpaper gallery, then
        // sharing.
        assertEquals(5, rows.getAdapter().getCount());
        int[] types = {Constants.RINGTONE, Constants.VIDEOCLIP, Constants.CHAROLI};
        String[] subHeadings = {"आवाज करारा एका वाघाचा…", "दणदणीत आणि खणखणीत", "मानवंदना..."};
        // The first three rows open the shared list screen with the matching type and sub-heading.
        for (int row = 0; row < 3; row++) {
            shadowOf(rows).performItemClick(row);
            Intent started = shadowOf(vad).getNextStartedActivity();
            assertEquals(CustomListViewActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(types[row], started.getIntExtra("list_type", -1));
            assertEquals(subHeadings[row], started.getStringExtra("sub_heading"));
        }
        shadowOf(rows).performItemClick(3);
        assertEquals(WallpaperGalleryViewActivity.class.getName(),
                shadowOf(vad).getNextStartedActivity().getComponent().getClassName());

        // Row 4 opens a dialog, and its positive button, once the looper has run, starts a
        // plain-text ACTION_SEND carrying the app's store link.
        shadowOf(rows).performItemClick(4);
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        share.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent send = shadowOf(vad).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=org.selronor.balasaheb",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void ringtonePlaysStopsStepsAndDownloads() throws Exception {
        Intent detail = tapRow(Constants.RINGTONE, 0);
        assertEquals(RingtoneDetailViewActivity.class.getName(), detail.getComponent().getClassName());
        RingtoneDetailViewActivity activity = Robolectric.buildActivity(RingtoneDetailViewActivity.class, detail).setup().get();
        // Running the looper lets the player finish preparing. Playback then starts by itself,
        // which leaves play disabled and stop enabled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("रिंगटोन एक", text(activity, R.id.title));
        assertFalse(activity.findViewById(R.id.play).isEnabled());
        assertTrue(activity.findViewById(R.id.stop).isEnabled());
        // Stopping swaps the two buttons' enabled states.
        activity.findViewById(R.id.stop).performClick();
        assertTrue(activity.findViewById(R.id.play).isEnabled());
        assertFalse(activity.findViewById(R.id.stop).isEnabled());

        activity.findViewById(R.id.right_arrow).performClick();
        // The player in use after the step is kept. After a further right step it must have been
        // released to END, while the title stays the same.
        MediaPlayer stepped = activity.mediaPlayer;
        activity.showRightDetailView(null);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(stepped).getState());
        assertEquals("रिंगटोन दोन", text(activity, R.id.title));

        // Confirming the download dialog writes ringtone_2.mp3 to the root of external storage.
        // The file must match the asset byte for byte, and its path must appear in the toast.
        activity.findViewById(R.id.download).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File copy = new File(Environment.getExternalStorageDirectory(), "ringtone_2.mp3");
        try (InputStream asset = activity.getAssets().open("ringtone_2.mp3")) {
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(copy.toPath()));
        }
        assertEquals("रिंगटोन डाऊनलोड झाली. \n" + copy.getPath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoclipPlaysTheRowsRawClipAndSteps() {
        // Row 0 of the videoclip list opens the videoclip player.
        Intent detail = tapRow(Constants.VIDEOCLIP, 0);
        assertEquals(VideoclipDetailViewActivity.class.getName(), detail.getComponent().getClassName());
        VideoclipDetailViewActivity activity = Robolectric.buildActivity(VideoclipDetailViewActivity.class, detail).setup().get();
        VideoView video = activity.findViewById(R.id.videoclipplayerview);
        assertEquals("स्वतंत्र मुंबई", text(activity, R.id.title));
        // The video path is an android.resource URI built from the row's raw resource name. The
        // right arrow steps to the next row and the left arrow steps back.
        assertEquals("android.resource://org.selronor.balasaheb/raw/swatantra_mumbai", shadowOf(video).getVideoPath());
        activity.findViewById(R.id.right_arrow).performClick();
        assertEquals("महिलांची सुरक्षा", text(activity, R.id.title));
        assertEquals("android.resource://org.selronor.balasaheb/raw/mahilanchi_suraksha", shadowOf(video).getVideoPath());
        // Checks that the raw resource named in the path really exists, not only that the path
        // string is right.
        assertTrue(activity.getResources().getIdentifier("mahilanchi_suraksha", "raw", activity.getPackageName()) != 0);
        activity.findViewById(R.id.left_arrow).performClick();
        assertEquals("स्वतंत्र मुंबई", text(activity, R.id.title));
    }

    @Test
    public void galleryShowsTheChosenWallpaperAndSetsOrSavesIt() {
        WallpaperGalleryViewActivity activity = Robolectric.buildActivity(WallpaperGalleryViewActivity.class).setup().get();
        Gallery gallery = activity.findViewById(R.id.gallery);
        // The gallery holds the three saheb_photo drawables found by name.
        assertEquals(3, gallery.getAdapter().getCount());
        // Selection is reported through the looper, so the looper is run before the preview is
        // checked.
        gallery.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        ImageSwitcher switcher = activity.findViewById(R.id.switcher);
        assertEquals(R.drawable.saheb_photo_3,
                shadowOf(((ImageView) switcher.getCurrentView()).getDrawable()).getCreatedFromResId());

        // In the options menu, item 1 sets the previewed photo as the wallpaper, checked by its
        // top-left pixel, and item 0 saves it to the gallery.
        activity.findViewById(R.id.optionButton).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(0xFF0D47A1, wallpaper.getPixel(0, 0));
        assertEquals("वॉलपेपर सेट झाला", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.optionButton).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("गॅलरीत सेव झाला", ShadowToast.getTextOfLatestToast());
    }
}
