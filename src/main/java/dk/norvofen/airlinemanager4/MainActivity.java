/*
 * Hosts the game screen full screen, steers a cursor overlay from gamepads and joysticks, forwards
 * deep links to the game page and sends Play Billing purchases to a server for verification.
 * onCreate reads the saved user id from the default shared preferences and either reuses a
 * restored fragment or runs a ShowScreenTask, which is held in pendingTask after state was saved
 * and run in onResume. The input dispatch methods handle gamepad and joystick events through
 * inputOverlay when one is set and pass everything else to the normal handling. On each resume
 * queryPurchases starts a purchase query, with a static flag letting only one start at a time, and
 * verifyPurchase builds a GET URL from the hashed ids, product, currency and productPrices entry.
 * The preference keys "email", "userid", "firstLoad" and "permanentPrivacy" are shared between the
 * save, read and privacy methods.
 */
package dk.norvofen.airlinemanager4;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Choreographer;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.core.view.OneShotPreDrawListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import unnamed.ActionDispatcher;
import unnamed.AchievementStore;
import unnamed.BackPressCallback;
import unnamed.DismissPopupListener;
import unnamed.DialogClickListener;
import unnamed.CursorOverlayController;
import unnamed.GameFragment;
import unnamed.GamesComponent;
import unnamed.PlayerCalls;
import unnamed.PlayerLookupClient;
import unnamed.PlayerResultCallback;
import unnamed.HashUtil;
import unnamed.MessageQueue;
import unnamed.NetworkHelper;
import unnamed.PurchaseAndAdListener;
import unnamed.PurchaseErrorListener;
import unnamed.PurchaseResponseHandler;
import unnamed.ReleaseClickRunnable;
import unnamed.ShowScreenTask;
import unnamed.ScheduledTask;
import unnamed.TaskDispatcher;
import unnamed.SignInPurchaseListener;
import unnamed.StatsManager;
import unnamed.TextUtil;

/**
 * The main activity of the app.
 * It hosts the game fragment in full screen, without the usual Android system bars.
 */

public class MainActivity extends FragmentActivity {

    /**
     * Static, so it is shared by every instance of the activity; queryPurchases starts a query
     * only when it flips this from false to true, and it stays true until it is set back to false.
     */
    public static final AtomicBoolean purchaseCheckRunning = new AtomicBoolean(false);
    /**
     * volatile makes the value written in onCreate visible to code that reads it on another
     * thread.
     */
    public volatile String androidId;
    public BillingClient billingClient;
    public boolean initialized = false;
    public MessageQueue taskQueue;
    public boolean webFragmentAttached = false;
    /**
     * Set in onCreate when the restored fragment in the container is a GameFragment;
     * handleDeeplink scripts it only once its loaded flag is set.
     */
    public GameFragment webFragment; // the game fragment in R.id.fragment_container

    public String userId;
    public String email;
    public CursorOverlayController inputOverlay;

    public final String appVersion = "16";

    public String sessionToken;
    public String currentMode = "default";
    public final PurchaseAndAdListener purchaseAndAdListener = new PurchaseAndAdListener(this);

    public FirebaseAnalytics analytics;
    public MaxRewardedAd rewardedAd;
    public int rewardCount;

    public GoogleApiClient googleApiClient;
    /**
     * Already carries a query string, so verifyPurchase appends each further parameter with "&".
     */
    public final String url = "https://game.example/class/payments/paymentHandler.php?device=android";

    /**
     * One worker thread, so submitted tasks run one at a time in submission order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final HashMap valuesByKey = new HashMap<>();
    public final HashMap extrasByKey = new HashMap<>();
    public final LinkedHashMap orderedValues = new LinkedHashMap<>();

    public String currency;

    /**
     * True from onSaveInstanceState until the next onResume; while it is set, screen changes go to
     * pendingTask instead of running.
     */
    public boolean stateSaved = false;
    /**
     * At most one deferred screen change; a later one replaces it, and onResume runs and clears
     * it.
     */
    public ShowScreenTask pendingTask = null;

