/*
 * Queues analytics events in memory and in SharedPreferences and sends them in batches through the
 * Play Games events client. The constructor reloads the pending events and the sent-id set from
 * preferences, and getInstance keeps one process-wide copy. flushEvents converts up to 30 pending
 * entries into PlayerGameEvent objects, drops and saves away entries that fail validation, and
 * submits the batch, handing completion to MultiTaskHandler with the sent ids. reportStats clears
 * the sending flag, while sendPendingIfReady starts a send only when events are pending, no send
 * is in flight and a live activity exists.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.games.playergameevent.PlayerGameEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends analytics events to the Play Games Services backend.
 */
public final class StatsManager {
  private static final String PREFS_NAME = "play_games_stats_pending";
  private static final String KEY_PENDING = "pending";
  /**
   * The most valid events converted per flush; invalid entries do not count toward it.
   */
  private static final int MAX_BATCH_SIZE = 30;

  public WeakReference<Activity> activityRef;
  public boolean sending;

  // Pending events keyed by client event id.
  public LinkedHashMap<String, JSONObject> pendingEvents;

  public LinkedHashSet<String> sentIds;
  public Handler mainHandler;
  public final SharedPreferences prefs;

  /**
   * volatile so the double-checked locking in getInstance publishes a fully constructed object.
   */
  public static volatile StatsManager instance;

  public StatsManager(Context context) {
    mainHandler = new Handler(Looper.getMainLooper());
    pendingEvents = new LinkedHashMap<String, JSONObject>();
    sentIds = new LinkedHashSet<String>();
    activityRef = new WeakReference<Activity>(null);
    sending = false;
    prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    // Load pending
    try {
      // Malformed stored JSON stops loading, and entries read before the failure stay in the map.
      JSONArray arr = new JSONArray(prefs.getString(KEY_PENDING, "[]"));
      for (int i = 0; i < arr.length(); i++) {
        JSONObject obj = arr.getJSONObject(i);
        // Entries without a non-empty eventId are skipped. A repeated id overwrites the earlier
        // value but keeps its original position.
        String clientEvent = obj.optString("eventId", "");
        if (!TextUtils.isEmpty(clientEvent)) {
          pendingEvents.put(clientEvent, obj);
        }
      }
    } catch (Exception ignored) {
    }

    // Load sent IDs list
    try {
      JSONArray arr = new JSONArray(prefs.getString("sent_ids", "[]"));
      for (int i = 0; i < arr.length(); i++) {
        sentIds.add(arr.getString(i));
      }
    } catch (Exception ignored) {
    }
  }

  public static StatsManager getInstance(Context context) {
    if (instance == null) {
      synchronized (StatsManager.class) {
        if (instance == null) {
          // The application context is stored so the singleton does not hold on to the caller's
          // context.
          instance = new StatsManager(context.getApplicationContext());
        }
      }
    }
    return instance;
  }

