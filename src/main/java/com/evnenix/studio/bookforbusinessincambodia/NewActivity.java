package com.evnenix.studio.bookforbusinessincambodia;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.ShareActionProvider;
import android.util.Log;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.github.barteksc.pdfviewer.PDFView;

public class NewActivity extends AppCompatActivity {
    private Context mContext;
    private PDFView pdfView;
    private Bundle extras;
    private ShareActionProvider mShareActionProvider;
    private AdView adView;
    private final static String TAG="NewActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new);
        // getSupportActionBar can be null when the theme has no action bar; the setTitle call
        // below assumes one exists.
        ActionBar actionBar = getSupportActionBar();
        pdfView=findViewById(R.id.pdfView);
        mContext = NewActivity.this;
        extras = getIntent().getExtras();

        // A launch with no extras skips the block and opens no PDF.
        if (extras != null) {

            // The asset PDF is named after the chosen title
            String coming_data = extras.getString("actionBarTitle");
            Log.d(TAG, "onCreate: The coming data is" + coming_data);
            // The title is the asset file name without its extension, so a missing or renamed
            // asset fails only when the PDF loads.
            coming_data=coming_data+".pdf";
            pdfView.fromAsset(coming_data).load();

        }





        // The same key is read again for the title, so the title shown always matches the PDF that
        // was opened; with no extras there is none.
        String coming_data = extras != null ? extras.getString("actionBarTitle") : null;
        Log.d(TAG, "onCreate: The coming data is" + coming_data);


        actionBar.setTitle(coming_data);

        // The placement id comes from a string resource, and the 50 dp banner height must fit the
        // layout of banner_container.
        adView = new AdView(this, getResources().getString(R.string.banner), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
    }

    @Override
    protected void onDestroy() {
        // The banner holds this activity until it is destroyed.
        adView.destroy();
        super.onDestroy();
    }
}
