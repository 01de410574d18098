// Stand-in for Play Games Services v2 (not served here): builds a game event's name and parameters.
package unnamed;

import android.os.Bundle;

public final class GameEventBuilder {
    public final String name;
    public final Bundle params;

    public GameEventBuilder(String name) {
        this.name = name;
        this.params = new Bundle();
    }

    public void checkKey(String key) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("empty parameter key");
        }
        if (key.length() > 100) {
            throw new IllegalArgumentException("parameter key longer than 100 characters: " + key);
        }
        if (params.containsKey(key)) {
            throw new IllegalArgumentException("duplicate parameter key: " + key);
        }
    }

    public void putString(String key, String value) {
        checkKey(key);
        params.putString(key, value);
    }
}
