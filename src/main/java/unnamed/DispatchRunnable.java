/*
 * Defers a call on a stored target. run picks one of four static handlers by kind and casts target
 * to that handler's type. Kind 0 also passes true, and kind 3 or any unknown kind takes the
 * default branch.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                com.vungle.ads.internal.ui.x.a(true, (com.vungle.ads.internal.ui.x) obj);
                break;
            case 1:
                com.inmobi.media.xk.a((com.inmobi.media.pe) obj);
                break;
            case 2:
                com.inmobi.media.yb.a((com.inmobi.media.yb) obj);
                break;
            default:
                com.inmobi.media.zm0.a((com.inmobi.media.zm0) obj);
                break;
        }
    }
}