  public Activity getCurrentActivity() {
    Activity activity = activityRef.get();
    // A finishing or destroyed activity counts as absent.
    if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
      return null;
    }
    return activity;
  }

  public void reportStats(Activity activity, boolean postImmediately) {
    // Clears the in-flight flag first, so sendPendingIfReady can start again even if the call
    // below throws.
    sending = false;
    if (postImmediately) {
      try {
        Preconditions.checkState(
            GamesSdkState.initialized,
            "PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.");
        Application app = GamesSdkState.getApplication();
        new GamesTaskClient(GamesApiFactory.create(app), 18).execute(GamesCalls.DEFAULT_CALL);
      } catch (Exception ignored) {
      }
    }
  }

  /**
   * Sends game events to Play Games Services backend.
   */
  public void flushEvents(Activity activity, boolean postImmediately) {
    // With nothing queued, only the send cycle is finished.
    if (pendingEvents.isEmpty()) {
      reportStats(activity, postImmediately);
      return;
    }

    List</* eventId */ String> ids = new ArrayList<>();
    List<PlayerGameEvent> events = new ArrayList<>();
    List</* eventId */ String> invalidIds = new ArrayList<>();

    // Invalid entries are skipped without counting, so more than 30 entries may be scanned to fill
    // a batch.
    for (Iterator<Map.Entry<String, JSONObject>> it = pendingEvents.entrySet().iterator();
        it.hasNext() && ids.size() < MAX_BATCH_SIZE; ) {
      Map.Entry<String, JSONObject> entry = it.next();

      PlayerGameEvent event = buildEvent(entry.getValue());
      if (event == null) {
        invalidIds.add(entry.getKey());
        continue;
      }
      ids.add(entry.getKey());
      events.add(event);
    }

    // Removal happens after iteration so the live iterator is not invalidated.
    for (String e : invalidIds) pendingEvents.remove(e);
    if (!invalidIds.isEmpty()) savePending();

    if (events.isEmpty()) {
      // Every scanned entry was invalid and is now removed, so recursing scans the next ones. Each
      // round shrinks the map, and an empty map ends in reportStats.
      flushEvents(activity, postImmediately);
      return;
    }

    Preconditions.checkState(
        GamesSdkState.initialized,
        "PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.");
    Application app = GamesSdkState.getApplication();
    GamesTaskClient client = new GamesTaskClient(GamesApiFactory.create(app), 18);
    Preconditions.checkNotNull(events, "events must not be null");
    client
        .execute(new ListCall(events, 28))
        .addOnCompleteListener(new MultiTaskHandler(2, this, activity, ids, postImmediately));
  }

  public static PlayerGameEvent buildEvent(JSONObject payload) {
    String name = payload.optString("eventName", "");
    // A name must be 1 to 100 characters, with at most 25 properties; any rejected property
    // discards the whole event.
    if (TextUtils.isEmpty(name) || name.length() > 100) return null;
    JSONObject props = payload.optJSONObject("eventProperties");
    if (props != null && props.length() > 25) return null;
    try {
      GameEventBuilder builder = new GameEventBuilder(name);
      if (props != null) {
        for (Iterator<String> it = props.keys(); it.hasNext(); ) {
          String key = it.next();
          if (addEventValue(builder, key, props.optJSONObject(key)) != null) return null;
        }
      }
      // The timestamp is elapsedRealtime at build time, not the time the event was queued.
      long elapsedRealtime = SystemClock.elapsedRealtime();
      return new PlayerGameEvent(builder.name, elapsedRealtime, builder.params);
    } catch (Exception ignored) {
      return null;
    }
  }

  /**
   * Returns null on success or a reason string otherwise. The first present key among intValue,
   * doubleValue, boolValue and stringValue decides the type.
   */
  public static String addEventValue(GameEventBuilder builder, String key, JSONObject payload) {
    Bundle params = builder.params;
    if (TextUtils.isEmpty(key) || key.length() > 100) {
      return "has invalid key length";
    }
    if (payload == null) {
      return "is not a typed value object";
    }

    try {
      if (payload.has("intValue")) {
        Object value = payload.get("intValue");
        // Integer and Long are taken directly, and anything else is parsed from its trimmed text:
        // " 42 " gives 42, while 4.0 becomes "4.0" and throws NumberFormatException, caught below.
        long number =
            (value instanceof Integer || value instanceof Long)
                ? ((Number) value).longValue()
                : Long.parseLong(value.toString().trim());
        builder.checkKey(key);
        params.putLong(key, number);
        return null;
      }
      if (payload.has("doubleValue")) {
        double value = payload.getDouble("doubleValue");
        if (Double.isNaN(value) || Double.isInfinite(value)) {
          return "is NaN/Infinity";
        }
        builder.checkKey(key);
        params.putDouble(key, value);
        return null;
      }
      if (payload.has("boolValue")) {
        Object value = payload.get("boolValue");
        // Only a real JSON boolean is accepted, so the string "true" is rejected.
        if (!(value instanceof Boolean)) {
          return "boolValue is not a boolean";
        }
        boolean flag = (Boolean) value;
        builder.checkKey(key);
        params.putBoolean(key, flag);
        return null;
      }
      if (payload.has("stringValue")) {
        String value = payload.getString("stringValue");
        if (value.length() > 1024) {
          return "string longer than 1024";
        }
        // Strings go through builder.putString instead of checkKey plus the bundle.
        builder.putString(key, value);
        return null;
      }
      if (payload.has("durationValue")) {
        return "uses durationValue, which is not supported yet";
      }
      return "has unknown value type: " + payload;
    } catch (NumberFormatException exception) {
      return "intValue is not a whole number: " + payload;
    } catch (Exception exception) {
      return TextUtil.appendTo(exception, new StringBuilder("is invalid: "));
    }
  }

  // ---------------------------------------------------------------------------
  // Helpers
  // ---------------------------------------------------------------------------

  public void runOnMainThread(Runnable r) {
    // Runs inline when already on the main thread; otherwise it is posted to the main looper.
    if (Looper.myLooper() == Looper.getMainLooper()) r.run();
    else mainHandler.post(r);
  }

  public void savePending() {
    try {
      JSONArray arr = new JSONArray();
      for (JSONObject payload : pendingEvents.values()) {
        arr.put(payload);
      }
      // apply writes asynchronously; sent_ids is not saved here.
      prefs.edit().putString(KEY_PENDING, arr.toString()).apply();
    } catch (Exception ignored) {
    }
  }

  public void sendPendingIfReady() {
    // Sending needs pending events and no send already in flight.
    if (pendingEvents.isEmpty() || sending) return;
    if (getCurrentActivity() == null) return;
    // The flag is set before the asynchronous status request, so repeated calls do not start a
    // second send.
    sending = true;
    AuthProvider.get().fetchStatus().addOnCompleteListener(new ActionDispatcher(this, 9));
  }
}
