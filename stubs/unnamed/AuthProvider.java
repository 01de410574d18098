// Stand-in for Play Games Services v2 (not served here): sign-in client; the device account is GamesSdkState.player.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AuthProvider {
    private static final AuthProvider INSTANCE = new AuthProvider();

    private AuthProvider() {
    }

    public static AuthProvider get() {
        return INSTANCE;
    }

    public Task<SignInResult> isAuthenticated() {
        return Tasks.forResult(new SignInResult(GamesSdkState.isSignedIn()));
    }

    public Task<SignInResult> signIn() {
        return Tasks.forResult(new SignInResult(GamesSdkState.isSignedIn()));
    }

    public Task<ReadinessResult> fetchStatus() {
        return Tasks.forResult(new ReadinessResult(GamesSdkState.isSignedIn()));
    }
}
