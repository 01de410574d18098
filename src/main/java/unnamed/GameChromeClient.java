package unnamed;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

/**
 * The game page's chrome client: the page's console goes to the log.
 */
public final class GameChromeClient extends WebChromeClient {

    @Override
    public boolean onConsoleMessage(ConsoleMessage message) {
        Log.d("GameConsole", message.message() + " (" + message.sourceId() + ":" + message.lineNumber() + ")");
        return true;
    }
}
