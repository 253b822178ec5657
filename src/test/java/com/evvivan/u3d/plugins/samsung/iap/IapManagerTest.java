/*
 * Drives IapManager under Robolectric with a Samsung device, an IAP app that may or may not be
 * installed, and payment results fed back as onActivityResult calls. Unity's messages are read
 * from the log and the list is cumulative, so each test's list begins with the init and service
 * lines, which is why later checks index from 2. The manager is one shared instance, and each test
 * calls init again so setup runs with that test's activity.
 */
package com.evvivan.u3d.plugins.samsung.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.eldatia.PluginsTest;
import com.sec.android.iap.IAPConnector;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.player.UnityPlayer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;

// The tests play the device: a Samsung phone, the IAP app and its service, and the user's answers.
@RunWith(RobolectricTestRunner.class)
public class IapManagerTest {

    Application app;
    ShadowActivity activity;
    /**
     * The same object in every test, so fields such as enabled and iapClient survive from one test
     * to the next until init runs again.
     */
    IapManager manager = IapManager.getInstance();

    @Before
    public void startUnity() {
        app = RuntimeEnvironment.getApplication();
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        activity = shadowOf(UnityPlayer.currentActivity);
        // Each test starts as a Samsung device with INTERNET granted; a test that needs otherwise
        // changes it afterwards.
        ShadowBuild.setManufacturer("samsung");
        shadowOf(app).grantPermissions("android.permission.INTERNET");
    }

