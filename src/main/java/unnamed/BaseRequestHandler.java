/*
 * Abstract remote-service stub base whose binder superclass receives null when constructed.
 */
package unnamed;

public abstract class BaseRequestHandler extends BinderStub implements RemoteService {

    protected BaseRequestHandler() {
        super(null);
    }

    public static final int DEFAULT_VALUE = 0;
}
