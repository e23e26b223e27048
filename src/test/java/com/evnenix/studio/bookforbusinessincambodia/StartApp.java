/*
 * Runs the app in Robolectric as a phone launch would and prints each screen for a person to read.
 * It takes the package's launch intent, shows that screen's title and lists every row numbered
 * from 1. If the row property is set, it taps that row, shows the screen that starts and prints
 * the PDF view's log lines. show() builds whichever activity class the intent names and prints its
 * action bar title.
 */
package com.evnenix.studio.bookforbusinessincambodia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start: runs it in Robolectric as a phone would and prints what each screen shows.
 * {@code mvn -q test -Dtest=StartApp} shows the main screen; {@code -Drow=N} also taps row N.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppCompatActivity main = show(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        ListView list = main.findViewById(R.id.listView);
        for (int i = 0; i < list.getCount(); i++) {
            TextView title = list.getAdapter().getView(i, null, list).findViewById(R.id.mainTitle);
            System.out.println((i + 1) + ". " + title.getText());
        }
        String row = System.getProperty("row");
        if (row != null) {
            // The property counts from 1, so -Drow=4 taps adapter position 3; a value that is not
            // a number throws NumberFormatException.
            list.getAdapter().getView(Integer.parseInt(row) - 1, null, list).performClick();
            show(shadowOf(main).getNextStartedActivity());
            // These lines give the page count shown, or the error if the asset could not be read.
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PDFView")) {
                System.out.println(item.msg);
            }
        }
    }

    private static AppCompatActivity show(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the named class is not an Activity; the cast
        // below is needed for getSupportActionBar.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        AppCompatActivity activity = (AppCompatActivity) Robolectric.buildActivity(screen, intent).setup().get();
        System.out.println("== " + activity.getSupportActionBar().getTitle());
        return activity;
    }
}
