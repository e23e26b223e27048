/*
 * Builds the main screen: a navigation drawer, a list of titled rows with icons, a search box that
 * filters that list, and a full-screen ad that is shown as soon as it loads. onCreate fills the
 * title and icon arrays and pairs them index by index into Model entries in arrayList. It hands
 * that list to a ListViewAdapter, which onCreateOptionsMenu later wires to the search field, so
 * filtering relies on onCreate having run first. Drawer items open this screen again, store or web
 * pages, or a share chooser, and the back button needs a second press within two seconds to leave.
 */
package com.evnenix.studio.bookforbusinessincambodia;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.ShareActionProvider;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;

/**
 * Registered as the drawer's item listener in onCreate, so every drawer tap arrives in
 * onNavigationItemSelected.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    ListView listView;
    String[] title;
    ListViewAdapter adapter;
    int[] icon;
    /**
     * Rows in display order, built once in onCreate and passed to the adapter.
     */
    ArrayList<Model>arrayList=new ArrayList<>();
    private InterstitialAd interstitialAd ;
    private ShareActionProvider mShareActionProvider;
    /**
     * Kept so that a quick second back press can cancel the hint toast before leaving.
     */
    private Toast backToast;
    /**
     * Time of the last recorded back press in milliseconds; it starts at 0, so the first press can
     * never count as a second one.
     */
    private long backPressedTime;
    private AdView adView;

    private final static String TAG="MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        // getSupportActionBar is non-null here because setSupportActionBar ran just above.
        getSupportActionBar().setTitle("\u1798\u17b6\u178f\u17b7\u1780\u17b6");
        // Row labels in display order; the label at index i is paired with icon[i] below.
        title = new String[]{
                "\u1796\u17b6\u1780\u17d2\u1799\u1780\u17b6\u178f\u17cb"
                , "\u1794\u17bb\u1796\u17d2\u179c\u1780\u1790\u17b6"
                , "\u179f\u17c1\u1785\u1780\u17d2\u178a\u17b8\u1790\u17d2\u179b\u17c2\u1784\u17a2\u17c6\u178e\u179a\u1782\u17bb\u178e"
                , "\u1787\u17c6\u1796\u17bc\u1780\u1791\u17b8\u17e1 \u17d6 \u179f\u17b6\u179c\u178f\u17b6\u1796\u17b6\u1780\u17cb\u1796\u17d0\u1793\u17d2\u1792"
                , "\u1787\u17c6\u1796\u17bc\u1780\u1791\u17b8\u17e2 \u17d6 \u1781\u17d2\u179b\u17b9\u1798\u179f\u17b6\u179a\u179f\u1784\u17d2\u1781\u17c1\u1794\u178f\u17b6\u1798\u179c\u17b7\u179f\u17d0\u1799"
                , "\u1787\u17c6\u1796\u17bc\u1780\u1791\u17b8\u17e3 \u17d6 \u1780\u17b7\u1785\u17d2\u1785\u179f\u1793\u17d2\u1799\u17b6\u179a\u1794\u179f\u17cb WTO"
                , "\u1787\u17c6\u1796\u17bc\u1780\u1791\u17b8\u17e4 \u17d6 \u1794\u17d2\u179a\u1797\u1796\u178a\u17be\u1798\u1793\u17b7\u1784\u1782\u17c4\u179b\u1780\u17b6\u179a\u178e\u17cd\u179a\u1794\u179f\u17cb WTO"
                , "\u1787\u17c6\u1796\u17bc\u1780\u1791\u17b8\u17e5 \u17d6 \u1794\u179a\u17b7\u1799\u17b6\u1780\u17b6\u179f\u1785\u17d2\u1794\u17b6\u1794\u17cb\u1790\u17d2\u1798\u17b8\u179f\u1798\u17d2\u179a\u17b6\u1794\u17cb\u17a2\u17b6\u1787\u17b8\u179c\u1780\u1798\u17d2\u1798"
                , "\u1787\u17c6\u1796\u17bc\u1780\u1791\u17b8\u17e6 \u17d6 \u1794\u179a\u17b7\u1799\u17b6\u1780\u17b6\u179f\u179c\u17b7\u1793\u17b7\u1799\u17c4\u1782\u1790\u17d2\u1798\u17b8"
                , "\u1787\u17c6\u1796\u17bc\u1780\u1791\u17b8\u17e7 \u17d6 \u1794\u179a\u17b7\u1799\u17b6\u1780\u17b6\u179f\u1790\u17d2\u1798\u17b8\u1780\u17d2\u1793\u17bb\u1784\u1780\u17b6\u179a\u1792\u17d2\u179c\u17be\u1796\u17b6\u1793\u17b7\u1787\u17d2\u1787\u1780\u1798\u17d2\u1798"
                , "\u1787\u17c6\u1796\u17bc\u1780\u1791\u17b8\u17e8 \u17d6 \u1794\u179a\u17b7\u1799\u17b6\u1780\u17b6\u179f\u1792\u17d2\u179c\u17be\u1796\u17b6\u1793\u17b7\u1787\u17d2\u1787\u1780\u1798\u17d2\u1798\u1790\u17d2\u1798\u17b8"
                , "\u1787\u17c6\u1796\u17bc\u1780\u1791\u17b8\u17e9 \u17d6 \u1780\u17b6\u179a\u1780\u17d2\u179b\u17b6\u1799\u1791\u17c5\u1787\u17b6\u179b\u1780\u17d2\u1781\u178e\u17c7\u1794\u17d2\u179a\u1780\u17bd\u178f\u1794\u17d2\u179a\u1787\u17c2\u1784"
                , "\u1780\u179f\u17b7\u17a2\u17b6\u1787\u17b8\u179c\u1780\u1798\u17d2\u1798 \u1791\u17bc\u1791\u17c5"
                , "\u1780\u179f\u17b7\u17a2\u17b6\u1787\u17b8\u179c\u1780\u1798\u17d2\u1798 \u17a2\u1784\u17d2\u1780\u179a"
                , "\u1780\u179f\u17b7\u17a2\u17b6\u1787\u17b8\u179c\u1780\u1798\u17d2\u1798 \u1782\u17d2\u179a\u17b6\u1794\u17cb\u179f\u17d2\u179c\u17b6\u1799\u1785\u1793\u17d2\u1791\u17b8"
                , "\u1780\u179f\u17b7\u17a2\u17b6\u1787\u17b8\u179c\u1780\u1798\u17d2\u1798 \u1794\u179f\u17bb\u179f\u178f\u17d2\u179c"
                , "\u1780\u179f\u17b7\u17a2\u17b6\u1787\u17b8\u179c\u1780\u1798\u17d2\u1798 \u1795\u17d2\u179b\u17c2\u179f\u17d2\u179c\u17b6\u1799"
                , "\u1780\u179f\u17b7\u17a2\u17b6\u1787\u17b8\u179c\u1780\u1798\u17d2\u1798 \u1794\u17d2\u179a\u17c1\u1784\u179a\u17bb\u1780\u17d2\u1781\u1787\u17b6\u178f\u17b7"
                , "\u1780\u179f\u17b7\u17a2\u17b6\u1787\u17b8\u179c\u1780\u1798\u17d2\u1798 \u179f\u17d2\u179a\u17b6\u1791\u17b9\u1780\u178f\u17d2\u1793\u17c4\u178f"
                , "\u1780\u179f\u17b7\u17a2\u17b6\u1787\u17b8\u179c\u1780\u1798\u17d2\u1798 \u1780\u17c5\u179f\u17ca\u17bc"
                , "\u17a2\u17b6\u1787\u17b8\u179c\u1780\u1798\u17d2\u1798 \u178f\u17d2\u179a\u17b8"
                , "\u179f\u17b7\u1794\u17d2\u1794\u1780\u1798\u17d2\u1798 \u1795\u179b\u17b7\u178f\u1795\u179b\u179f\u17bc\u178f\u17d2\u179a"
                , "\u179f\u17b7\u1794\u17d2\u1794\u1780\u1798\u17d2\u1798 \u1782\u17d2\u179a\u17bf\u1784\u179f\u1784\u17d2\u17a0\u17b6\u179a\u17b9\u1798\u1792\u17d2\u179c\u17be\u1796\u17b8\u17ac\u179f\u17d2\u179f\u17b8\u1793\u17b7\u1784\u1795\u17d2\u178a\u17c5"
                , "\u179f\u1798\u17d2\u179b\u17c0\u1780\u1794\u17c6\u1796\u17b6\u1780\u17cb"
                , "\u179f\u17c1\u179c\u17b6\u17a0\u17b7\u179a\u1789\u17d2\u1789\u179c\u178f\u17d2\u1790\u17bb"
                , "\u179f\u17c1\u179c\u17b6\u179f\u17c6\u178e\u1784\u17cb \u1793\u17b7\u1784\u179f\u17c1\u179c\u17b6\u1796\u17b6\u1780\u17cb\u1796\u17d0\u1793\u17d2\u1792"
                , "\u1794\u1791\u1796\u17b7\u179f\u17c4\u1792\u1793\u17cd\u179a\u1794\u179f\u17cb\u179f\u1798\u17b6\u1787\u17b7\u1780 WTO"
                , "\u1792\u1793\u1792\u17b6\u1793\u1796\u178f\u17cd\u1798\u17b6\u1793"
                , "\u1780\u17b6\u179a\u1782\u17b6\u17c6\u1791\u17d2\u179a \u178a\u179b\u17cb\u1780\u17b6\u179a\u1787\u17c6\u179a\u17bb\u1789\u1796\u17b6\u178e\u17b7\u1787\u17d2\u1787\u1780\u1798\u17d2\u1798\u1793\u17c5\u1780\u1798\u17d2\u1796\u17bb\u1787\u17b6"
                , "\u1798\u17bb\u1781\u1784\u17b6\u179a\u179a\u1794\u179f\u17cb\u1780\u17b6\u17c6\u1780\u17bb\u1784\u178f\u17d2\u179a\u17bc\u179b"
                , "\u1796\u178f\u17cd\u1798\u17b6\u1793\u1791\u17c6\u1793\u17b6\u1780\u17cb\u1791\u17c6\u1793\u1784\u1793\u17c3\u1780\u17d2\u179a\u179f\u17bd\u1784\u1780\u179f\u17b7\u1780\u1798\u17d2\u1798\u179a\u17bb\u1780\u17d2\u1781\u1794\u17d2\u179a\u1798\u17b6\u1789\u17cb"
                , "\u179f\u1791\u17d2\u1791\u17b6\u1793\u17bb\u1780\u17d2\u179a\u1798\u1793\u17c3\u1794\u1785\u17d2\u1785\u17c1\u1780\u179f\u17d0\u1796\u17d2\u1791 WTO"

        };
        // One drawable per title at the same index: the first twelve rows get numbered icons and
        // the other twenty a chevron, so the 32 icons match the 32 titles.
        icon = new int[]{R.drawable.number_1, R.drawable.number_2, R.drawable.number_3, R.drawable.number_4,
                R.drawable.number_5, R.drawable.number_6, R.drawable.number_7, R.drawable.number_8, R.drawable.number_9, R.drawable.number_10, R.drawable.number_11, R.drawable.number_12,
                R.drawable.ic_chevron_right, R.drawable.ic_chevron_right, R.drawable.ic_chevron_right, R.drawable.ic_chevron_right,
                R.drawable.ic_chevron_right, R.drawable.ic_chevron_right, R.drawable.ic_chevron_right, R.drawable.ic_chevron_right,
                R.drawable.ic_chevron_right, R.drawable.ic_chevron_right, R.drawable.ic_chevron_right, R.drawable.ic_chevron_right,
                R.drawable.ic_chevron_right, R.drawable.ic_chevron_right, R.drawable.ic_chevron_right, R.drawable.ic_chevron_right,
                R.drawable.ic_chevron_right, R.drawable.ic_chevron_right, R.drawable.ic_chevron_right, R.drawable.ic_chevron_right,
        };
        listView= findViewById(R.id.listView);
        // The loop runs over title.length, so icon must be at least as long as title or icon[i]
        // throws ArrayIndexOutOfBoundsException; any extra icons would be ignored.
        for (int i=0;i<title.length;i++){
            Model model=new Model(title[i],icon[i]);
            arrayList.add(model);
        }
        // Search filtering in onCreateOptionsMenu goes through this same adapter instance.
        adapter=new ListViewAdapter(this,arrayList);
        listView.setAdapter(adapter);
        // Instantiate an InterstitialAd object
        interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");

        // The callbacks only log, except onAdLoaded, which shows the ad at once; after a failed
        // load nothing tries again.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });

        // Loading starts only after the listener is set, so onAdLoaded is already in place to show
        // the ad.
        interstitialAd.loadAd();
    }

    @Override
    protected void onDestroy() {
        // The interstitial and its listener hold this activity: destroying the ad releases them, and
        // an ad that loads later is not shown for a closed activity.
        interstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * Example: a press at t=10000 with backPressedTime 0 shows the toast and records 10000; a
     * press at t=11500 passes 10000+2000>11500, cancels the toast and leaves; a press at t=12500
     * would instead show the toast again and restart the window.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // A second back press within two seconds leaves the activity
        if (backPressedTime + 2000 > System.currentTimeMillis()) {
            // backToast is non-null here: backPressedTime only becomes non-zero after the else
            // branch has created the toast.
            backToast.cancel();
            super.onBackPressed();
            return;
        } else {
            backToast = Toast.makeText(getBaseContext(), "\u1785\u17bb\u1785\u178f\u17d2\u179a\u17a1\u1794\u17cb\u1780\u17d2\u179a\u17c4\u1799\u1798\u17d2\u178a\u1784\u1791\u17c0\u178f\u178a\u17be\u1798\u17d2\u1794\u17b8\u1785\u17b6\u1780\u1785\u17c1\u1789!", Toast.LENGTH_SHORT);
            backToast.show();
        }
        // Recording the time after the toast starts the two-second window from this press.
        backPressedTime = System.currentTimeMillis();
        // An open drawer is closed on this press, and the press still counts toward the exit
        // window.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // The search field is the action view of the action_search menu item, and the cast
        // requires that item to use the support SearchView.
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submission to the SearchView's default handling;
                // filtering has already happened on each change of the text.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Called on every change of the text, so the list follows each keystroke;
                // returning true marks the change as handled.
                adapter.filter(newText);
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is consumed with no action; any other item falls through to the
        // default handling.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        // An id that matches no case does nothing here, but the drawer is still closed below.
        switch (id) {
            case R.id.nav_home:
                // Starts MainActivity again with no intent flags set.
                Intent mintentHome=new Intent(this,MainActivity.class);
                startActivity(mintentHome);
                break;
            case R.id.nav_otherapp:
                String url = "https://play.google.com/store/apps/developer?id=Example+Publisher";
                // An ACTION_VIEW with a web address goes to whatever app handles that address,
                // often a browser.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                break;
            case R.id.nav_rate_star:
                // Tries the store app's market scheme first; if no app can handle it,
                // startActivity throws ActivityNotFoundException and the web page for this package
                // opens instead.
                try{
                    Intent intent=new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.evnenix.studio.bookforbusinessincambodia"));
                    startActivity(intent);
                }catch (ActivityNotFoundException ex){
                    Intent intent=new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id="+getPackageName()));
                    startActivity(intent);
                }
                break;
            case R.id.nav_facebook_page:
                String urlPage = "https://www.facebook.com/ExamplePublisher/";
                Intent facebookPageIntent = new Intent(Intent.ACTION_VIEW);
                facebookPageIntent.setData(Uri.parse(urlPage));
                startActivity(facebookPageIntent);
                break;
            case R.id.nav_share:
                // Sends plain text through a chooser so the user picks the target app; the text is
                // the app's store address with a leading space.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = " https://play.google.com/store/apps/details?id=com.evnenix.studio.bookforbusinessincambodia";
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

                startActivity(Intent.createChooser(sharingIntent, "Share Via"));
                break;

        }

        // The drawer is closed after every choice, including ids that match no case, and returning
        // true marks the item as selected.
        DrawerLayout drawer =  findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


}
