/*
 * Publishes a string to a target only when it changes, keeping the last published value in a
 * cache.
 */
package unnamed;

import java.util.Objects;

public final class SynchronizedStringStore {
    public final StatsManager store;
    public final TrackedValue cache;

    public SynchronizedStringStore(StatsManager statsManager, ValueTarget store) {
        this.store = statsManager;
        cache = new TrackedValue(store);
    }

    public final void setValue(String value) {
        synchronized (cache) {
            // Objects.equals treats two nulls as equal, so repeating null or the same text
            // publishes nothing; the lock makes the check, publish and update one step.
            if (!Objects.equals((String) cache.value, value)) {
                TrackedValue.publish((ValueTarget) cache.target, value, (String) cache.name);
                cache.value = value;
            }
        }
    }
}
