/*
 * Finds the list of entries keyed by the input's 5-byte prefix, together with the entries that
 * match every input.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PrefixLookup {
    public final HashMap index;
    public static final ByteKey EMPTY_KEY = ByteKey.copyOf(new byte[0]);

    public PrefixLookup(HashMap map) {
        this.index = map;
    }

    // Entries under the empty key always match; others are keyed by the first 5 bytes.
    public final Iterable findByPrefix(byte[] bytes) {
        List collection1 = (List) index.get(EMPTY_KEY);

        // Inputs shorter than 5 bytes get only the list that always matches.
        List collection2 = bytes.length >= 5 ?
                (List) index.get(new ByteKey(bytes, 5)) :
                null;

        if (collection1 == null && collection2 == null) {
            return new ArrayList();
        }
        // When only one list is found, the map's own list is returned, not a copy; when none is
        // found, a new empty ArrayList is returned on each call.
        if (collection1 == null) {
            return collection2;
        }
        if (collection2 == null) {
            return collection1;
        }

        return new JoinedIterable(this, collection2, collection1, 1);
    }
}
