/*
 * Value object for one thread's name, importance and list of frames, with equality, hashing and
 * text form built from all three fields.
 */
package unnamed;

import java.util.List;

public final class ThreadSnapshot extends ThreadInfo {
    public final String name;
    public final int importance;
    public final List frames;

    public ThreadSnapshot(int importance, String name, List frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        done: {
            if (other == this) {
                result = true;
            } else {
                if (other instanceof ThreadInfo) {
                    ThreadSnapshot snapshot = (ThreadSnapshot)other;
                    String otherName = snapshot.name;
                    // name must be non-null here and in hashCode, since both call methods on it.
                    // frames are compared with List.equals, so their order matters.
                    if (this.name.equals(otherName) && this.importance == snapshot.importance && this.frames.equals(snapshot.frames)) {
                        result = true;
                        break done;
                    }
                }

                result = false;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in by XOR, with a multiplication by the prime 1000003 between
        // steps.
        return ((this.name.hashCode() ^ 1000003) * 1000003 ^ this.importance) * 1000003 ^ this.frames.hashCode();
    }

    @Override
    public final String toString() {
        return "Thread{name=" + this.name + ", importance=" + this.importance + ", frames=" + this.frames + "}";
    }
}