    void installIap() {
        PackageInfo info = new PackageInfo();
        // The installed package lets getApplicationInfo find the app, and the registered
        // IAPConnector.Stub lets bindService succeed.
        info.packageName = IapClient.IAP_PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(IapClient.IAP_PACKAGE, "Service"), new IAPConnector.Stub());
    }

    void init() {
        // " coin " is given with spaces, yet the payment test expects purchase("coin") to carry
        // group g2; only coin is consumable.
        manager.init("Iap", "OnIap", "owner", true, new String[] {"gem", " coin "}, new String[] {"g1", "g2"}, new String[] {"coin"});
    }

    ShadowActivity.IntentForResult purchase(String item) {
        manager.purchase(item, "payload-" + item);
        // Drains the looper so the posted purchase has started its activity before the next
        // started one is taken.
        PluginsTest.unityHeard();
        return activity.getNextStartedActivityForResult();
    }

    /**
     * ERROR_STRING is "status " plus the code, so a failure message in Unity shows which status
     * was answered.
     */
    void answer(int requestCode, int resultCode, String item, int status, String resultObject) {
        Intent data = new Intent().putExtra("ITEM_ID", item).putExtra("STATUS_CODE", status)
                .putExtra("ERROR_STRING", "status " + status).putExtra("RESULT_OBJECT", resultObject);
        manager.onActivityResult(requestCode, resultCode, data);
    }

    static String paid(String item) {
        // paid("gem") gives {"mItemId":"gem","mPurchaseId":"P-gem"}, the fields PurchaseResult
        // reads.
        return "{\"mItemId\":\"" + item + "\",\"mPurchaseId\":\"P-" + item + "\"}";
    }

    @Test
    public void initReportsTheBoundService() {
        installIap();
        init();
        // With the app installed and bound, status 0 is reported twice, once as init and once as
        // service.
        assertEquals(Arrays.asList("Iap.OnIap: init;true;0", "Iap.OnIap: service;true;0"), PluginsTest.unityHeard());
    }

    @Test
    public void purchaseOpensThePaymentScreenAndReportsSuccess() {
        installIap();
        init();
        ShadowActivity.IntentForResult screen = purchase("coin");
        // The payment screen is started with request code 19766, which every answer must carry.
        assertEquals(19766, screen.requestCode);
        assertEquals("g2", screen.intent.getStringExtra("ITEM_GROUP_ID"));
        answer(19766, Activity.RESULT_OK, "coin", 0, paid("coin"));
        // Index 2 skips the two init messages; the payload is echoed as given to purchase, and the
        // purchase id comes from the result JSON.
        assertEquals("Iap.OnIap: purchase;succeeded;coin;payload-coin;P-coin", PluginsTest.unityHeard().get(2));
    }

    @Test
    public void receiptOfASuccessfulPurchaseReachesTheServer() throws Exception {
        BlockingQueue<String> received = new ArrayBlockingQueue<>(1);
        // Port 0 lets the system pick a free port, read back for the receipt URL; the one-slot
        // queue carries the body from the server thread to the test.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                received.add(new String(in.readAllBytes(), "UTF-8"));
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            installIap();
            init();
            manager.setReceiptServer("http://127.0.0.1:" + server.getAddress().getPort() + "/receipt");
            purchase("gem");
            answer(19766, Activity.RESULT_OK, "gem", 0, paid("gem"));
            PluginsTest.unityHeard();
            // Waits up to ten seconds, since the body arrives on the server's own thread.
            String body = received.poll(10, TimeUnit.SECONDS);
            // The receipt is the URL-encoded result JSON, and the purchase id P-gem needs no
            // encoding.
            assertTrue(body, body.startsWith("receipt=%7B%22mItemId%22%3A%22gem%22") && body.endsWith("&purchaseId=P-gem"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void missingIapAppIsInstalledThenThePurchaseResumes() {
        init();
        // Without the app installed, the purchase opens the install page with request code 19767
        // instead of the payment screen.
        assertEquals(19767, purchase("gem").requestCode);
        installIap();
        // A successful install result checks support again, after which the pending gem purchase
        // opens the payment screen.
        manager.onActivityResult(19767, Activity.RESULT_OK, null);
        PluginsTest.unityHeard();
        ShadowActivity.IntentForResult screen = activity.getNextStartedActivityForResult();
        assertEquals(19766, screen.requestCode);
        assertEquals("gem", screen.intent.getStringExtra("ITEM_ID"));
    }

    @Test
    public void installCancelledCancelsThePendingPurchase() {
        init();
        purchase("gem");
        manager.onActivityResult(19767, Activity.RESULT_CANCELED, null);
        // The first pair comes from init failing to bind with status 2; cancelling the install
        // adds a second failed pair and then cancels the pending gem purchase.
        assertEquals(Arrays.asList("Iap.OnIap: init;false;2", "Iap.OnIap: service;false;2", "Iap.OnIap: init;false;-1103",
                "Iap.OnIap: service;false;-1103", "Iap.OnIap: purchase;cancelled;gem"), PluginsTest.unityHeard());
    }

    @Test
    public void initFailsOffSamsungAndWithoutInternet() {
        // Off Samsung init reports -1101; on Samsung without INTERNET it reports -9999, and the
        // purchase then fails because purchases are disabled.
        ShadowBuild.setManufacturer("google");
        init();
        // Drains the looper so the first init's messages are logged before the device changes.
        PluginsTest.unityHeard();
        ShadowBuild.setManufacturer("samsung");
        shadowOf(app).denyPermissions("android.permission.INTERNET");
        installIap();
        init();
        manager.purchase("gem", "p");
        assertEquals(Arrays.asList("Iap.OnIap: init;false;-1101", "Iap.OnIap: service;false;-1101", "Iap.OnIap: init;false;-9999",
                "Iap.OnIap: service;false;-9999", "Iap.OnIap: purchase;failed;gem;IAP is not enabled."), PluginsTest.unityHeard());
    }

    @Test
    public void failedCancelledAndOverlappingPurchases() {
        installIap();
        init();
        purchase("gem");
        purchase("coin");
        // coin was asked for while gem was still open, so it failed at once; this gem answer has a
        // failing status and no result object, so the item in the message is empty.
        answer(19766, Activity.RESULT_OK, "gem", 100001, null);
        purchase("coin");
        // RESULT_CANCELED is reported as a cancellation even though a result object is present,
        // and the item is taken from that object.
        answer(19766, Activity.RESULT_CANCELED, "coin", 1, paid("coin"));
        // subList(2, 5) skips the two init messages.
        assertEquals(Arrays.asList("Iap.OnIap: purchase;failed;coin;Another purchase is in process.",
                "Iap.OnIap: purchase;failed;;status 100001", "Iap.OnIap: purchase;cancelled;coin"),
                PluginsTest.unityHeard().subList(2, 5));
    }
}
