/*
 * Builds a FrameLayout around a given content view, sized from the first entry of an AdResponse's
 * sizes, with optional header and footer text bars taken from its options JSON. create wires
 * everything: it sets the size, adds the content view, registers scroll and layout observers on
 * the container's ViewTreeObserver, then stacks a RelativeLayout holding the bars. Both listener
 * callbacks move the content view up by the container's window offset, so the content keeps its
 * window position while the container moves. contentView must be set before either callback runs,
 * which create ensures by assigning it before registering the observers.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.util.client.zzf;
import com.google.android.gms.ads.internal.zzt;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONObject;

/**
 * A FrameLayout that holds a content view with optional header and footer bars.
 */
public final class AdOverlayLayout extends FrameLayout implements ViewTreeObserver.OnScrollChangedListener, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Set by create and moved by both listener callbacks.
     */
    public View contentView;
    public final Context context;

    public AdOverlayLayout(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Only the first AdDimensions entry is used; with no sizes, or missing resources or metrics,
     * the container keeps default layout params.
     */
    public static AdOverlayLayout create(Context context, View contentView, AdResponse adResponse) {
        AdOverlayLayout dynamicContainer = new AdOverlayLayout(context);
        List<AdDimensions> adSizes = adResponse.sizes;
        if (!adSizes.isEmpty()) {
            Resources resources = context.getResources();
            if (resources != null) {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                if (displayMetrics != null) {
                    // Size values are scaled by screen density and truncated, e.g. width 320 at
                    // density 2.0 becomes 640 pixels, and height 50 at density 1.5 becomes 75.
                    dynamicContainer.setLayoutParams(new FrameLayout.LayoutParams((int) (adSizes.get(0).width * displayMetrics.density), (int) (adSizes.get(0).height * displayMetrics.density)));
                }
            }
        }
        dynamicContainer.contentView = contentView;
        dynamicContainer.addView(contentView);
        zzt.zzC();
        // The container is passed as both arguments, making it both the observed view and the
        // listener; registration is skipped if the view reference is gone or its ViewTreeObserver
        // is null or not alive, since a dead observer throws IllegalStateException when a listener
        // is added.
        ScrollObserver scrollObserver = new ScrollObserver(dynamicContainer, dynamicContainer);
        View scrollView = (View) ((WeakReference) scrollObserver.viewRef).get();
        ViewTreeObserver viewTreeObserver2 = null;
        ViewTreeObserver viewTreeObserver;
        if (scrollView == null || (viewTreeObserver = scrollView.getViewTreeObserver()) == null || !viewTreeObserver.isAlive()) {
            viewTreeObserver = null;
        }
        if (viewTreeObserver != null) {
            scrollObserver.register(viewTreeObserver);
        }
        zzt.zzC();
        // The same alive check guards registration of the layout observer.
        LayoutObserver layoutObserver = new LayoutObserver(dynamicContainer, dynamicContainer);
        View layoutView = (View) ((WeakReference) layoutObserver.viewRef).get();
        if (layoutView != null) {
            ViewTreeObserver layoutTreeObserver = layoutView.getViewTreeObserver();
            if (layoutTreeObserver != null && layoutTreeObserver.isAlive()) {
                viewTreeObserver2 = layoutTreeObserver;
            }
        }
        if (viewTreeObserver2 != null) {
            layoutObserver.register(viewTreeObserver2);
        }
        JSONObject optionsJson = adResponse.options;
        // The bar layout is added after the content view, so the FrameLayout draws the bars on top
        // of the content.
        RelativeLayout bodyLayout = new RelativeLayout(context);
        JSONObject headerOptionsJson = optionsJson.optJSONObject("header");
        if (headerOptionsJson != null) {
            // Rule 10 is RelativeLayout.ALIGN_PARENT_TOP and 12 is ALIGN_PARENT_BOTTOM, pinning
            // header and footer to opposite edges.
            dynamicContainer.addBar(headerOptionsJson, bodyLayout, 10);
        }
        JSONObject footerOptionsJson = optionsJson.optJSONObject("footer");
        if (footerOptionsJson != null) {
            dynamicContainer.addBar(footerOptionsJson, bodyLayout, 12);
        }
        dynamicContainer.addView(bodyLayout);
        return dynamicContainer;
    }

    /**
     * Adds one full-width bar: white centered text on black, text size defaulting to 11, padding
     * applied to top and bottom only, height defaulting to 15; padding and height are truncated to
     * int and passed through zzf.zzE with the context before use.
     */
    public final void addBar(JSONObject options, RelativeLayout parent, int position) {
        Context context = this.context;
        TextView textView = new TextView(context);
        textView.setTextColor(-1);
        textView.setBackgroundColor(-16777216);
        textView.setGravity(17);
        textView.setText(options.optString("text", ""));
        textView.setTextSize((float) options.optDouble("text_size", 11.0d));
        double optDouble = options.optDouble("padding", 0.0d);
        zzay.zza();
        int zzE = zzf.zzE(context, (int) optDouble);
        textView.setPadding(0, zzE, 0, zzE);
        double optDouble2 = options.optDouble("height", 15.0d);
        zzay.zza();
        int zzE2 = zzf.zzE(context, (int) optDouble2);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, zzE2);
        layoutParams.addRule(position);
        parent.addView(textView, layoutParams);
    }

    /**
     * Keeps the content view aligned to the top of the window.
     */
    @Override
    public final void onGlobalLayout() {
        // If the container sits at window y 150, the content view gets y -150, so its top lands at
        // the window's top edge.
        int[] iArr = new int[2];
        getLocationInWindow(iArr);
        contentView.setY(-iArr[1]);
    }

    /**
     * Repeats the layout offset on every scroll so the content stays fixed while the container
     * scrolls.
     */
    @Override
    public final void onScrollChanged() {
        int[] iArr = new int[2];
        getLocationInWindow(iArr);
        contentView.setY(-iArr[1]);
    }
}
