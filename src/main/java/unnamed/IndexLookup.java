/*
 * Maps a key to an int index, and each implementation decides what the result means.
 */
package unnamed;

public interface IndexLookup {
    public int getIndex(Object key);
}
