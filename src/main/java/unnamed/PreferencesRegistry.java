/*
 * Keeps one PrefsChangeListener per SharedPreferences file name, built from this registry and the
 * name, and registers it with that file's preferences. Because calls are synchronized on the
 * registry, concurrent calls for one name add a single listener.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class PreferencesRegistry {
    public final Context context;
    public final PreferencesCallback callbacks;
    /**
     * Maps each file name to its listener, so a repeat call for that name returns early.
     */
    public final HashMap<String, PrefsChangeListener> listeners = new HashMap<>();
    public final ArrayList pendingEntries = new ArrayList<>();

    public PreferencesRegistry(Context context, PreferencesCallback callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    // Registers a change listener once per preferences file; "__default__" selects the default preferences.
    public final synchronized void registerListener(String name) {
        if (this.listeners.containsKey(name)) {
            return;
        }
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences preferences = Objects.equals(name, "__default__") ? PreferenceManager.getDefaultSharedPreferences(this.context) : this.context.getSharedPreferences(name, 0);
        PrefsChangeListener listener = new PrefsChangeListener(this, name);
        // The map holds a strong reference to the listener. SharedPreferences keeps registered
        // listeners only weakly, so without this entry the listener could be garbage-collected and
        // stop receiving changes.
        this.listeners.put(name, listener);
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }
}
