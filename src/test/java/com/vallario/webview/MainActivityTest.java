/*
 * Robolectric tests that drive MainActivity through its WebView, back key, banner and
 * interstitial, and check the results. JUnit builds a new instance for each test, so the fields
 * give every test its own activity, built only as far as create(). Ad loads in the stub
 * interstitial complete only when the main looper runs, so the tests idle the looper before an ad
 * can count as loaded.
 */
package com.vallario.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String PAGE = "file:///android_asset/index.html";
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
    private final WebView webView = activity.findViewById(R.id.webView);

    @Test
    public void opensTheBundledPage() {
        assertEquals(PAGE, webView.getUrl());
        assertTrue(webView.getSettings().getBuiltInZoomControls());
        assertTrue(webView.getSettings().supportZoom());
        assertEquals(Color.TRANSPARENT, shadowOf(webView).getBackgroundColor());
    }

    @Test
    public void backWalksThePageHistoryThenFinishes() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Two history entries give one back step: the first back returns to PAGE, and the second,
        // with no history left, finishes the activity.
        shadowOf(webView).pushEntryToHistory(PAGE);
        shadowOf(webView).pushEntryToHistory(PAGE + "#next");
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(PAGE, webView.getUrl());
        assertFalse(activity.isFinishing());
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerLoadsTheKeywords() {
        AdView adView = activity.findViewById(R.id.adView);
        assertEquals(20, adView.getRequest().getKeywords().size());
        assertEquals("- Raccoon", adView.getRequest().getKeywords().get(1));
    }

    @Test
    public void interstitialShowsOnEverySecondFinishedPage() {
        // This reads the private field by name, so renaming that field in MainActivity breaks this
        // test.
        InterstitialAd interstitial = ReflectionHelpers.getField(activity, "mInterstitialAd");
        assertEquals(activity.getString(R.string.ads_interstitial), interstitial.getAdUnitId());
        assertFalse(interstitial.isLoaded());
        // Idling runs the load posted during create(), so the ad is loaded before any page
        // finishes.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(webView).getWebViewClient().onPageFinished(webView, PAGE);
        // The first finished page leaves the loaded ad unshown.
        assertTrue(interstitial.isLoaded());
        // Shown on the second: its close requests the next ad.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, PAGE);
        // show() clears the flag, and the replacement load stays queued until the looper idles
        // again.
        assertFalse(interstitial.isLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(interstitial.isLoaded());
    }
}
