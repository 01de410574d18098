/*
 * Holds two name sets, seen and pending, together with their owner. The sets start empty, and
 * since the fields are final they are never replaced.
 */
package unnamed;

import java.util.HashSet;

public final class SharedElementState {
    public final HashSet seenNames = new HashSet<>();
    public final HashSet pendingNames = new HashSet<>();
    public final CacheOwner owner;

    public SharedElementState(CacheOwner owner) {
        this.owner = owner;
    }
}
