package unnamed;

import android.content.Context;
import android.util.Base64;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's one Volley queue, and the AES encoder of the uid and email sent to the game's server.
 */
public final class NetworkHelper {
    /** The game's server as the app's URLs name it. */
    public static final String GAME_SERVER = "https://game.example";
    /** Setting: another base URL for the game's server (e.g. a local stand-in); unset, the app's URLs stay. */
    public static final String SERVER_SETTING = "game.server";

    private static final String AES_KEY = "AES_KEY_PLACEHOLDER_0123456789AB";

    private static RequestQueue queue;

    public static synchronized void enqueue(Context context, Request request) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack(url -> {
                String server = System.getProperty(SERVER_SETTING, GAME_SERVER);
                return url.startsWith(GAME_SERVER) ? server + url.substring(GAME_SERVER.length()) : url;
            }));
        }
        queue.add(request);
    }

    /** Deterministic, so the same id always encodes the same way; null stays null. */
    public static String encode(String text) {
        if (text == null) return null;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
