/*
 * Runs one deferred action chosen by kind, casting target and payload to the types that kind
 * expects, so a caller must pair them or a ClassCastException follows. Kind 5 runs JavaScript in a
 * fragment's WebView, 14 starts an install-referrer connection, 15 posts a start task to a view,
 * and 16 records product prices on the activity. Kinds 25 to 27 attach, detach or update
 * achievement progress, 28 detaches stats, and any other kind queues stats events. Cases 26 and
 * the default save and send only when the input changed something.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.android.billingclient.api.ProductDetails;
import com.android.installreferrer.api.InstallReferrerClient;

import dk.norvofen.airlinemanager4.MainActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TaskDispatcher implements Runnable {
    /**
     * Selects the switch case; any value with no case falls into the stats-event branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public TaskDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 5:
                GameFragment gameFragment = (GameFragment) this.target;
                String script = (String) this.payload;
                WebView webView = gameFragment.webView;
                // A missing WebView skips the script; an evaluation exception is logged, not
                // rethrown, and the script's result is ignored.
                if (webView != null) {
                    try {
                        webView.evaluateJavascript(script, null);
                        return;
                    } catch (Exception e) {
                        Log.w("GameFragment", "evaluateJavascript failed", e);
                        return;
                    }
                } else {
                    return;
                }
            case 14:
                MainActivity mainActivity = (MainActivity) this.target;
                InstallReferrerClient referrerClient = (InstallReferrerClient) this.payload;
                // The callback gets both the activity and the client so it can use the connection
                // once it is set up.
                referrerClient.startConnection(new ReferrerCallback(mainActivity, referrerClient));
                return;
            case 15:
                MainActivity hostActivity = (MainActivity) this.target;
                View view = (View) this.payload;
                // Posting defers the start task until the view's message queue runs it, rather
                // than running it now.
                view.post(new DeferredStartTask(hostActivity));
                return;
            case 16:
                ProductLoader productLoader = (ProductLoader) this.target;
                List products = (List) this.payload;
                ProductHolder productHolder = productLoader.holder;
                Iterator productIterator = products.iterator();
                while (productIterator.hasNext()) {
                    ProductDetails productDetails = (ProductDetails) productIterator.next();
                    String productId = productDetails.getProductId();
                    // Products without a one-time purchase offer are skipped entirely.
                    if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                        String formattedPrice = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                        MainActivity priceActivity = productHolder.activity;
                        // Currency is overwritten for each product, so the last qualifying
                        // product's currency is kept.
                        priceActivity.currency = productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
                        // Price micros are divided by one million, e.g. 1990000 becomes 1.99,
                        // before formatting.
                        String priceText = String.format("", Double.valueOf(((double) productDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros()) / 1000000.0d));
                        // All three maps are keyed by product id, so a repeated id overwrites the
                        // earlier entries.
                        priceActivity.valuesByKey.put(productId, productDetails);
                        priceActivity.extrasByKey.put(productId, formattedPrice);
                        priceActivity.productPrices.put(productId, priceText);
                    }
                }
                return;
            case 25:
                AchievementStore achievementStore = (AchievementStore) this.target;
                MainActivity closingActivity = (MainActivity) this.payload;
                // Clearing only when the reference still holds this same activity keeps a newer
                // attached activity from being dropped.
                if (achievementStore.activityRef.get() == closingActivity) {
                    achievementStore.activityRef.clear();
                    return;
                }
                return;
            case 26:
                AchievementStore achievements = (AchievementStore) this.target;
                JSONArray progressArray = (JSONArray) this.payload;
                HashMap<String, AchievementProgress> progressById = achievements.progressMap;
                boolean changed = false;
                for (int i = 0; i < progressArray.length(); i++) {
                    JSONObject entry = progressArray.optJSONObject(i);
                    if (entry != null) {
                        String achievementId = entry.optString("googlePlayAchievementId", "");
                        if (!TextUtils.isEmpty(achievementId)) {
                            // Progress is floored, e.g. 2.7 becomes 2; entries with an empty id,
                            // or with progress of zero or less that are not reached, are ignored.
                            int progress = (int) Math.floor(entry.optDouble("progress", 0.0d));
                            boolean reached = entry.optBoolean("isReached", false);
                            if (progress > 0 || reached) {
                                AchievementProgress current = progressById.get(achievementId);
                                if (current == null) {
                                    progressById.put(achievementId, new AchievementProgress(progress, reached));
                                } else {
                                    // Merging keeps the larger progress and ORs the reached flag,
                                    // so stored values never go back: stored 5/false plus incoming
                                    // 3/true gives 5/true.
                                    current.progress = Math.max(current.progress, progress);
                                    current.reached = current.reached || reached;
                                }
                                // Set for every accepted entry, even when the merge leaves the
                                // stored values unchanged.
                                changed = true;
                            }
                        }
                    }
                }
                if (changed) {
                    achievements.saveProgress();
                    achievements.submitProgress();
                    return;
                }
                return;
            case 27:
                AchievementStore achievementHolder = (AchievementStore) this.target;
                Activity activity = (Activity) this.payload;
                // A weak reference lets the activity be collected without the store holding it
                // alive.
                achievementHolder.activityRef = new WeakReference<>(activity);
                return;
            case 28:
                StatsManager statsManager = (StatsManager) this.target;
                MainActivity detachingActivity = (MainActivity) this.payload;
                // The same identity check as kind 25 protects an activity attached later.
                if (statsManager.activityRef.get() == detachingActivity) {
                    statsManager.activityRef.clear();
                    return;
                }
                return;
            default:
                StatsManager stats = (StatsManager) this.target;
                JSONArray events = (JSONArray) this.payload;
                LinkedHashMap<String, JSONObject> pendingEvents = stats.pendingEvents;
                boolean added = false;
                for (int i = 0; i < events.length(); i++) {
                    JSONObject event = events.optJSONObject(i);
                    // Events for which buildEvent returns null are rejected before any id is
                    // assigned.
                    if (event != null && StatsManager.buildEvent(event) != null) {
                        String eventId = event.optString("eventId", "");
                        if (TextUtils.isEmpty(eventId)) {
                            // A missing id gets a random UUID written back into the event, so the
                            // saved copy carries the same id; if put fails, the id is still used
                            // as the map key.
                            eventId = UUID.randomUUID().toString();
                            try {
                                event.put("eventId", eventId);
                            } catch (Exception ignored) {
                            }
                        }
                        // Duplicates are dropped whether already pending or already recorded in
                        // sentIds.
                        if (!pendingEvents.containsKey(eventId) && !stats.sentIds.contains(eventId)) {
                            pendingEvents.put(eventId, event);
                            added = true;
                        }
                    }
                }
                if (added) {
                    // Keep at most 300 pending events, dropping the oldest first
                    int overflow = pendingEvents.size() - 300;
                    // With 305 pending, overflow is 5 and the first five keys are removed;
                    // LinkedHashMap iterates in insertion order, so these are the earliest added.
                    if (overflow > 0) {
                        Iterator<String> keyIterator = pendingEvents.keySet().iterator();
                        for (int i = 0; i < overflow && keyIterator.hasNext(); i++) {
                            keyIterator.next();
                            keyIterator.remove();
                        }
                    }
                    stats.savePending();
                    stats.sendPendingIfReady();
                    return;
                }
                return;
        }
    }
}
