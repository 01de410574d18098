package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.webkit.WebView;

import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.volley.Response;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import dk.norvofen.airlinemanager4.MainActivity;

import java.util.HashMap;

import org.json.JSONObject;

// Shared callback holder; each implemented interface interprets the four captured values differently.
public final class PurchaseResponseHandler implements Response.Listener,
        UserMessagingPlatform.OnConsentFormLoadSuccessListener,
        com.applovin.impl.sdk.d.c,
        io.bidmachine.media3.exoplayer.trackselection.m,
        com.applovin.impl.d.b,
        com.applovin.impl.w2.a
{
    public final Object context;
    public final Object payload;
    public final Object key;
    public final Object extra;

    /**
     * onResponse posts the third argument to the web view and uses the fourth to look up the price
     * and to report failure. The timestamp is not stored.
     */
    public PurchaseResponseHandler(MainActivity context, long time, Purchase purchase, String skuId, String pricingKey) {
        this.context = context;
        this.payload = purchase;
        this.key = skuId;
        this.extra = pricingKey;
    }

    /**
     * Each interface method casts the four fields to its own types. An instance only works for the
     * interface that matches the constructor that built it; the others throw ClassCastException.
     */
    @Override
    public void a(com.applovin.impl.n2 entry, com.applovin.impl.v2 state) {
        com.applovin.impl.l.d((com.applovin.impl.l) context, (com.applovin.impl.sdk.l) payload,
                (com.applovin.impl.n) key, (com.applovin.impl.o) extra, entry, state);
    }

    @Override
    public ResultList b(int rendererIndex, io.bidmachine.media3.common.u0 trackGroup, int[] formatSupports) {
        io.bidmachine.media3.exoplayer.trackselection.i parameters = (io.bidmachine.media3.exoplayer.trackselection.i) context;
        String language = (String) key;
        int[] rendererSupports = (int[]) payload;
        Point point = (Point) extra;
        // rendererSupports must hold an entry for rendererIndex, and formatSupports must hold one
        // per track.
        int rendererSupport = rendererSupports[rendererIndex];
        int maxWidth;
        if (point != null) {
            maxWidth = point.x;
        } else {
            maxWidth = parameters.e;
        }
        int maxHeight;
        if (point != null) {
            maxHeight = point.y;
        } else {
            maxHeight = parameters.f;
        }
        boolean orientationMayChange = parameters.h;
        int maxVideoPixelsToRetainForViewport = Integer.MAX_VALUE;
        // A viewport pixel limit is derived only when both maximum dimensions are bounded;
        // otherwise every track passes.
        if (maxWidth != Integer.MAX_VALUE && maxHeight != Integer.MAX_VALUE) {
            for (int trackIndex = 0; trackIndex < trackGroup.a_3; trackIndex++) {
                io.bidmachine.media3.common.r format = trackGroup.d[trackIndex];
                int width = format.u;
                int height = format.v;
                if (width > 0 && height > 0) {
                    boolean isLandscape = width > height;
                    boolean isMaxLandscape = maxWidth > maxHeight;
                    int effectiveMaxWidth;
                    int effectiveMaxHeight;
                    // The bounds are swapped when orientation may change and the track's
                    // orientation differs from the viewport's. For example, a 1920x1080 track
                    // checked against a 1080x1920 viewport is fitted into 1920x1080.
                    if (orientationMayChange && isLandscape != isMaxLandscape) {
                        effectiveMaxWidth = maxHeight;
                        effectiveMaxHeight = maxWidth;
                    } else {
                        effectiveMaxHeight = maxHeight;
                        effectiveMaxWidth = maxWidth;
                    }
                    int scaledWidth = width * effectiveMaxHeight;
                    int scaledHeight = height * effectiveMaxWidth;
                    Point maxSize;
                    if (scaledWidth >= scaledHeight) {
                        maxSize = new Point(effectiveMaxWidth, io.bidmachine.media3.common.util.a0.f(scaledHeight, width));
                    } else {
                        maxSize = new Point(io.bidmachine.media3.common.util.a0.f(scaledWidth, height), effectiveMaxHeight);
                    }
                    int formatWidth = format.u;
                    int pixelCount = formatWidth * height;
                    // This keeps the smallest pixel count among tracks that reach at least 98% of
                    // the fitted size in both dimensions. For a 1920 bound, the width must be at
                    // least 1881.
                    if (formatWidth >= ((int) (maxSize.x * 0.98f)) && height >= ((int) (maxSize.y * 0.98f)) && pixelCount < maxVideoPixelsToRetainForViewport) {
                        maxVideoPixelsToRetainForViewport = pixelCount;
                    }
                }
            }
        }
        ResultListBuilder builder = ResultLists.builder();
        for (int trackIndex = 0; trackIndex < trackGroup.a_3; trackIndex++) {
            io.bidmachine.media3.common.r format = trackGroup.d[trackIndex];
            int pixelCount = format.u;
            // A width or height of -1 means the size is unknown, and the pixel count becomes -1.
            if (pixelCount != -1) {
                int height = format.v;
                pixelCount = height != -1 ? pixelCount * height : -1;
            } else {
                pixelCount = -1;
            }
            // Once a limit exists, tracks of unknown size fail, and so do tracks larger than the
            // retained pixel count.
            boolean maxPixelCountReached = (maxVideoPixelsToRetainForViewport == Integer.MAX_VALUE || (pixelCount != -1 && pixelCount <= maxVideoPixelsToRetainForViewport));
            builder.add(new io.bidmachine.media3.exoplayer.trackselection.o(rendererIndex, trackGroup, trackIndex, parameters,
                    formatSupports[trackIndex], language, rendererSupport, maxPixelCountReached));
        }

        return builder.build();
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        com.applovin.impl.privacy.cmp.a.e((com.applovin.impl.privacy.cmp.a) context,
                (com.applovin.impl.privacy.cmp.a.a_2) payload, (FormError) key, (com.applovin.impl.m0) extra, consentForm);
    }

    @Override
    public void onResponse(Object response) {
        MainActivity activity = (MainActivity) context;
        Purchase purchase = (Purchase) payload;
        String purchaseName = (String) key;
        String skuId = (String) extra;
        JSONObject jsonObject = (JSONObject) response;
        HashMap prices = activity.skuPrices;

        System.currentTimeMillis();
        String string = jsonObject.optString("success", "");
        String string2 = jsonObject.optString("desc", "");
        // Only a success value of "ok" consumes the purchase, notifies the web view and logs the
        // price.
        if ("ok".equals(string)) {
            ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            ConsumeListener consumeListener = new ConsumeListener(12);
            activity.billingClient.consumeAsync(consumeParams, consumeListener);
            try {
                WebView bridge = (WebView) GameFragment.instanceRef.get();
                if (bridge != null) {
                    bridge.post(new WebViewTask(purchaseName, 1));
                }
                // The price is logged only when the map holds a non-empty entry for this SKU. A
                // non-numeric price throws and is swallowed by the catch below, after consumption
                // was already requested.
                if (!prices.isEmpty()) {
                    String str = (String) prices.get(skuId);
                    if (str != null && !str.isEmpty()) {
                        double price = Double.parseDouble(str);
                        PurchaseTracking.logPurchase(activity.purchaseTracker, price, purchase);
                    }
                }
                return;
            } catch (Exception e) {
                return;
            }
        }

        // A "false" success with the description "Purchase already added" is treated as a
        // duplicate. It is consumed without notifying the web view or logging. Any other reply is
        // reported as a verification failure.
        if (!"false".equals(string) || !"Purchase already added".equals(string2)) {
            activity.onPurchaseVerificationFailed(skuId, jsonObject.toString());
            return;
        }
        ConsumeParams duplicateConsumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        ConsumeListener duplicateListener = new ConsumeListener(12);
        activity.billingClient.consumeAsync(duplicateConsumeParams, duplicateListener);
    }

    public PurchaseResponseHandler(io.bidmachine.media3.exoplayer.trackselection.i parameters, String language, int[] rendererSupports, Point viewport) {
        this.context = parameters;
        this.key = language;
        this.payload = rendererSupports;
        this.extra = viewport;
    }

    public PurchaseResponseHandler(Object context, Object payload, Object key, Object extra) {
        this.context = context;
        this.payload = payload;
        this.key = key;
        this.extra = extra;
    }

    @Override
    public void a(Activity activity) {
        com.applovin.impl.l.b((com.applovin.impl.v2) context, (com.applovin.impl.n) payload, (com.applovin.impl.o) key,
                (com.applovin.impl.sdk.l) extra, (MaxDebuggerAdUnitDetailActivity) activity);
    }

    @Override
    public void a(com.applovin.impl.sdk.ad.b ad, String label) {
        com.applovin.impl.sdk.e.a((com.applovin.impl.sdk.e) context, (com.applovin.impl.sdk.e.a) payload,
                (com.applovin.impl.sdk.d.a) key, (com.applovin.impl.u) extra, ad, label);
    }
}
