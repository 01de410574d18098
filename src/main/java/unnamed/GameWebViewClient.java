package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import dk.norvofen.airlinemanager4.MainActivity;

import org.json.JSONObject;

/**
 * The game page's client: once a page has loaded, the game counts as loaded, a deeplink that
 * arrived before is handed to the page, and the gamepad bridge script is injected.
 */
public final class GameWebViewClient extends WebViewClient {
    public final GameFragment fragment;

    public GameWebViewClient(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        fragment.loaded = true;
        MainActivity activity = fragment.activity;
        if (activity != null && activity.pendingDeeplink != null) {
            String link = activity.pendingDeeplink;
            activity.pendingDeeplink = null;
            fragment.runScript("typeof window.handleDeeplink === 'function' && window.handleDeeplink(" + JSONObject.quote(link) + ");");
        }
        CursorOverlayController overlay = fragment.overlay;
        if (overlay != null) view.evaluateJavascript(overlay.bridgeScript, null);
    }
}
