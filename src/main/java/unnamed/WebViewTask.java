/*
 * Runs the page's purchase popup script for an order id in the game WebView.
 */
package unnamed;

import android.webkit.WebView;

/**
 * Shows the page's purchase-success popup for an order.
 */
public final class WebViewTask implements Runnable {
    public final String orderId;
    public final int mode;

    public WebViewTask(String orderId, int mode) {
        this.orderId = orderId;
        this.mode = mode;
    }

    @Override
    public void run() {
        WebView webView = (WebView) GameFragment.instanceRef.get();
        // Without a live game WebView the task does nothing.
        if (webView == null) return;
        webView.evaluateJavascript("closePop(); popup('increase_callback_new.php?mode=android&orderID=" + orderId + "','Increase');", null);
    }
}
