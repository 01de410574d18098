/*
 * Runs one of two setup steps for a game fragment, chosen by mode. Mode 0 builds and configures a
 * WebView inside the fragment's root FrameLayout, wires up a JavaScript bridge and a message
 * listener, assembles the start URL with account tokens and loads it. It then queues a view task
 * and a mode 1 runnable on the fragment's message queue. Any other mode starts the manager
 * singleton's setup with a callback bound to the fragment, but only when the activity is set. Both
 * steps read and write fields that the fragment shares with its activity.
 */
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

import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewFeature;

import dk.norvofen.airlinemanager4.MainActivity;
import dk.norvofen.airlinemanager4.TapjoyManager;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public final class WebViewSetupRunnable implements Runnable {
    /**
     * 0 selects WebView setup; every other value selects the manager setup.
     */
    public final int mode;
    public final GameFragment fragment;

    public WebViewSetupRunnable(GameFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                {
                    View view = fragment.getView();
                    // Does nothing unless the fragment is added and both its view and activity
                    // exist, since every later step depends on them.
                    if (fragment.isAdded() && view != null && fragment.activity != null) {
                        WebView webView;
                        try {
                            Context context = fragment.requireContext();
                            webView = fragment.webView = new WebView(context);
                        } catch (Exception e) {
                            Log.e("GameFragment", "WebView creation failed", e);
                            return;
                        }
                        webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                        fragment.webView.setBackgroundColor(-14516009);
                        fragment.webView.setFitsSystemWindows(true);
                        ((FrameLayout) view).addView(fragment.webView, 0);
                        // A static weak reference exposes the newest WebView without keeping it in
                        // memory.
                        GameFragment.instanceRef = new WeakReference<>(fragment.webView);
                        // An existing client is reused, so a rebuilt WebView keeps the same client
                        // object.
                        if (fragment.webViewClient == null) {
                            fragment.webViewClient = new GameWebViewClient(fragment);
                        }
                        fragment.webView.setWebViewClient(fragment.webViewClient);
                        WebView bridgeView = fragment.webView;
                        MainActivity activity = fragment.activity;
                        JsBridge bridge = new JsBridge();
                        bridge.activity = activity;
                        bridge.host = activity;
                        bridge.webView = bridgeView;
                        bridge.fragment = fragment;
                        // Page scripts reach the bridge as window.Android, and the bridge holds
                        // the activity, the WebView and the fragment.
                        bridgeView.addJavascriptInterface(bridge, "Android");
                        WebSettings settings = fragment.webView.getSettings();
                        settings.setJavaScriptEnabled(true);
                        settings.setDomStorageEnabled(true);
                        settings.setUseWideViewPort(true);
                        settings.setLoadWithOverviewMode(true);
                        // Secure pages may not load insecure content, and file and content URLs
                        // are refused.
                        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                        settings.setAllowFileAccess(false);
                        settings.setAllowContentAccess(false);
                        fragment.webView.setFocusable(true);
                        fragment.webView.setFocusableInTouchMode(true);
                        fragment.webView.setClickable(true);
                        fragment.webView.setHapticFeedbackEnabled(true);
                        fragment.webView.requestFocus();
                        fragment.webView.setWebChromeClient(new GameChromeClient());
                        // The listener is registered only where the WebView supports it, and only
                        // pages from the two listed origins can post to it as AndroidPgs.
                        if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_LISTENER)) {
                            List origins = Arrays.asList(new String[]{"https://game.example",
                                    "https://test.game.example"});
                            WebViewCompat.addWebMessageListener(fragment.webView, "AndroidPgs", new HashSet<>(origins), new CallbackDispatcher(2));
                        }
                        // The overlay controller is stored on both the fragment and the activity.
                        CursorOverlayController controller = fragment.overlay =
                                new CursorOverlayController(fragment.requireActivity(), fragment.webView);
                        fragment.activity.inputOverlay = controller;
                        // gameUrl is a fragment field, so each change here builds on whatever
                        // value it already holds.
                        fragment.gameUrl = fragment.gameUrl + fragment.activity.appVersion;
                        if (fragment.activity.hasExtraParam) {
                            fragment.gameUrl = TextUtil.concat(new StringBuilder(), fragment.gameUrl, "");
                        }
                        BaseBundle arguments = fragment.getArguments();
                        // A login argument replaces the whole URL, discarding the version appended
                        // above.
                        if (arguments != null && "login".equals(arguments.getString("attached", null))) {
                            fragment.gameUrl = "https://login.example/weblogin/appLogin.php?gameType=app";
                        }
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()
                                .getApplicationContext());
                        String firstLaunch = preferences.getString("firstLaunch", "yes");
                        String language = preferences.getString("preferred_language", "DEFAULT");
                        // The language is added only on first launch and only when one was chosen.
                        // Clearing firstLaunch to an empty string stops it from being added again.
                        if ("yes".equals(firstLaunch) && !"DEFAULT".equals(language)) {
                            preferences.edit().putString("firstLaunch", "").apply();
                            StringBuilder langBuilder = new StringBuilder();
                            fragment.gameUrl = TextUtil.join(fragment.gameUrl, "&lang=", langBuilder, language);
                        }
                        MainActivity mainActivity = fragment.activity;
                        String userId = mainActivity.userId;
                        String accountName = mainActivity.email;
                        // Each token is the hash applied twice to a fixed prefix joined with the
                        // value.
                        String uidToken = HashUtil.hash(HashUtil.hash("SALT_PLACEHOLDER" + userId));
                        String mailToken = HashUtil.hash(HashUtil.hash("SALT_PLACEHOLDER" + accountName));
                        // Values are encoded by NetworkHelper and then URI-escaped so they fit in
                        // a query string.
                        String encodedAccount = Uri.encode(NetworkHelper.encode(accountName));
                        String encodedUid = Uri.encode(NetworkHelper.encode(userId));
                        StringBuilder builder = new StringBuilder();
                        // The final URL runs gameUrl, uid, uid_token, android_account, mail_token,
                        // then the activity's extra query.
                        TextUtil.appendAll(builder, fragment.gameUrl, "&uid=", encodedUid, "&uid_token=");
                        TextUtil.appendAll(builder, uidToken, "&android_account=", encodedAccount, "&mail_token=");
                        fragment.webView.loadUrl(builder.append(mailToken).append("").append(fragment.activity.extraQuery).toString());
                        MessageQueue queue = fragment.messageQueue;
                        // The mode 1 runnable is queued after the view task, so the manager setup
                        // follows a WebView setup that has passed its checks.
                        queue.enqueue(new ViewTask(fragment, view, 1));
                        queue.enqueue(new WebViewSetupRunnable(fragment, 1));
                    }
                    return;
                }
            default:
                {
                    Log.d("", "initTapjoy() called");
                    // Without the activity there is nothing to pass to getInstance, so the step
                    // only logs.
                    if (fragment.activity == null) {
                        Log.e("", "initTapjoy() aborted: ma == null");
                    } else {
                        Log.d("", "ma is not null, calling setupTapjoy()");
                        // Passes a callback bound to this fragment to the manager's setup.
                        TapjoyManager.getInstance(fragment.activity).setupTapjoy(new TapjoySetupCallback(fragment));
                        Log.d("", "setupTapjoy() invoked");
                    }
                    return;
                }
        }
    }
}
