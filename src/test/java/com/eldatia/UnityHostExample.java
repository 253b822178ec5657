/*
 * Has no assertions, so it fails only if a call throws; its result is the printed output. The
 * unityHeard calls partway through serve only to drain the main looper so posted work, such as the
 * Millennial fetch and the IAP setup, runs before the next step.
 */
package com.eldatia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.eldatia.admob.GoogleAdsProxy;
import com.eldatia.amazonads.AmazonAdsProxy;
import com.eldatia.flurry.FlurryAdsProxy;
import com.eldatia.flurry.FlurryProxy;
import com.eldatia.gt.GTProxy;
import com.eldatia.hal.HALUtils;
import com.eldatia.mmedia.MillenialAdsProxy;
import com.evvivan.u3d.plugins.samsung.iap.IapManager;
import com.sec.android.iap.IAPConnector;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

// The example: plays Unity's part, calling each plug-in with sample values, then prints what Unity
// heard. Run it with: mvn -B test -Dtest=UnityHostExample
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void playUnity() {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        GoogleAdsProxy.showAd("admob-unit", "AdMob", "OnAdResult");
        AmazonAdsProxy.prepSDK("amazon-app-key", "Amazon", "OnAdResult");
        AmazonAdsProxy.showAd();
        FlurryProxy.PrepSDK("flurry-api-key");
        FlurryProxy.logEvents("[{\"eventId\":\"level_won\",\"parameters\":{\"level\":3}},{\"eventId\":\"quit\"}]");
        FlurryProxy.StopSDK();
        FlurryAdsProxy.prepSDK("fullscreen-space", "FlurryAds", "OnAdResult");
        FlurryAdsProxy.showAd();
        MillenialAdsProxy.prepSDK("mm-apid", "Millennial", "OnAdResult");
        // Drains the looper so the posted Millennial fetch has run before adReady is checked.
        PluginsTest.unityHeard();
        if (MillenialAdsProxy.adReady()) MillenialAdsProxy.showAd();
        GTProxy.init("Gamepads", "OnGamepad");
        GTProxy.shutdown();
        System.out.println("HALUtils: revision " + HALUtils.getRevisionNo() + ", package " + HALUtils.getPackageName()
                + ", language " + HALUtils.getLanguage());
        HALUtils.backgroundApp();

        // The device: a Samsung phone with the IAP app and its service. The user cancels the payment.
        ShadowBuild.setManufacturer("samsung");
        // Without this grant init reports failure, as IapManagerTest checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.INTERNET");
        PackageInfo iapApp = new PackageInfo();
        iapApp.packageName = "com.sec.android.iap";
        // Installing the package makes the IAP app count as installed, and registering an
        // IAPConnector.Stub lets the bind made by checkSupport succeed, so init reports status 0.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(iapApp);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(iapApp.packageName, "IAPService"), new IAPConnector.Stub());
        IapManager iap = IapManager.getInstance();
        // gem_pack belongs to group gems, which the purchase looks up by index; no item is
        // consumable.
        iap.init("Shop", "OnIapResult", "owner-id", true, new String[] {"gem_pack"}, new String[] {"gems"}, new String[0]);
        // Lets setup's posted work finish before the purchase is made.
        PluginsTest.unityHeard();
        iap.purchase("gem_pack", "order-1");
        PluginsTest.unityHeard();
        // 19766 is the request code the payment screen is started with, as IapManagerTest asserts;
        // RESULT_CANCELED with this data reaches Unity as a cancellation of gem_pack.
        iap.onActivityResult(19766, Activity.RESULT_CANCELED, new Intent().putExtra("ITEM_ID", "gem_pack").putExtra("STATUS_CODE", 1));

        PluginsTest.logs("FlurryAgent").forEach(log -> System.out.println("Flurry: " + log));
        // Printed last, so every result, including the cancellation, is in the list.
        PluginsTest.unityHeard().forEach(message -> System.out.println("Unity heard " + message));
    }
}
