// Stand-in for Play Games Services v2 (not served here): result of a readiness check.
package unnamed;

public final class ReadinessResult {
    public final boolean ready;

    public ReadinessResult(boolean ready) {
        this.ready = ready;
    }
}
