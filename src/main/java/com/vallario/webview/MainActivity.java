/*
 * Shows a bundled HTML page in a WebView and adds a banner ad and an interstitial ad to it.
 * onCreate sets up the WebView, then registers a listener that reloads the interstitial after each
 * close, then loads the banner with the same keyword list that requestNewInterstitial uses. The
 * page-finished callback uses the counter_ads field to pace interstitial displays. onKeyDown turns
 * the back key into WebView history navigation, and closes the activity once no history is left.
 */
package com.vallario.webview;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate and read by onKeyDown, so key handling depends on onCreate having run
     * first.
     */
    private WebView web_view;
    private InterstitialAd mInterstitialAd;
    /**
     * Counts finished page loads for the life of this activity instance. It starts at zero and is
     * never reset, so it reads 1 after the first load and 2 after the second.
     */
    private int counter_ads = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        web_view = findViewById(R.id.webView);
        web_view.getSettings().setBuiltInZoomControls(true);
        web_view.getSettings().setSupportZoom(true);
        web_view.loadUrl("file:///android_asset/index.html");
        // A transparent background lets the activity layout show through wherever the page draws
        // nothing.
        web_view.setBackgroundColor(Color.TRANSPARENT);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(this.getResources().getString(R.string.ads_interstitial));
        // Requesting a new ad on each close means the next display uses a freshly requested ad
        // rather than the one just shown.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

        // The load runs asynchronously, so isLoaded on the next line is true only if an ad is
        // already available at that moment.
        requestNewInterstitial();
        if(mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        web_view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Show the interstitial on every second finished page load
                counter_ads++;
                // Example: finished loads 1, 2, 3 and 4 leave the counter at 1, 2, 3 and 4, so
                // only loads 2 and 4 qualify. Even then the ad shows only if it has finished
                // loading.
                if(mInterstitialAd.isLoaded() && counter_ads % 2 == 0) {
                    mInterstitialAd.show();
                }
            }
        });

        AdView mAdView = findViewById(R.id.adView);
        // This is the same keyword set as in requestNewInterstitial, so any change to targeting
        // must be made in both builders.
        AdRequest adRequest = new AdRequest.Builder()
                .addKeyword(" - Serval")
                .addKeyword("- Raccoon")
                .addKeyword("- Elephant")
                .addKeyword("- Orangutan")
                .addKeyword("- Jackalope")
                .addKeyword("- Penguin")
                .addKeyword("- Reindeer")
                .addKeyword("- Turkey")
                .addKeyword("- Doves")
                .addKeyword("- Bat")
                .addKeyword("- Otter ")
                .addKeyword("")
                .addKeyword("How to draw animal. ")
                .addKeyword("How to draw wild life. ")
                .addKeyword("How to draw animal step by step.")
                .addKeyword("How to draw easy animal.")
                .addKeyword("How to draw wild life step by step.")
                .addKeyword("How to draw cartoon animal.")
                .addKeyword("How to draw animal for kid.")
                .addKeyword("how to draw cartoon for kid.")
                .build();
        mAdView.loadAd(adRequest);
    }
    /**
     * Builds a fresh request on each call and starts an asynchronous load into the shared
     * interstitial. It is called once from onCreate and again after every close.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addKeyword(" - Serval")
                .addKeyword("- Raccoon")
                .addKeyword("- Elephant")
                .addKeyword("- Orangutan")
                .addKeyword("- Jackalope")
                .addKeyword("- Penguin")
                .addKeyword("- Reindeer")
                .addKeyword("- Turkey")
                .addKeyword("- Doves")
                .addKeyword("- Bat")
                .addKeyword("- Otter ")
                .addKeyword("")
                .addKeyword("How to draw animal. ")
                .addKeyword("How to draw wild life. ")
                .addKeyword("How to draw animal step by step.")
                .addKeyword("How to draw easy animal.")
                .addKeyword("How to draw wild life step by step.")
                .addKeyword("How to draw cartoon animal.")
                .addKeyword("How to draw animal for kid.")
                .addKeyword("how to draw cartoon for kid.")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key press is handled here; the matching release falls through to the default
        // handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (web_view.canGoBack()) {
                        web_view.goBack();
                    } else {
                        finish();
                    }
                    // Returning true consumes the back key in both branches, so the superclass
                    // handler does not act on it as well.
                    return true;
            }
        }
        // Every other key, and any action other than a press, gets the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
