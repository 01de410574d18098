/*
 * Immutable URL whose identity is its full string: equals, hashCode and toString use only
 * urlString, and equals requires exactly the Url class. Derived parts such as path segments,
 * encoded path, fragment and query parameters are held in lazy values built from functions of this
 * instance. Java serialization writes a proxy holding a serializer and this value in place of the
 * object.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

@SerializeWith(with = UrlSerializer.class)
public final class Url implements Serializable {
    @NotNull
    public static final UrlCompanion Companion = new UrlCompanion();
    public final String host;
    public final int port;
    public final String user;
    public final String password;
    public final boolean trailingSlash;
    public final String urlString;
    public final UrlProtocol protocol;
    public final UrlProtocol resolvedProtocol;
    public final LazyValue pathSegments;
    public final LazyValue encodedPath;
    public final LazyValue fragment;
    public final LazyValue parameters;
    public final LazyValue queryParameters;

    /**
     * Java serialization calls writeReplace, so the stream carries the proxy and not this object.
     */
    private final Object writeReplace() {
        SerializationProxy proxy = new SerializationProxy();
        proxy.serializer = UrlSerialType.INSTANCE;
        proxy.value = this;
        return proxy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !Url.class.equals(obj.getClass())) {
            return false;
        }
        return this.urlString.equals(((Url) obj).urlString);
    }

    @Override
    public final int hashCode() {
        return this.urlString.hashCode();
    }

    @Override
    public final String toString() {
        return this.urlString;
    }

    public Url(UrlProtocol protocol, String host, int port, ArrayList arrayList, QueryParameters query, String encodedPath, String user, String password, boolean trailingSlash, String urlString) {
        // Each getClass call throws NullPointerException on a null host, query or encoded path
        // before any field is set; user and password are not checked.
        host.getClass();
        query.getClass();
        encodedPath.getClass();
        this.host = host;
        this.port = port;
        this.user = user;
        this.password = password;
        this.trailingSlash = trailingSlash;
        this.urlString = urlString;
        // Ports 0 to 65535 pass; -1 or 65536 raises an IllegalArgumentException built from the
        // message.
        if (port < 0 || port >= 65536) {
            Errors.throwIllegalArgument(Messages.withValue(port, "Port must be between 0 and 65535, or 0 if not set. Provided: "));
            throw null;
        }
        ListFunction pathSegments = new ListFunction(1, arrayList);
        new LazyValue(pathSegments);
        this.protocol = protocol;
        // A null protocol falls back to DEFAULT in resolvedProtocol, while the protocol field
        // keeps the null.
        this.resolvedProtocol = protocol == null ? UrlProtocol.DEFAULT : protocol;
        UrlListFunction parameters = new UrlListFunction(9, arrayList, this);
        this.pathSegments = new LazyValue(parameters);
        // Each UrlPartFunction gets this Url and a selector number, so these parts are computed
        // from the fields already set above.
        UrlPartFunction encodedPath2 = new UrlPartFunction(this, 0);
        this.encodedPath = new LazyValue(encodedPath2);
        UrlPartFunction query2 = new UrlPartFunction(this, 1);
        new LazyValue(query2);
        UrlPartFunction fragment = new UrlPartFunction(this, 2);
        this.fragment = new LazyValue(fragment);
        UrlPartFunction host2 = new UrlPartFunction(this, 3);
        this.parameters = new LazyValue(host2);
        UrlPartFunction queryParameters = new UrlPartFunction(this, 4);
        this.queryParameters = new LazyValue(queryParameters);
    }
}