    /**
     * Holds only the latest link received before the game page had loaded.
     */
    public String pendingDeeplink;


    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent event) {

        // Copied to a local so every check below uses the same overlay even if the field changes.
        var overlay = this.inputOverlay;

        if (overlay != null) {


            var device = event.getDevice();
            // Events without a known device fall back to the event's own source bits.
            var sources = device != null ? device.getSources() : event.getSource();

            // Masking and comparing with the whole constant requires all of its bits, not just one
            // shared class bit.
            if ((sources & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD
                    ||
                    (sources & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK) {


                // Only move events are consumed here; other gamepad motion actions fall through to
                // the default handling.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {

                    // small stick deflections are treated as no input
                    var x = event.getAxisValue(MotionEvent.AXIS_X);
                    // A dead zone of 0.15: x = 0.1 becomes 0 and leaves the cursor still, while x
                    // = -0.4 is kept.
                    overlay.dragX = Math.abs(x) < 0.15f ? 0f : x;
                    var y = event.getAxisValue(MotionEvent.AXIS_Y);
                    overlay.dragY = Math.abs(y) < 0.15f ? 0f : y;

                    if (overlay.dragX != 0f || overlay.dragY != 0f) {
                        overlay.showCursor();
                        // jumping is set before the frame callback is posted, so later move events
                        // skip posting again until it is cleared.
                        if (overlay.hovering && !overlay.jumping) {
                            overlay.jumping = true;
                            Choreographer.getInstance()
                                    .postFrameCallback(overlay.frameCallback);
                        }
                    }

                    // A hat reports -1, 0 or 1, so comparing with the last value fires one jump per
                    // change. Returning to 0 updates lastX or lastY, so the next press in the same
                    // direction fires again.
                    float dpadX = event.getAxisValue(MotionEvent.AXIS_HAT_X);
                    float dpadY = event.getAxisValue(MotionEvent.AXIS_HAT_Y);
                    if (dpadX != overlay.lastX) {
                        overlay.lastX = dpadX;
                        if (dpadX < -0.5f) overlay.jumpTo("left");
                        else if (dpadX > 0.5f) overlay.jumpTo("right");
                    }

                    if (dpadY != overlay.lastY) {
                        overlay.lastY = dpadY;
                        if (dpadY < -0.5f) overlay.jumpTo("up");
                        else if (dpadY > 0.5f) overlay.jumpTo("down");
                    }
                    // Consumed even when neither stick nor hat changed, so the event never reaches
                    // the default handling.
                    return true;
                }
            }
        }
        return super.dispatchGenericMotionEvent(event);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {

        var overlay = this.inputOverlay;

        if (overlay != null) {


            var keyCode = event.getKeyCode();
            var device = event.getDevice();
            var sources = device != null ? device.getSources() : event.getSource();

            if ((sources & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD
                    || (sources & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK
                    || KeyEvent.isGamepadButton(keyCode)) {

                boolean down = event.getAction() == KeyEvent.ACTION_DOWN;
                boolean up = event.getAction() == KeyEvent.ACTION_UP;
                // Auto-repeat events have a repeat count above zero, so holding a direction or
                // button acts once.
                boolean firstPress = down && event.getRepeatCount() == 0;


                // While the cursor is hidden, the first press of any key but back only reveals it;
                // the key is recorded so its own release is swallowed and does nothing else.
                if (overlay.cursorView.getVisibility() != View.VISIBLE
                        && firstPress
                        && keyCode != KeyEvent.KEYCODE_BACK) {

                    overlay.showCursor();
                    overlay.pointerId = keyCode;
                    return true;
                }

                if (keyCode == overlay.pointerId) {
                    if (up) {
                        // Resetting to -1 lets later presses of the same key act normally.
                        overlay.pointerId = -1;
                        return true;
                    }
                } else {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_UP:
                            if (firstPress) overlay.jumpTo("up");
                            return true;
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            if (firstPress) overlay.jumpTo("down");
                            return true;
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            if (firstPress) overlay.jumpTo("left");
                            return true;
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            if (firstPress) overlay.jumpTo("right");
                            return true;
                        case KeyEvent.KEYCODE_BUTTON_A:
                        case KeyEvent.KEYCODE_DPAD_CENTER:
                            // The press records downTime and sends a down touch; the release sends
                            // the up touch only if a down was sent, and the delayed runnable
                            // follows 150 ms later.
                            if (firstPress) {
                                overlay.touchDown = true;
                                overlay.downTime = SystemClock.uptimeMillis();
                                overlay.sendTouch(MotionEvent.ACTION_DOWN);
                            }
                            if (up && overlay.touchDown) {
                                overlay.touchDown = false;
                                overlay.sendTouch(MotionEvent.ACTION_UP);
                                overlay.webView.postDelayed(new ReleaseClickRunnable(overlay), 150);
                                return true;
                            }
                            return true;
                        case KeyEvent.KEYCODE_BACK:
                        // Back and B act on release only, running the page's back() script.
                        case KeyEvent.KEYCODE_BUTTON_B:
                            if (up) overlay.evaluate("back()", null);
                            return true;
                        default:
                            // Keys with an entry in KEY_NAMES run button('name') on first press;
                            // keys without one, such as volume keys, go to the default handling.
                            String action = CursorOverlayController.KEY_NAMES.get(keyCode);
                            if (action == null) return super.dispatchKeyEvent(event);
                            if (firstPress) overlay.evaluate("button('" + action + "')", null);
                            return true;
                    }
                }
                // Any other gamepad event, including repeats of the key that revealed the cursor,
                // is consumed.
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        var overlay = this.inputOverlay;
        if (overlay != null) {
            var cursorView = overlay.cursorView;
            // Any touch hides the cursor and clears the page's hover state, and the touch itself
            // then passes on unchanged.
            if (cursorView.getVisibility() == View.VISIBLE) {
                cursorView.setVisibility(View.GONE);
                overlay.evaluate("clearHover()", null);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public final void showExitDialog() {
        // The negative button has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Exit AM4?")
                .setMessage("Are you sure you want to close the app?")
                .setPositiveButton("Close AM4", new DialogClickListener(this))
                .setNegativeButton("No", null)
                .show();
    }

    public final void queryPurchases() {
        var bc = this.billingClient;
        // Without a connected billing client nothing happens; onResume calls this again on the
        // next resume.
        if (bc == null || !bc.isReady()) return;

        if (purchaseCheckRunning.compareAndSet(false, true)) {
            bc.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build(),
                    new SignInPurchaseListener(this, 0)
            );
        }
    }

    public final void hideSystemBars() {
        var window = getWindow();
        var decorView = window.getDecorView();
        // androidx picks the implementation for the API level.
        var controller = new WindowInsetsControllerCompat(window, decorView);
        // Bars hidden this way come back for a while on an edge swipe and then hide again.
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }

    public final void verifyPurchase(Purchase purchase) {

        // Email and user id are read from preferences, not from the fields; a key never saved
        // yields null, which string concatenation below turns into "null".
        var prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        var email = prefs.getString("email", null);
        var uid = getSavedUserId();

        var token = purchase.getPurchaseToken();

        List<String> products = purchase.getProducts();
        // Only the first product is used; an empty list sends "UNKNOWN_PRODUCT" as the sku and as
        // the key for the price lookup.
        String product = products.isEmpty() ? "UNKNOWN_PRODUCT" : products.get(0);


        // Each token is the hash of the hash of a fixed prefix joined to the value.
        var useridHash = HashUtil.hash(HashUtil.hash("USER_TOKEN_SALT_PLACEHOLDER" + uid));
        var emailHash = HashUtil.hash(HashUtil.hash("USER_TOKEN_SALT_PLACEHOLDER" + email));

        // Uri.encode percent-encodes the result so characters such as "&" or "=" cannot break the
        // query string.
        var encodedUid = Uri.encode(NetworkHelper.encode(uid));
        var encodedEmail = Uri.encode(NetworkHelper.encode(email));

        var orderId = purchase.getOrderId();
        if (orderId == null) {
            // promo purchases carry no order id, so derive one from the token
            orderId = "Promo:" + HashUtil.hash("PROMO_SALT_PLACEHOLDER" + token);
        }

        // Parameters go out in this order: uid, mode=new, email, useridToken, emailToken, sku,
        // gToken, orderid, currency, currencyAmount; currency and the amount are appended without
        // encoding.
        StringBuilder builder = new StringBuilder();
        TextUtil.appendAll(builder, url, "&uid=", encodedUid, "&mode=new&email=");
        TextUtil.appendAll(builder, encodedEmail, "&useridToken=", useridHash, "&emailToken=");
        TextUtil.appendAll(builder, emailHash, "&sku=", product, "&gToken=");
        var request = builder.append(Uri.encode(token))
                .append("&orderid=").append(Uri.encode(orderId))
                .append("&currency=").append(currency)
                .append("&currencyAmount=").append(productPrices.get(product))
                .toString();


        // The same start time goes to both handlers so either can work out how long the request
        // took.
        long startTime = System.currentTimeMillis();
        var clientRequest = new JsonObjectRequest(
                Request.Method.GET,
                request,
                null,
                new PurchaseResponseHandler(this, startTime, purchase, orderId, product),
                new PurchaseErrorListener(this, startTime, product)
        );

        // A 20-second timeout with zero retries: a slow server reaches the error listener after a
        // single attempt.
        clientRequest.setRetryPolicy(new DefaultRetryPolicy(
                20_000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is off so each verification request goes to the server.
        clientRequest.setShouldCache(false);


        NetworkHelper.enqueue(this, clientRequest);
    }

    public final String productsUrl = "https://game.example/class/payments/app.products.php?device=android&version=16";
    /**
     * Keyed by product id; verifyPurchase reads the amount for the purchased product from here.
     */
    public final HashMap<String, String> productPrices = new HashMap<>();


    public final String getSavedUserId() {
        var prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Null until saveUserId has stored a value.
        return prefs.getString("userid", null);
    }

    public final void handleDeeplink(Intent intent) {
        var uri = intent.getData();
        if (uri == null) return;
        var path = uri.getPath();
        var query = uri.getQuery();
        // For a link with path P and query "id=5", frag is what TextUtil.buildPath makes of P
        // followed by "?id=5"; without a query nothing is appended.
        var frag = TextUtil.buildPath(path)
                .append(query != null ? "?" + query : "")
                .toString();
        GameFragment f = this.webFragment;
        if (f != null && f.loaded) {
            // JSONObject.quote turns frag into a quoted, escaped script string, and the typeof
            // check skips the call on a page without handleDeeplink.
            f.runScript("typeof window.handleDeeplink === 'function' && window.handleDeeplink(" + JSONObject.quote(frag) + ");");
        } else {
            // Until the page has loaded the link is only stored, and a newer link overwrites an
            // older one.
            pendingDeeplink = frag;
        }
    }



    @SuppressLint("InflateParams")
    public void onButtonShowPopupWindowClick(View view) {

        try {
            // inflate the layout of the popup window
            var inflater = (LayoutInflater)
                    getSystemService(LAYOUT_INFLATER_SERVICE);
            // Inflate a custom popup layout
            View popupView =
                    inflater.inflate(R.layout.popup_privacy_link, null);

            var width = ViewGroup.LayoutParams.WRAP_CONTENT;
            var height = ViewGroup.LayoutParams.WRAP_CONTENT;

            // A non-focusable popup leaves key and back input with the activity behind it.
            boolean focusable = false;

            // create the popup window
            var popupWindow =
                    new PopupWindow(popupView, width, height, focusable);


            // show the popup window
            // which view you pass in doesn't matter, it is only used for the
            // window token
            popupWindow.showAtLocation(
                    view,
                    Gravity.CENTER,
                    0, 0);

            // dismiss the popup window when the close button is clicked
            Button btnDismiss =
                    popupView.findViewById(R.id.privacy_close_button);
            // A layout without the close button makes requireNonNull throw, which the catch below
            // logs.
            Objects.requireNonNull(btnDismiss).setOnClickListener(new DismissPopupListener(popupWindow));

        } catch (Exception e) {
            Log.e("MainActivity", "Error showing privacy popup", e);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies when the window is created.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to come before setContentView; Android throws if it is called
        // after content was added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);


        // webFragment is still null here, so a link in the launch intent is stored in
        // pendingDeeplink.
        handleDeeplink(getIntent());


        // lock to portrait when the resources ask for it
        var forcePortrait = getResources().getBoolean(R.bool.force_portrait);
        if (forcePortrait) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        hideSystemBars();

        var uid = getSavedUserId();
        // isEmpty treats both null and "" as no saved user.
        var isNewUser = TextUtils.isEmpty(uid);
        if(!isNewUser) {
            var prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            email = prefs.getString("email",null);
            userId = getSavedUserId();
        }



        boolean restored = false;
        // After recreation the fragment manager has already put back the old fragment, so it is
        // reused instead of adding another one.
        if (savedInstanceState != null) {
            var existing = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (existing instanceof GameFragment) {
                webFragment = (GameFragment) existing;
                webFragmentAttached = true;
                restored = true;
            } else if (existing instanceof LoginFragment && isNewUser) {
                webFragmentAttached = false;
                restored = true;
            }
        }
        if (!restored) {
            // Screen 1 is shown for a saved user and screen 2 when none is saved.
            var task = new ShowScreenTask(this, !isNewUser ? 1 : 2, null);
            // fragment transactions are deferred until resume once the state was saved
            if (!stateSaved) {
                task.run();
            } else {
                pendingTask = task;
            }
        }



        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this));

        var contentView = findViewById(android.R.id.content);
        // The listener runs once, just before the content view is first drawn.
        OneShotPreDrawListener.add(contentView, new TaskDispatcher(15, this, contentView));
    }

    @Override
    public final void onDestroy() {
        var ts = this.taskQueue;
        if (ts != null) {
            // Marking the queue closed and clearing it drops pending items; the field is nulled
            // afterwards.
            ts.closed = true;
            ts.pending.clear();
            this.taskQueue = null;
        }
        var achievementStore = AchievementStore.getInstance(this);
        achievementStore.enqueue(new TaskDispatcher(25, achievementStore, this));
        var stats = StatsManager.getInstance(this);
        stats.runOnMainThread(new TaskDispatcher(28, stats, this));
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent instead of the launch one.
        setIntent(intent);
        handleDeeplink(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Once resumed, screen changes can run again, so a change deferred while state was saved
        // runs now and is then cleared.
        stateSaved = false;
        ShowScreenTask task = pendingTask;
        if (task != null) {
            task.run();
            pendingTask = null;
        }
        hideSystemBars();
        // Purchases are checked on every resume; the static flag keeps queries from overlapping.
        queryPurchases();
        var achievementStore = AchievementStore.getInstance(this);
        achievementStore.enqueue(new ScheduledTask(achievementStore, 7));
        var stats = StatsManager.getInstance(this);
        stats.runOnMainThread(new ScheduledTask(stats, 8));

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        stateSaved = true;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // When focus returns, for example after the exit dialog, the bars are hidden again.
            hideSystemBars();
        }
    }

    public final void logResponseFailure(String product, String response) {
        Bundle params = new Bundle();
        params.putString("UserID", this.getSavedUserId());
        params.putString("product", product);
        // Long responses are cut to their first 100 characters: a 250-character body logs
        // characters 0 to 99.
        params.putString("response", response.length() > 100 ? response.substring(0, 100) : response);
        this.analytics.logEvent("onResponseFailed", params);
    }



    /**
     * apply() writes to disk in the background. getSavedUserId and other reads see the new value at
     * once.
     */
    public final void saveEmail(String email) {
        var prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        var p = prefs.edit();
        p.putString("email", email);
        p.apply();
    }

    /**
     * Same store and key that getSavedUserId reads.
     */
    public final void saveUserId(String uid) {
        var prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        var p = prefs.edit();
        p.putString("userid", uid);
        p.apply();
    }

    /** Extra query parameters some builds add to the game URL; this build adds none. */
    public boolean hasExtraParam = false;
    /**
     * Empty together with hasExtraParam false, so no extra query text is added.
     */
    public String extraQuery = "";

    public int firstLoad;
    public int permanentPrivacy;

    /**
     * The sign-in screen's way into the game: the given email and user id are kept (the caller
     * has saved them) and the game screen opens.
     */
    public final void startGame(String email, String userId) {
        // Only the fields are set here; the values are not written to preferences.
        this.email = email;
        this.userId = userId;
        var task = new ShowScreenTask(this, 1, null);
        if (!stateSaved) {
            task.run();
        } else {
            pendingTask = task;
        }
    }

    /** Asks Play Games for the signed-in player's name; null without one. */
    public final void getGPGLogin(PlayerResultCallback callback) {
        // The lookup runs asynchronously, and the callback gets the result through
        // ActionDispatcher when the task completes.
        new PlayerLookupClient(GamesComponent.from(getApplication()), 18)
                .load(PlayerCalls.CURRENT_PLAYER)
                .addOnCompleteListener(new ActionDispatcher(callback, 4));
    }

    /**
     * Reads whether this is the first start (which is then recorded) and whether the privacy
     * notice is to show on every start.
     */
    public final void checkPrivacyIsPermanent() {
        var prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // A key never written reads as 1, so the first call reports a first load; 0 is then
        // stored, so every later call reads 0.
        firstLoad = prefs.getInt("firstLoad", 1);
        permanentPrivacy = prefs.getInt("permanentPrivacy", 0);
        prefs.edit().putInt("firstLoad", 0).apply();
    }

    /**
     * Returns the value read by the last checkPrivacyIsPermanent call, or 0 before any call.
     */
    public final int isFirstLoad() {
        return firstLoad;
    }

    public final int isPermanentPrivacy() {
        return permanentPrivacy;
    }

}
