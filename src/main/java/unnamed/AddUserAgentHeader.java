/*
 * Adds a User-Agent header, holding the stored agent string, to a request as a four-argument
 * suspend step. invoke builds a fresh instance bound to the given request and continuation and
 * runs its invokeSuspend at once. That call logs the request URL and appends the header.
 */
package unnamed;

import java.util.List;

public final class AddUserAgentHeader extends HeaderSuspendBase implements HeaderInvoker {
    public final String userAgent;
    public RequestContext request;

    public AddUserAgentHeader(String str, Continuation2 continuation) {
        super(4, continuation);
        this.userAgent = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        RequestContext requestContext = (RequestContext) obj2;
        Continuation2 continuation = (Continuation2) obj4;
        String userAgent = this.userAgent;
        // Each call gets its own instance, so its request is held in that object and not in this
        // shared one.
        AddUserAgentHeader requestContext2 = new AddUserAgentHeader(userAgent, continuation);
        requestContext2.request = requestContext;
        Unit unit = Unit.INSTANCE;
        requestContext2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A resumed value that carries a failure is rethrown before the request is touched.
        ResultKt.throwOnFailure(obj);
        RequestContext context = this.request;
        Logging.LOGGER.log("Adding User-Agent header: agent for " + context.url);
        List reservedHeaders = HttpHeaderConstants.RESERVED_HEADERS;
        context.headers.append("User-Agent", this.userAgent.toString());

        return Unit.INSTANCE;
    }
}
