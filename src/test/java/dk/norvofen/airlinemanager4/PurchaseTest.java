/*
 * Exercises in-app purchases end to end. A PaymentServer started for each test lists products and
 * verifies tokens, and NetworkHelper is pointed at it through a system property. PlayStore holds
 * the store's products and purchases. Purchases are made through the page's bridge, or placed in
 * PlayStore before a start or resume for the activity to pick up. Outcomes show in what PlayStore
 * reports as owned or consumed, in the server's verified tokens, in the last script run on the
 * game WebView, or in an onResponseFailed analytics event.
 */
package dk.norvofen.airlinemanager4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.util.Pair;

import com.android.billingclient.api.PlayStore;
import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import paymentserver.PaymentServer;
import unnamed.GameFragment;
import unnamed.JsBridge;
import unnamed.NetworkHelper;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private PaymentServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        // The server knows only points_100 and points_500. PlayStore prices are given in micros,
        // so 990_000 is €0.99.
        server = new PaymentServer("points_100", "points_500").start();
        // This is set before any test starts the activity, so its network calls reach this
        // server's base URL.
        System.setProperty(NetworkHelper.SERVER_SETTING, server.baseUrl());
        PlayStore.addProduct("points_100", 990_000, "EUR", "€0.99");
        PlayStore.addProduct("points_500", 3_990_000, "EUR", "€3.99");
        AppHost.storeUser("pilot@example.com");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Starts the activity and loads the page, then waits until valuesByKey has two entries before
     * a test goes on.
     */
    private void start() throws Exception {
        controller = AppHost.start();
        activity = controller.get();
        AppHost.loadPage();
        AppHost.await(() -> activity.valuesByKey.size() == 2);
    }

    private static String lastScript() {
        return shadowOf(GameFragment.instanceRef.get()).getLastEvaluatedJavascript();
    }

    /**
     * Returns the bundle of the first analytics event named onResponseFailed, or null if none was
     * logged; the tests read it as the report of a failed verification.
     */
    private Bundle failure() {
        for (Pair<String, Bundle> event : FirebaseAnalytics.getInstance(activity).events) {
            if (event.first.equals("onResponseFailed")) return event.second;
        }
        return null;
    }

    /**
     * The currency comes from the product details. The bridge's setProductPrices makes the
     * activity call a guarded window.setProductPrices with an object that maps each product id to
     * its formatted price.
     */
    @Test
    public void pricesOfTheServersProductsReachThePage() throws Exception {
        start();
        assertEquals("EUR", activity.currency);
        assertTrue(activity.productPrices.containsKey("points_500"));
        ((JsBridge) shadowOf(GameFragment.instanceRef.get()).getJavascriptInterface("Android")).setProductPrices();
        AppHost.idle();
        String script = lastScript();
        assertTrue(script, script.startsWith("typeof window.setProductPrices === 'function' && window.setProductPrices({"));
        assertTrue(script, script.contains("\"points_100\":\"€0.99\"") && script.contains("\"points_500\":\"€3.99\""));
    }

    /**
     * PlayStore.paid stays false here, so buying through the bridge must leave nothing owned and
     * send no token to the server.
     */
    @Test
    public void unpaidFlowBuysNothing() throws Exception {
        start();
        ((JsBridge) shadowOf(GameFragment.instanceRef.get()).getJavascriptInterface("Android")).buyProduct("points_100");
        AppHost.idle();
        assertTrue(PlayStore.owned().isEmpty());
        assertTrue(server.verifiedTokens().isEmpty());
    }

    /**
     * With paid set, the purchase is owned, its token is verified by the server, and it is then
     * consumed; the test waits on consumption rather than idling. The page is then shown
     * closePop() and a popup call carrying the purchase's order id.
     */
    @Test
    public void boughtProductIsVerifiedConsumedAndShown() throws Exception {
        start();
        PlayStore.paid = true;
        ((JsBridge) shadowOf(GameFragment.instanceRef.get()).getJavascriptInterface("Android")).buyProduct("points_100");
        AppHost.idle();
        Purchase bought = PlayStore.owned().get(0);
        AppHost.await(() -> PlayStore.consumed().contains(bought.getPurchaseToken()));
        assertEquals(bought.getPurchaseToken(), server.verifiedTokens().get(0));
        AppHost.idle();
        assertEquals("closePop(); popup('increase_callback_new.php?mode=android&orderID=" + bought.getOrderId() + "','Increase');",
                lastScript());
        assertNull(failure());
    }

    /**
     * On resume the existing purchases are checked. The PURCHASED token-1 is verified, consumed
     * and shown with orderID=GPA.1. The PENDING token-2 is left alone, which is why one purchase
     * stays owned.
     */
    @Test
    public void pendingPurchaseIsVerifiedOnResume() throws Exception {
        start();
        PlayStore.addPurchase("points_500", "token-1", "GPA.1", Purchase.PurchaseState.PURCHASED);
        PlayStore.addPurchase("points_500", "token-2", "GPA.2", Purchase.PurchaseState.PENDING);
        controller.pause().resume();
        AppHost.await(() -> PlayStore.consumed().contains("token-1"));
        AppHost.idle();
        assertTrue(lastScript().contains("orderID=GPA.1'"));
        assertEquals(1, PlayStore.owned().size());
    }

    /**
     * token-1 is verified and consumed at start; adding it again and resuming makes the server see
     * it a second time. It is still consumed, but the page gets a different script starting with
     * canShowSim = 1; instead of the order popup, and no failure is logged.
     */
    @Test
    public void tokenVerifiedTwiceIsConsumedWithoutTellingThePage() throws Exception {
        PlayStore.addPurchase("points_500", "token-1", "GPA.1", Purchase.PurchaseState.PURCHASED);
        start();
        AppHost.await(() -> PlayStore.consumed().contains("token-1"));
        AppHost.idle();
        String shown = lastScript();
        PlayStore.addPurchase("points_500", "token-1", "GPA.1", Purchase.PurchaseState.PURCHASED);
        controller.pause().resume();
        AppHost.await(() -> PlayStore.owned().isEmpty());
        AppHost.idle();
        assertNotEquals(shown, lastScript());
        assertTrue(lastScript().startsWith("canShowSim = 1;"));
        assertNull(failure());
    }

    /**
     * points_900 exists in PlayStore but not on the server, so verification is refused. The
     * failure event carries the product, the stored user as UserID and the server's response text.
     * The purchase stays owned.
     */
    @Test
    public void refusedVerificationIsReported() throws Exception {
        PlayStore.addProduct("points_900", 9_990_000, "EUR", "€9.99");
        PlayStore.addPurchase("points_900", "token-9", "GPA.9", Purchase.PurchaseState.PURCHASED);
        start();
        AppHost.await(() -> failure() != null);
        assertEquals("points_900", failure().getString("product"));
        assertEquals("pilot@example.com", failure().getString("UserID"));
        assertTrue(failure().getString("response").contains("Unknown product"));
        assertEquals(1, PlayStore.owned().size());
    }

    /**
     * The server is stopped after start, so the next verification cannot connect. This is reported
     * through the same onResponseFailed event, and the purchase again stays owned.
     */
    @Test
    public void unreachableServerIsReportedLikeARefusal() throws Exception {
        start();
        server.stop();
        PlayStore.addPurchase("points_100", "token-3", "GPA.3", Purchase.PurchaseState.PURCHASED);
        controller.pause().resume();
        AppHost.await(() -> failure() != null);
        assertEquals("points_100", failure().getString("product"));
        assertEquals(1, PlayStore.owned().size());
    }
}
