/*
 * Runs the app once end to end inside Robolectric and reports what came up. It starts a local
 * payment server offering two products and points the app at it, optionally stores a returning
 * user, starts the manifest's providers and MainActivity, prints which screen and URL appeared,
 * saves a PNG of the whole window, then tears down the activity and the server.
 */
package dk.norvofen.airlinemanager4;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import paymentserver.PaymentServer;
import unnamed.GameFragment;
import unnamed.NetworkHelper;

/**
 * Not a test (surefire's default includes don't match the name): the body of {@link Launch}. Starts
 * the app as a user would, with the payment server stand-in on this machine; -Duserid=... starts it
 * as a returning user with that stored user id, otherwise as a new user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void run() throws Exception {
        PaymentServer server = new PaymentServer("points_100", "points_500").start();
        // Set before the activity starts so the app's network code sees this address.
        System.setProperty(NetworkHelper.SERVER_SETTING, server.baseUrl());
        // A missing or empty property leaves preferences untouched, so the app starts as a new
        // user.
        String userId = System.getProperty("userid", "");
        if (!userId.isEmpty()) {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("userid", userId).putString("email", userId).commit();
        }

        // Android starts the manifest's content providers (Facebook's initialiser) with the process; Robolectric doesn't.
        for (ProviderInfo provider : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(BuildConfig.APPLICATION_ID, PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Idling runs work the activity posted during setup, such as showing its first screen,
        // before the container is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        System.out.println("started " + activity.getClass().getName() + " in " + activity.getApplication().getClass().getName());
        // Anything in the container other than a GameFragment is reported as sign-in.
        if (screen instanceof GameFragment) {
            WebView webView = GameFragment.instanceRef.get();
            System.out.println("screen: game (" + screen.getClass().getName() + ")");
            System.out.println("WebView loads " + shadowOf(webView).getLastLoadedUrl());
        } else {
            System.out.println("screen: sign-in (" + screen.getClass().getName() + ")");
        }

        View decor = activity.getWindow().getDecorView();
        // createBitmap rejects zero sizes, so this relies on setup having laid out the window;
        // native graphics mode makes draw render real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("screenshot", "target/launch.png"));
        // The absolute form gives a parent even for a bare file name, and mkdirs creates any
        // missing folders.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot " + out.getAbsolutePath());
        // Ends the activity's lifecycle first, then shuts the server down.
        controller.pause().stop().destroy();
        server.stop();
    }
}
