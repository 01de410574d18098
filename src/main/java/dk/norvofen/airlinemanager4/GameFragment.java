/*
 * Runs the game as a web page inside a WebView and links it to the hosting MainActivity.
 * onCreateView builds the start URL from the app version, a platform flag, an optional login
 * argument and a one-time preferred language. It then appends the encrypted and hashed user
 * identity and the push token, and loads the page. The page calls native code through the Android
 * JavaScript interface for purchases, videos, the offerwall, achievements, backstack entries and
 * sign-out. Native code sends events back into the page by loading javascript: URLs. Tapjoy
 * placement state lives in tjPlacement, which initPlacement creates and onContentDismiss requests
 * again.
 */
package dk.norvofen.airlinemanager4;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.google.android.exoplayer2.source.TapjoySetupCallback;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;
import com.yandex.metrica.DialogRunnable;

import dk.norvofen.airlinemanager4.utils.Java_AES_Cipher;
import dk.norvofen.airlinemanager4.utils.Statics;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class GameFragment extends Fragment implements TJPlacementListener {

    private View rootView;
    /**
     * Static and overwritten on every onCreateView, so all instances and the static
     * showPurchaseSuccess share the most recently inflated WebView.
     */
    public static WebView webview;
    private GameWebViewClient webViewClient;
    private int mProgressStatus;
    private Handler mHandler = new Handler();
    String priceInject;
    String backPressResult = "0";
    MainActivity ma;
    private String mainUrl = "https://game.example/?gameType=app&device=android&version=";
    RelativeLayout nativeLoading;
    private boolean firstLoad = false;


    TJPlacement tjPlacement;

    /*********************TAPJOY INTEGRATION*********************/
    public static void initPlacement(GameFragment fragment) {
        fragment.initPlacement();
    }

    /**
     * The placement is created in any case, but content is requested only if the Tapjoy SDK is
     * already connected. tjPlacement stays null until this runs, and showOfferwall depends on it.
     */
    private void initPlacement() {
        tjPlacement = Tapjoy.getPlacement(TapjoyManager.getInstance(ma).getPlacementName(), this);
        if (Tapjoy.isConnected())
            tjPlacement.requestContent();
    }

    @Override
    public void onRequestSuccess(TJPlacement tjPlacement) {
        Log.d("TAPJOY","REQUEST SUCCESS");
    }

    @Override
    public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
        Log.e("TAPJOY","REQUEST FAIL " + tjError.message);
    }

    @Override
    public void onContentReady(TJPlacement tjPlacement) {
        Log.d("TAPJOY","CONTENT READY");
    }

    @Override
    public void onContentShow(TJPlacement tjPlacement) {
        Log.d("TAPJOY","CONTENT SHOW");
    }

    @Override
    public void onContentDismiss(TJPlacement tjPlacement) {
        Log.d("TAPJOY","CONTENT DISMISS");
        // Uses the field rather than the parameter, so new offerwall content is requested as soon
        // as the current content is dismissed.
        this.tjPlacement.requestContent();
    }

    @Override
    public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s) {

    }

    @Override
    public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s, int i) {

    }

    @Override
    public void onClick(TJPlacement tjPlacement) {

    }
    /*********************END TAPJOY INTEGRATION*********************/


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_game, container, false);
        ma = (MainActivity) getActivity();
        // A local variable shadows the field, so the field keeps the bare base URL and each call
        // rebuilds the URL from it.
        String mainUrl = this.mainUrl + ma.appVersion;
        if (ma.isPC) {
            mainUrl += "&gpg=true";
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            String attached = bundle.getString("attached", null);
            if (attached != null) {
                // Only the "login" argument changes the URL. It replaces the game page with the
                // login page and drops the version and platform parameters built above. The
                // language and identity parameters are still appended below.
                if (!attached.equals("bonus")) {
                    if(attached.equals("login")){
                        Toast.makeText(FacebookSdk.getApplicationContext(), "LOGIN", Toast.LENGTH_LONG).show();
                        mainUrl = "https://login.example/weblogin/appLogin.php?gameType=app";
                    }
                }
            }
        }

        PackageInfo pInfo = null;
        String version;
        try {
            // If the version lookup fails, the failure is only logged and the version label keeps
            // its layout text.
            pInfo = FacebookSdk.getApplicationContext().getPackageManager().getPackageInfo(FacebookSdk.getApplicationContext().getPackageName(), 0);
            version = pInfo.versionName;
            TextView versionText = rootView.findViewById(R.id.versionText);
            versionText.setText("V " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Created once per fragment instance and reused if the view is created again.
        if (webViewClient == null) {
            webViewClient = new GameWebViewClient(this);
        }

        nativeLoading = rootView.findViewById(R.id.nativeLoadingScreen);
        webview = rootView.findViewById(R.id.webView);
        webview.setWebViewClient(webViewClient);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        String uid;
        String email;
        //need to add uids to the URL
        uid = ma.login_uid;
        email = ma.login_email;

        //hash it
        String uid_token = Statics.md5(Statics.md5("YOUR_TOKEN_SALT" + uid));
        String mail_token = Statics.md5(Statics.md5("YOUR_TOKEN_SALT" + email));

        WebAppInterface webAppInterface = new WebAppInterface();
        // Registered under the name Android, so page scripts call these methods as
        // Android.methodName(...).
        webview.addJavascriptInterface(webAppInterface, "Android");

        webview.getSettings().setDomStorageEnabled(true);
        //add support for preferred language
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext());
        // Defaults mean a fresh install reads firstLaunch as "yes" and the language as "DEFAULT".
        String firstLaunch = sharedPreferences.getString("firstLaunch","yes");
        String preferredLang = sharedPreferences.getString("preferred_language","DEFAULT");

        // The flag becomes "no" only when a non-default language exists. Until a language is
        // chosen every launch checks again, and once the flag is set the language is added only
        // that one time.
        if(firstLaunch.equals("yes") && !preferredLang.equals("DEFAULT")){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("firstLaunch","no");
            editor.apply();

            mainUrl += "&lang=" + preferredLang;

            Log.e("Language",preferredLang);
        }

        String encryptedEmail = Java_AES_Cipher.encrypt(email);
        String encryptedUid = Java_AES_Cipher.encrypt(uid);

        // The encrypted values go into query parameters, so they are URL-encoded here; the FCM
        // token below is appended as it is.
        encryptedEmail = Uri.encode(encryptedEmail);
        encryptedUid = Uri.encode(encryptedUid);

        Log.e("URL", mainUrl);
        webview.loadUrl(mainUrl + "&uid=" + encryptedUid + "&uid_token=" + uid_token + "&android_account=" + encryptedEmail + "&mail_token=" + mail_token + "&FCM=" + ma.FCMtoken);
        webview.setFocusableInTouchMode(true);
        webview.setFocusable(true);
        webview.getSettings().setAllowContentAccess(true);
        webview.getSettings().setAllowFileAccess(true);

        webview.setHapticFeedbackEnabled(true);
        webview.setClickable(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.requestFocus();



        //TAPJOY INIT
        Tapjoy.setActivity(getActivity());

        TapjoyManager.getInstance(ma).setupTapjoy(new TapjoySetupCallback(this,19));


        return rootView;
    }

    public void videoReward(int type) {
        // Math.random() times 999, plus type, truncated to an int. For type 0 this gives 0 to 998,
        // and a type of 2 gives 2 to 1000.
        int randomAd = (int)((Math.random() * (999 - 0)) + type);

        String randomHash = "";
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            // The hash is SHA-256 over the number followed by the salt constant, written as
            // lowercase hex.
            String text = randomAd + "YOUR_VIDEO_SALT";
            md.update(text.getBytes("UTF-8")); // Change this to "UTF-16" if needed
            byte[] digest = md.digest();
            StringBuilder hexString = new StringBuilder();

            for (int i = 0; i < digest.length; i++) {
                String hex = Integer.toHexString(0xff & digest[i]);
                // Integer.toHexString drops leading zeros, so single-digit bytes are padded; for
                // example 0x0a becomes "0a" rather than "a".
                if(hex.length() == 1) hexString.append('0');
                hexString.append(hex);
            }

            randomHash = hexString.toString();

        }catch(NoSuchAlgorithmException | UnsupportedEncodingException e) {
        }

        // If hashing threw, randomHash stays empty and is still sent in the request below.
        Log.e("Video",randomHash);

        // A videoType of 0 reports to yodo.php with reward=1. Positive values go to yodo_cap.php
        // with the type as the reward. Negative values send nothing.
        if(ma.videoType == 0) {
            webview.loadUrl("javascript:(function() { Ajax('yodo.php?reward=1&ad=" + randomAd + "&adH=" + randomHash + "','runme','')})()");
        } else if (ma.videoType > 0){
            webview.loadUrl("javascript:(function() { Ajax('yodo_cap.php?reward=" + ma.videoType + "&ad=" + randomAd + "&adH=" + randomHash + "','runme','')})()");
        }

    }

    public class WebAppInterface {
        @JavascriptInterface
        public void webviewScroll() {
            // JavaScript interface methods are not called on the UI thread, so the scroll is
            // posted to the WebView.
            webview.post(() -> webview.scrollTo(0, 0));
        }

        @JavascriptInterface
        public void backPressResponse(String result) {
            // Any answer other than "1" makes the activity show its exit prompt.
            if (!result.equals("1")) {
                ma.buildExitPrompt();
            }
        }

        @JavascriptInterface
        public void setAppUserid(String id) {
            ma.setAppUserid(id);
        }

        @JavascriptInterface
        public void addBackstack(String type, String config) {
            addToBackstack(type, config, "pop");
        }

        @JavascriptInterface
        public void setProductPrices() {
            injectProducts();
        }

        @JavascriptInterface
        public void buyProduct(String skuID) {
            ma.launchPurchaseWindow(ma.iapSkus.get(skuID));
        }

        @JavascriptInterface
        public void showOfferwall(){
            // tjPlacement is set only by initPlacement; while content is not ready, a request only
            // logs.
            if (tjPlacement.isContentReady()) {
                tjPlacement.showContent();
            } else {
                Log.e("TAPJOY", "Requested but not ready yet!");
            }
        }

        @JavascriptInterface
        public void showAchieve(String title, String desc) {
            // Dialogs must be built on the UI thread, and this bridge call arrives on another
            // thread.
            ma.runOnUiThread(() -> achieve(title, desc));
        }

        @JavascriptInterface
        public void watchVideo() {
            ma.watchVideo(0);
        }

        @JavascriptInterface
        public void watchVideoCap(int type){
            ma.watchVideo(type);
        }

        @JavascriptInterface
        public void doLogout() {
            signOut();
        }

        @JavascriptInterface
        public void loginReturn(){
            // Does the same as doLogout.
            signOut();
        }
    }

    @Override
    public void onPause() {
        // Sets the page's canShowSim flag to 0 while the fragment is paused. resumeSim sets it
        // back to 1 and restarts animateFlight with the page's flightData.
        pauseSim();
        super.onPause();
    }

    @Override
    public void onResume() {
        resumeSim();
        super.onResume();
    }

    public void pauseSim() {
        webview.loadUrl("javascript:(function() { canShowSim = 0; })()");
    }

    public void resumeSim() {
        webview.loadUrl("javascript:(function() { canShowSim = 1; requestAnimationFrame(function() { animateFlight(flightData); }); })()");
    }

    public void signOut() {
        ma.removeUids();
        ma.openFragment(2, "out");
    }

    public void Ajax(String url, String id) {
        // Unlike the call in videoReward, this passes only two arguments to the page's Ajax
        // function.
        webview.loadUrl("javascript:(function() { Ajax('" + url + "','" + id + "'); })()");
    }

    public void injectProducts() {
        // Posted to the WebView because setProductPrices reaches here from the JavaScript bridge
        // thread.
        webview.post(new ProductInjectRunnable(this));
    }

    public static void showPurchaseSuccess(String orderID) {
        // Static so it can be called without a fragment reference, using the static webview. It
        // closes any open popup, then opens the purchase callback page for the given order.
        webview.loadUrl("javascript:(function() { closePop(); popup('increase_callback_new.php?mode=android&orderID=" + orderID + "','Increase'); })()");
    }

    public void achieve(String title, String desc) { //receives ex: achievement, quest etc, title, desc
        AlertDialog alertDialog = new AlertDialog.Builder(ma, R.style.MyAlertDialogStyle)
                .setTitle(title)
                .setMessage(desc)
                .setPositiveButton("Got it", new DialogClickListener(1))
                .setNegativeButton("CANCEL", new DialogClickListener(0))
                .create();

        alertDialog.getWindow().getAttributes().windowAnimations = R.style.MyAlertDialogStyle;
        alertDialog.show();

        //changing the text color
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.white));
        // Only the positive button stays visible. The dialog is handed to a DialogRunnable that
        // runs after 3000 ms.
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setVisibility(View.GONE);
        new Handler().postDelayed(new DialogRunnable(1, this, alertDialog),3000);
    }

    public void addToBackstack(String type, String setting, String method) {
        // Passes the three values through unchanged; calls from the page's addBackstack always use
        // "pop" as the method.
        ma.setBackstack(type, setting, method);
    }

    public void backPress() {
        // The back press is first passed to the page's androidBackPress function.
        webview.loadUrl("javascript:(function() { androidBackPress(); })()");
    }
}
