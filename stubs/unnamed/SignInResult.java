// Stand-in for Play Games Services v2 (not served here): result of a sign-in check.
package unnamed;

public final class SignInResult {
    public final boolean authenticated;

    public SignInResult(boolean authenticated) {
        this.authenticated = authenticated;
    }
}
