package unnamed;

import com.inmobi.media.pn;

public final class FinalizerInvoker implements NoArgFunction {
    public final int type;
    public final pn target;

    public FinalizerInvoker(pn target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        pn target = this.target;
        // Type 0 passes only the target; any other value also passes the name
        // "IncompleteLogFinalizer".
        switch (type) {
            case 0:
                return pn.a(target);
            default:
                return pn.a(target, "IncompleteLogFinalizer");
        }
    }
}
