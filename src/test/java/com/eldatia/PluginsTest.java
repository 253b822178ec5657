/*
 * Runs each Unity plug-in under Robolectric and checks what it reports: messages to Unity, read
 * back from the log tag "Unity" in the form "Object.Method: text", and the Flurry agent's own log
 * lines. logs drains the main looper before reading, so work the plug-ins posted there has run and
 * its output is counted. Each test first installs a new activity as UnityPlayer.currentActivity.
 * The expected lists fix both the message text and the order in which results arrive.
 */
package com.eldatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.eldatia.admob.GoogleAdsListener;
import com.eldatia.admob.GoogleAdsProxy;
import com.eldatia.amazonads.AmazonAdsListener;
import com.eldatia.amazonads.AmazonAdsProxy;
import com.eldatia.flurry.FlurryAdsProxy;
import com.eldatia.flurry.FlurryProxy;
import com.eldatia.hal.HALUtils;
import com.eldatia.mmedia.MillenialAdsProxy;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PluginsTest {

    public static List<String> logs(String tag) {
        // Idling runs every runnable posted to the main looper, such as handler posts, before the
        // log is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns every message logged under the tag since the test began, not only new ones, so
        // callers that only want the looper drained call it and ignore the list.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    public static List<String> unityHeard() {
        return logs("Unity");
    }

    @Before
    public void startUnity() {
        // Plug-ins read UnityPlayer.currentActivity, so each test gets a newly created one.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void admobInterstitialIsShownAndDismissed() {
        GoogleAdsProxy.showAd("unit-1", "Ads", "OnAd");
        assertEquals(Arrays.asList("Ads.OnAd: successful"), unityHeard());
    }

    @Test
    public void admobFailsOnFailedLoadAndOnLeavingTheApp() {
        // The expected order puts the leave message first, so the failed load's report is only
        // logged after the later onLeaveApplication call.
        GoogleAdsProxy.showAd("", "Ads", "OnAd");
        new GoogleAdsListener(null, "Ads", "OnLeave").onLeaveApplication(null);
        assertEquals(Arrays.asList("Ads.OnLeave: unsuccessful", "Ads.OnAd: unsuccessful"), unityHeard());
    }

    @Test
    public void admobIgnoresAnAdItWasNotBuiltWith() {
        // An ad other than the one the listener was built with gets no message at all.
        new GoogleAdsListener(null, "Ads", "OnAd").onReceiveAd(new com.google.ads.Ad() { });
        assertEquals(Arrays.asList(), unityHeard());
    }

    @Test
    public void amazonBannerLoads() {
        AmazonAdsProxy.prepSDK("app-key", "Ads", "OnAd");
        AmazonAdsProxy.showAd();
        assertEquals(Arrays.asList("Ads.OnAd: successful"), unityHeard());
    }

    @Test
    public void amazonFailureIsLoggedAndSent() {
        // An empty app key makes the load fail; besides the Unity message, exactly one line is
        // logged under the listener class's toString text as tag.
        AmazonAdsProxy.prepSDK("", "Ads", "OnAd");
        AmazonAdsProxy.showAd();
        assertEquals(Arrays.asList("Ads.OnAd: unsuccessful"), unityHeard());
        assertEquals(1, logs(AmazonAdsListener.class.toString()).size());
    }

    @Test
    public void flurrySessionLogsEventsWithTheirParameters() {
        FlurryProxy.PrepSDK("api-key");
        // The first event's parameters print as a map, level=3, while the second has none and
        // prints the bare id.
        FlurryProxy.logEvents("[{\"eventId\":\"win\",\"parameters\":{\"level\":3}},{\"eventId\":\"quit\"}]");
        FlurryProxy.StopSDK();
        assertEquals(Arrays.asList("session started: api-key", "event: win {level=3}", "event: quit",
                "session ended: api-key"), logs("FlurryAgent"));
    }

    @Test
    public void flurryStopsLoggingAtTheFirstBadEvent() {
        FlurryProxy.PrepSDK("api-key");
        // The second event lacks eventId, so logging stops there and "c" never appears; an empty
        // parameters object still gives the bare "event: a".
        FlurryProxy.logEvents("[{\"eventId\":\"a\",\"parameters\":{}},{\"parameters\":{}},{\"eventId\":\"c\"}]");
        // Truncated JSON logs nothing, and no StopSDK means no "session ended" line.
        FlurryProxy.logEvents("[{\"eventId\":");
        assertEquals(Arrays.asList("session started: api-key", "event: a"), logs("FlurryAgent"));
    }

    @Test
    public void flurryFullScreenAdIsFetchedShownAndClosed() {
        FlurryAdsProxy.prepSDK("space", "Ads", "OnAd");
        FlurryAdsProxy.showAd();
        assertEquals(Arrays.asList("Ads.OnAd: successful"), unityHeard());
    }

    @Test
    public void flurryFailsToFetchAndToRender() {
        FlurryAdsProxy.prepSDK("", "Ads", "OnAd");
        FlurryAdsProxy.showAd();
        // An empty space fails the fetch, and showing with nothing fetched fails to render, so two
        // failures are heard.
        assertEquals(Arrays.asList("Ads.OnAd: unsuccessful", "Ads.OnAd: unsuccessful"), unityHeard());
    }

    @Test
    public void millennialInterstitialIsFetchedShownAndClosed() {
        MillenialAdsProxy.prepSDK("apid", "Ads", "OnAd");
        // The fetch only runs once the main looper is idled, so readiness is checked after that.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MillenialAdsProxy.adReady());
        MillenialAdsProxy.showAd();
        assertEquals(Arrays.asList("Ads.OnAd: successful"), unityHeard());
    }

    @Test
    public void millennialFailedRequestIsNotReady() {
        MillenialAdsProxy.prepSDK("", "Ads", "OnAd");
        // unityHeard idles the looper, which runs the failed request before adReady is checked.
        assertEquals(Arrays.asList("Ads.OnAd: unsuccessful"), unityHeard());
        assertFalse(MillenialAdsProxy.adReady());
    }

    @Test
    public void millennialIsNotReadyBeforeTheFetchIsPosted() throws Exception {
        // Clears the static interstitial by reflection so the test starts as if no ad had ever
        // been prepared.
        Field interstitial = MillenialAdsProxy.class.getDeclaredField("interstitial");
        interstitial.setAccessible(true);
        interstitial.set(null, null);
        assertFalse(MillenialAdsProxy.adReady());
        // Showing with nothing prepared sends nothing to Unity.
        MillenialAdsProxy.showAd();
        MillenialAdsProxy.prepSDK("apid", "Ads", "OnAd");
        // The looper has not been idled yet, so the posted fetch has not run and the ad is still
        // not ready.
        assertFalse(MillenialAdsProxy.adReady());
        assertEquals(Arrays.asList(), unityHeard());
    }

    /**
     * Records the argument of moveTaskToBack instead of moving the task, so backgroundApp's call
     * can be checked.
     */
    public static class TaskActivity extends Activity {
        Boolean movedNonRoot;

        @Override
        public boolean moveTaskToBack(boolean nonRoot) {
            movedNonRoot = nonRoot;
            return true;
        }
    }

    @Test
    public void deviceHelpers() {
        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        // With Canada French as the default locale, getLanguage is expected to give only the
        // language part, "fr".
        Locale.setDefault(Locale.CANADA_FRENCH);
        assertEquals("1.0", HALUtils.getRevisionNo());
        assertEquals("com.eldatia.unityplugins", HALUtils.getPackageName());
        assertEquals("fr", HALUtils.getLanguage());
        HALUtils.backgroundApp();
        assertEquals(true, activity.movedNonRoot);
    }
}
