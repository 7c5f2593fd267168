/*
 * Starts MainActivity under Robolectric with a fresh database controller and the local push server
 * running. It checks the options menu and that the database file exists. Then it clicks every
 * home-screen button in order and checks the screen, list type, heading and sub-heading each one
 * starts.
 */
package org.selronor.balasaheb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import push.PushServer;

/** Starts the app (job 1); the start command runs this class, with the push-server stand-in up. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        // Clearing the static controller makes the next use build one against this test's
        // application, not one left over from an earlier test.
        DatabaseController.dbController = null;
        // start returns early once the server is up, so calling it from every setUp binds the port
        // only once per JVM. MainActivity posts its token at start, so the server must be up
        // before the activity is built.
        PushServer.start();
    }

    @Test
    public void homeButtonsOpenTheirSections() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RoboMenu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertEquals(activity.getString(R.string.action_settings), menu.findItem(R.id.action_settings).getTitle());
        assertTrue(DatabaseController.isDatabaseExists(activity));

        // Each row holds the list_type, heading and sub_heading expected from the button at the
        // same index. The rows follow layout order, not type order; for example, the third button
        // carries type 7.
        Object[][] expected = {
            {0, "बेधडक", "अंगावर काटा उभा राहिल अशी बाळासाहेबांची बेधडक आणि गाजलेली विधाने…"},
            {1, "छायाचित्रे", "बाळासाहेबांचा आदर,दरारा..गल्ली पासून दिल्ली पर्यंत.."},
            {7, "भाषणे", "बाळासाहेबांच भाषण..रक्त सळसळणार नाही अस होण शक्यच नाही..षंढाला बंड करायला लावण्याची ताकद.."},
            {6, "क्रांतीकार्य", "बाळासाहेबांनी काय केल?"},
            {5, "अज्ञात", "माहित नसलेले बाळासाहेब असेही होते.."},
            {2, "व्यंगचित्रे", "थेट मनाला भिडणारे बाळासाहेबांचे व्यंगचित्रे..."},
            {4, "प्रवास", "यशोगाथा बाळासाहेबांची! प्रवास एका वाघाचा…"},
            {3, "इतर", "बाळासाहेबांबाबत इतर महत्वाची माहिती"},
            {8, "साहेब  तुम्हाकारणे..", "एक नेता नेक नेता.."},
            {11, "साहेब  तुम्हाकारणे..", "मानवंदना..."},
        };
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The buttons are found by structure, as the first child of the content root's first
        // child, so wrapping or reordering those views breaks this lookup.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(expected.length, buttons.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            buttons.getChildAt(i).performClick();
            // getNextStartedActivity takes the intent off the queue, so each click's intent is
            // read straight after that click.
            Intent started = shadowOf(activity).getNextStartedActivity();
            // Only the button at index 8 opens the vad menu. Every other button opens the shared
            // list screen.
            Class<?> screen = i == 8 ? VadListViewActivity.class : CustomListViewActivity.class;
            assertEquals(screen.getName(), started.getComponent().getClassName());
            assertEquals(expected[i][0], started.getIntExtra("list_type", -1));
            assertEquals(expected[i][1], started.getStringExtra("heading"));
            assertEquals(expected[i][2], started.getStringExtra("sub_heading"));
        }
    }
}
