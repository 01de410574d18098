package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BaseBundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.tapjoy.Tapjoy;

import dk.norvofen.airlinemanager4.MainActivity;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;

public final class WebViewSetupRunnable implements Runnable {
    public final int mode;
    public final GameFragment fragment;

    public WebViewSetupRunnable(GameFragment gameFragment, int i) {
        this.mode = i;
        this.fragment = gameFragment;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        GameFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                {
                    WeakReference currentRef = GameFragment.webViewRef;
                    View view = fragment.getView();
                    if (fragment.isAdded() && view != null && fragment.mainActivity != null) {
                        WebView webView;
                        try {
                            Context context = fragment.requireContext();
                            webView = fragment.webView = new WebView(context);
                        } catch (Exception e) {
                            Log.e("GameFragment", "WebView creation failed", e);
                            return;
                        }
                        webView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                        fragment.webView.setBackgroundColor(-14516009);
                        fragment.webView.setFitsSystemWindows(true);
                        ((FrameLayout) view).addView(fragment.webView, 0);
                        WebView createdView = fragment.webView;
                        GameFragment.webViewRef = new WeakReference<>(createdView);
                        if (fragment.webViewClient == null) {
                            fragment.webViewClient = new GameWebViewClient(fragment, 0);
                        }
                        fragment.webView.setWebViewClient(fragment.webViewClient);
                        WebView bridgeView = fragment.webView;
                        MainActivity activity = fragment.mainActivity;
                        JsBridge bridge = new JsBridge();
                        bridge.activity = activity;
                        bridge.host = activity;
                        bridge.webView = bridgeView;
                        bridge.fragment = fragment;
                        bridgeView.addJavascriptInterface(bridge, "Android");
                        WebSettings settings = fragment.webView.getSettings();
                        settings.setJavaScriptEnabled(true);
                        settings.setDomStorageEnabled(true);
                        settings.setUseWideViewPort(true);
                        settings.setLoadWithOverviewMode(true);
                        settings.setMixedContentMode(1);
                        settings.setAllowFileAccess(false);
                        settings.setAllowContentAccess(false);
                        fragment.webView.setFocusable(true);
                        fragment.webView.setFocusableInTouchMode(true);
                        fragment.webView.setClickable(true);
                        fragment.webView.setHapticFeedbackEnabled(true);
                        fragment.webView.requestFocus();
                        fragment.webView.setWebChromeClient(new GameChromeClient());
                        WebView messageView = fragment.webView;
                        if (WebFeatures.isSupported("WEB_MESSAGE_LISTENER")) {
                            List origins = Arrays.asList(new String[]{"https://game.example",
                                    "https://test.game.example"});
                            WebMessaging.addListener(messageView, "AndroidPgs", new HashSet<>(origins), new MessageHandler(2));
                        }
                        WebViewController controller = fragment.webViewController =
                                new WebViewController(fragment.requireActivity(), fragment.webView);
                        fragment.mainActivity.webViewController = controller;
                        WebView targetView = fragment.webView;
                        fragment.gameUrl = fragment.gameUrl + fragment.mainActivity.urlSuffix;
                        if (fragment.mainActivity.hasExtraParam) {
                            fragment.gameUrl = TextUtil.concat(new StringBuilder(), fragment.gameUrl, "");
                        }
                        BaseBundle arguments = fragment.getArguments();
                        if (arguments != null && "login".equals(arguments.getString("attached", null))) {
                            fragment.gameUrl = "https://login.example/weblogin/appLogin.php?gameType=app";
                        }
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()
                                .getApplicationContext());
                        String firstLaunch = preferences.getString("firstLaunch", "yes");
                        String language = preferences.getString("preferred_language", "DEFAULT");
                        if ("yes".equals(firstLaunch) && !"DEFAULT".equals(language)) {
                            preferences.edit().putString("firstLaunch", "").apply();
                            StringBuilder langBuilder = new StringBuilder();
                            fragment.gameUrl = StringJoin.join(fragment.gameUrl, "&lang=", langBuilder, language);
                        }
                        MainActivity mainActivity = fragment.mainActivity;
                        String userId = mainActivity.userId;
                        String accountName = mainActivity.accountName;
                        String uidToken = HashUtil.hash(HashUtil.hash("SALT_PLACEHOLDER" + userId));
                        String mailToken = HashUtil.hash(HashUtil.hash("SALT_PLACEHOLDER" + accountName));
                        String encodedAccount = Uri.encode(TextCodec.encode(accountName));
                        String encodedUid = Uri.encode(TextCodec.encode(userId));
                        StringBuilder builder = new StringBuilder();
                        TextUtil.appendAll(builder, fragment.gameUrl, "&uid=", encodedUid, "&uid_token=");
                        TextUtil.appendAll(builder, uidToken, "&android_account=", encodedAccount, "&mail_token=");
                        targetView.loadUrl(builder.append(mailToken).append("").append(fragment.mainActivity.extraQuery).toString());
                        TaskQueue queue = fragment.taskQueue;
                        queue.enqueue(new ViewTask(fragment, view, 1));
                        queue.enqueue(new WebViewSetupRunnable(fragment, 1));
                    }
                    return;
                }
            default:
                {
                    WeakReference currentRef = GameFragment.webViewRef;
                    Log.d("", "initTapjoy() called");
                    if (fragment.mainActivity == null) {
                        Log.e("", "initTapjoy() aborted: ma == null");
                    } else {
                        Log.d("", "ma is not null, calling setupTapjoy()");
                        TapjoySetup setup = TapjoySetup.from(fragment.mainActivity);
                        FragmentCallback callback = new FragmentCallback(fragment, 26);
                        Context activityContext = (MainActivity) setup.activity;
                        String gameUid = PreferenceManager.getDefaultSharedPreferences(activityContext.getApplicationContext())
                                .getString("gameUid", null);
                        if (gameUid != null && !gameUid.equals("")) {
                            if (Tapjoy.isConnected()) {
                                Tapjoy.setUserID(gameUid, new UserIdCallback(24, gameUid, callback));
                            } else {
                                Hashtable hashtable = new Hashtable<>();
                                hashtable.put("TJC_OPTION_ENABLE_LOGGING", "false");
                                Tapjoy.connect(activityContext.getApplicationContext(),
                                        "", hashtable,
                                        new TapjoyConnectListener(setup, gameUid, callback));
                            }
                        } else {
                            Log.d("", "");
                        }
                        Log.d("", "setupTapjoy() invoked");
                    }
                    return;
                }
        }
    }
}
