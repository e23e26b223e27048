/*
 * Robolectric tests that launch MainActivity and drive it as a user would. Each test starts with
 * start(), which sets up the activity and then runs whatever the launch posted to the main thread.
 * The tests cover the title and chapter rows, opening a chapter's PDF screen, search filtering,
 * the drawer links, the rate fallback, settings and the double back press. The row helpers build
 * fresh adapter rows, and select() opens the drawer, fires a menu item, checks that the drawer
 * slid shut and returns the intent that was started. Started activities are only recorded, so each
 * test reads them back from the activity's shadow.
 */
package com.evnenix.studio.bookforbusinessincambodia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The test compares the back-press toast to this text exactly, so any change to the app's
     * message must be copied here.
     */
    private static final String BACK_REMINDER = "\u1785\u17bb\u1785\u178f\u17d2\u179a\u17a1\u1794\u17cb\u1780\u17d2\u179a\u17c4\u1799\u1798\u17d2\u178a\u1784\u1791\u17c0\u178f\u178a\u17be\u1798\u17d2\u1794\u17b8\u1785\u17b6\u1780\u1785\u17c1\u1789!";

    private MainActivity activity;
    private ListView listView;
    private DrawerLayout drawer;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks that creating and resuming the activity posted to the main looper, so
        // every test sees the screen as it stands after those callbacks.
        shadowOf(Looper.getMainLooper()).idle();
        listView = activity.findViewById(R.id.listView);
        drawer = activity.findViewById(R.id.drawer_layout);
    }

    private View row(int position) {
        // The adapter gets no view to reuse, so each call builds a new row for the adapter's
        // current data, whether or not the ListView has laid that row out.
        return listView.getAdapter().getView(position, null, listView);
    }

    private String rowTitle(int position) {
        return ((TextView) row(position).findViewById(R.id.mainTitle)).getText().toString();
    }

    /** Lets the drawer's slide finish: Robolectric draws no frames, so the test computes the one that would. */
    private boolean drawerOpenAfterSlide() {
        // The one second of clock covers the slide's time. computeScroll then moves the drawer to
        // where that time puts it, and the last idle runs the callbacks that the move posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        return drawer.isDrawerOpen(GravityCompat.START);
    }

    @Test
    public void startShowsTitleTheChaptersWithTheirIconsAndTheAd() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("\u1798\u17b6\u178f\u17b7\u1780\u17b6", toolbar.getTitle());
        // The list holds one row per chapter title, and activity.title supplies the expected text
        // for each position.
        assertEquals(32, listView.getCount());
        for (int i = 0; i < 32; i++) {
            View row = row(i);
            assertEquals(activity.title[i], ((TextView) row.findViewById(R.id.mainTitle)).getText().toString());
            // Rows 0 to 11 use drawables looked up by name, so row 0 expects number_1 and row 11
            // expects number_12; every later row expects the chevron.
            int icon = i < 12 ? activity.getResources().getIdentifier("number_" + (i + 1), "drawable", activity.getPackageName())
                    : R.drawable.ic_chevron_right;
            assertEquals(icon, shadowOf(((ImageView) row.findViewById(R.id.mainIcon)).getDrawable()).getCreatedFromResId());
        }
        // The launch must have logged this exact message under the MainActivity tag; the idle in
        // start() is what lets the posted ad callbacks run first.
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream().anyMatch(l -> l.msg.equals("Interstitial ad displayed.")));
    }

    @Test
    public void tappingARowOpensThatChapterPdf() {
        // The click goes to the row view's own listener, because a row built outside the ListView
        // cannot trigger the list's item-click handling.
        row(3).performClick();
        // Robolectric records the intent instead of starting the screen, so the test takes it here
        // and builds the activity itself below.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(activity.title[3], intent.getStringExtra("actionBarTitle"));

        NewActivity chapter = Robolectric.buildActivity(NewActivity.class, intent).setup().get();
        assertEquals(activity.title[3], chapter.getSupportActionBar().getTitle());
        ViewGroup pdfView = chapter.findViewById(R.id.pdfView);
        assertEquals(1, pdfView.getChildCount());
        Bitmap page = ((BitmapDrawable) ((ImageView) pdfView.getChildAt(0)).getDrawable()).getBitmap();
        // PDFBox renders one pixel per PDF point, so a width of 200 means the chapter's page is
        // 200 points wide.
        assertEquals(200, page.getWidth());
        boolean inked = false;
        for (int x = 0; x < page.getWidth() && !inked; x++) {
            for (int y = 0; y < page.getHeight() && !inked; y++) {
                // A pixel whose red channel is below 128 counts as ink, so an all-white page, with
                // red at 255 everywhere, fails the check.
                inked = Color.red(page.getPixel(x, y)) < 128;
            }
        }
        assertTrue("the page shows the chapter number", inked);
        ViewGroup banner = chapter.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);

        // A NewActivity started without the chapter extras must end with no page in its PDF view.
        NewActivity bare = Robolectric.buildActivity(NewActivity.class).setup().get();
        assertEquals(0, ((ViewGroup) bare.findViewById(R.id.pdfView)).getChildCount());
    }

    @Test
    public void searchNarrowsTheListIgnoringCaseAndClearingBringsAllBack() {
        MenuItem search = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        // Expanding the search item first puts the SearchView in place, so that setQuery has a
        // view to type into.
        search.expandActionView();
        SearchView searchView = (SearchView) search.getActionView();

        // With submit set to false, only the text-change path runs. The matches keep the list's
        // order, so filtered position i shows the i-th of titles 5, 6, 26 and 31.
        searchView.setQuery("wto", false);
        assertEquals(4, listView.getCount());
        int[] wto = {5, 6, 26, 31};
        for (int i = 0; i < wto.length; i++) {
            assertEquals(activity.title[wto[i]], rowTitle(i));
        }
        // An empty query brings back all 32 rows in their first order, and a query that matches
        // nothing leaves the list empty.
        searchView.setQuery("", false);
        assertEquals(32, listView.getCount());
        assertEquals(activity.title[0], rowTitle(0));
        searchView.setQuery("no such title", false);
        assertEquals(0, listView.getCount());
    }

    private Intent select(int id) {
        // Opening without animation makes the drawer open at once, so any later close can only
        // have come from handling the item.
        drawer.openDrawer(GravityCompat.START, false);
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        // performIdentifierAction returns true only if the navigation listener reports that it
        // handled the item.
        assertTrue(navigationView.getMenu().performIdentifierAction(id, 0));
        assertFalse("the drawer closes", drawerOpenAfterSlide());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void drawerItemsOpenTheirPagesAndCloseTheDrawer() {
        // The home item starts MainActivity again instead of only closing the drawer.
        assertEquals(MainActivity.class.getName(), select(R.id.nav_home).getComponent().getClassName());
        Intent otherApps = select(R.id.nav_otherapp);
        assertEquals(Intent.ACTION_VIEW, otherApps.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Publisher", otherApps.getDataString());
        assertEquals("market://details?id=com.evnenix.studio.bookforbusinessincambodia", select(R.id.nav_rate_star).getDataString());
        assertEquals("https://www.facebook.com/ExamplePublisher/", select(R.id.nav_facebook_page).getDataString());

        Intent chooser = select(R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent, and that intent is read back from EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.evnenix.studio.bookforbusinessincambodia"));
    }

    @Test
    public void rateFallsBackToTheWebStoreWithoutAStoreApp() {
        // With this on, Robolectric throws ActivityNotFoundException for any intent that nothing
        // resolves. The market: link then fails, and only the web address registered below can
        // start.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.evnenix.studio.bookforbusinessincambodia"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);

        assertEquals(web.getDataString(), select(R.id.nav_rate_star).getDataString());
        // The web address must be the only activity started; nothing else may be queued after it.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void settingsIsConsumedAndDoesNothingElse() {
        // The settings item must be consumed and must neither start a screen nor finish the
        // activity.
        assertTrue(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_settings, 0));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backAsksAgainThenLeavesWithinTwoSeconds() throws InterruptedException {
        // The drawer is open so the first press can be checked both for the reminder and for
        // closing the drawer.
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        assertEquals(BACK_REMINDER, ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse("the first press also closes the drawer", drawerOpenAfterSlide());

        // This sleep uses real time, and Robolectric's paused clock does not move with it. The
        // press only falls outside the two-second window if the app measures that window with the
        // wall clock.
        Thread.sleep(2100);
        // Clearing the toasts means the next assertion can only see a toast from the press that
        // follows.
        ShadowToast.reset();
        activity.onBackPressed();
        assertFalse("a press after the window only asks again", activity.isFinishing());
        assertEquals(BACK_REMINDER, ShadowToast.getTextOfLatestToast());

        // This press comes right after the one above, inside the window, so the activity finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
