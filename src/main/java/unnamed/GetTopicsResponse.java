/*
 * Immutable result that holds a list of topics and a collection of encrypted topics. Equality and
 * hashing treat both as sets, so element order does not matter.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class GetTopicsResponse {
    public final List topics;
    public final FixedCollection encryptedTopics;

    public GetTopicsResponse(TopicList topics) {
        Objects.requireNonNull(topics);
        this.topics = topics;
        // The constructor always leaves encryptedTopics as FixedCollection.EMPTY, so only topics
        // varies between instances built here.
        this.encryptedTopics = FixedCollection.EMPTY;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (other == this) {
            result = true;
        } else {
            if (other instanceof GetTopicsResponse) {
                int size = this.topics.size();
                GetTopicsResponse response = (GetTopicsResponse)other;
                FixedCollection otherEncrypted = response.encryptedTopics;
                // List sizes must match before the set comparison, so duplicates still count
                // toward size: [a, a, b] equals [a, b, b] (size 3, sets {a, b}), but [a, b]
                // differs from [a, a, b].
                if (size == response.topics.size()) {
                    Objects.requireNonNull(this.encryptedTopics);
                    Objects.requireNonNull(otherEncrypted);
                    // Order-independent comparison of both topic collections.
                    if ((new HashSet(this.topics)).equals(new HashSet(response.topics)) && (new HashSet(this.encryptedTopics)).equals(new HashSet(otherEncrypted))) {
                        result = true;
                        return result;
                    }
                }
            }

            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Hashing the same sets that equals compares keeps equal responses at equal hash codes,
        // whatever the element order.
        Object[] values = new Object[]{new HashSet(this.topics), new HashSet(this.encryptedTopics)};
        return Objects.hash(values);
    }

    @Override
    public final String toString() {
        String topicsText = String.valueOf(this.topics);
        String encryptedText = String.valueOf(this.encryptedTopics);
        return "GetTopicsResponse: Topics=" + topicsText + ", EncryptedTopics=" + encryptedText;
    }
}
