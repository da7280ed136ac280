/*
 * Robolectric tests of the home screen: its tiles and their target screens, the rating prompt that
 * is timed and then remembered in AdLoader, the in-app update flow that is started again when
 * refused, the exit path to the thank-you screen, and the rating fallback on that screen. The
 * update state is kept in static fields on AppUpdateManager, so it is reset after each test.
 */
package com.mobile.jamabandi;

import static com.mobile.jamabandi.Screens.click;
import static com.mobile.jamabandi.Screens.idle;
import static com.mobile.jamabandi.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.google.android.play.core.appupdate.AppUpdateManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Static fields outlive one test, so each test ends by restoring updateAvailability to 1 and
     * clearing the record of started flows. The tile test relies on this to see no flow started.
     */
    @After
    public void noUpdate() {
        AppUpdateManager.updateAvailability = 1;
        AppUpdateManager.startedFlows.clear();
    }

    private selectServerActivity openHome() {
        // setup drives the activity through create, start and resume, so the listeners in onCreate
        // are already in place.
        return Robolectric.buildActivity(selectServerActivity.class).setup().get();
    }

    @Test
    public void tilesOpenThePagesAndTools() {
        selectServerActivity home = openHome();
        // The three arrays run in parallel: tile i must open screens[i] with the data extra
        // pages[i]. The tools get a null entry because their intent carries no data extra.
        int[] tiles = {R.id.ll_app, R.id.ll_custom, R.id.ll_web, R.id.ll_area, R.id.ll_loan, R.id.ll_calander};
        Class<?>[] screens = {webMainActivity.class, webMainActivity.class, webMainActivity.class,
                AreaActivity.class, LoanActivity.class, CalanderActivity.class};
        String[] pages = {"https://jamabandi.nic.in/land%20records/NakalRecord", "https://jamabandi.nic.in/DefaultPages/Default",
                "https://revenueassam.nic.in/noconline/index.php/welcome/noc", null, null, null};
        for (int i = 0; i < tiles.length; i++) {
            click(home, tiles[i]);
            Intent next = nextStarted(home);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(pages[i], next.getStringExtra("data"));
        }

        click(home, R.id.print);
        Intent saved = nextStarted(home);
        assertEquals(savedActivity.class.getName(), saved.getComponent().getClassName());
        // The extra is the string "true", not a boolean, and the page screen passes "false" after
        // a save.
        assertEquals("true", saved.getStringExtra("show_ad"));
        assertTrue("no update is offered", AppUpdateManager.startedFlows.isEmpty());
    }

    @Test
    public void ratingPromptShowsUntilTheUserRates() {
        selectServerActivity home = openHome();
        // No dialog after 600 ms but one after 700 ms, so the prompt appears between those two
        // moments after the screen opens.
        idle(600);
        assertEquals(null, ShadowDialog.getLatestDialog());
        idle(100);
        Dialog later = ShadowDialog.getLatestDialog();
        assertTrue(later.isShowing());
        later.findViewById(R.id.btn_later).performClick();
        assertFalse(later.isShowing());
        // Choosing later stores nothing, so the next opening prompts again, as the block below
        // shows.
        assertEquals("", new AdLoader(home).getString("rating"));

        home = openHome();
        idle(700);
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.btn_now).performClick();
        assertFalse(prompt.isShowing());
        // Choosing now stores "yes" under rating and opens the store intent.
        assertEquals("yes", new AdLoader(home).getString("rating"));
        assertEquals("market://details?id=com.mobile.jamabandi", nextStarted(home).getDataString());

        openHome();
        idle(700);
        // The latest dialog is still the earlier prompt, which shows that the third opening
        // created no new dialog.
        assertSame("no prompt once rated", prompt, ShadowDialog.getLatestDialog());
    }

    @Test
    public void updateFlowStartsOnHomeAndPageAndIsAskedAgainWhenRefused() {
        // With the value 2, opening the screen starts an update flow under request code 91.
        AppUpdateManager.updateAvailability = 2;
        selectServerActivity home = openHome();
        assertEquals(List.of(91), AppUpdateManager.startedFlows);
        // A cancelled result starts the flow again, while RESULT_OK leaves the count at two.
        home.onActivityResult(91, Activity.RESULT_CANCELED, null);
        assertEquals(List.of(91, 91), AppUpdateManager.startedFlows);
        home.onActivityResult(91, Activity.RESULT_OK, null);
        assertEquals(2, AppUpdateManager.startedFlows.size());

        AppUpdateManager.startedFlows.clear();
        // The page screen needs its data extra, and it starts the same flow under the same request
        // code.
        webMainActivity page = Robolectric.buildActivity(webMainActivity.class,
                new Intent().putExtra("data", "https://jamabandi.nic.in/DefaultPages/Default")).setup().get();
        assertEquals(List.of(91), AppUpdateManager.startedFlows);
        page.onActivityResult(91, Activity.RESULT_CANCELED, null);
        assertEquals(List.of(91, 91), AppUpdateManager.startedFlows);
    }

    @Test
    public void backAndNavigationOpenTheThankYouScreen() {
        selectServerActivity home = openHome();
        // Back both finishes the home screen and starts the thank-you screen.
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertEquals(thankYouActivity.class.getName(), nextStarted(home).getComponent().getClassName());

        home = openHome();
        Screens.clickNavigation(home);
        assertTrue(home.isFinishing());
        assertEquals(thankYouActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void thankYouRatesOnTheWebWithoutAStoreAppAndExits() {
        thankYouActivity thanks = Robolectric.buildActivity(thankYouActivity.class).setup().get();
        // With this check, starting an intent that nothing resolves fails, so only the web intent
        // registered below can open. This forces the fallback used when no store app is installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.mobile.jamabandi");
        shadowOf(thanks.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), new ResolveInfo());

        click(thanks, R.id.linearLayout2);
        assertEquals(web, nextStarted(thanks).getData());
        click(thanks, R.id.btn_rate);
        assertEquals(web, nextStarted(thanks).getData());

        // Exit finishes the screen, through finishAffinity.
        click(thanks, R.id.btn_exit);
        assertTrue(thanks.isFinishing());
    }
}
