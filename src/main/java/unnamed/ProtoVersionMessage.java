/*
 * Message that holds a single int version, built around a shared default instance that the static
 * block registers with LiteMessageBase. newMessage answers the base class's requests for new
 * instances, builders, schema info, the default instance and a lazily created parser.
 */
package unnamed;

public final class ProtoVersionMessage extends LiteMessageBase {
    /**
     * The volatile modifier makes the parser written inside the synchronized block visible to
     * threads that read it without the lock.
     */
    private static volatile LiteMessageParser parser;
    /**
     * This field is declared before the static block, so it is already set when registerDefault
     * runs.
     */
    private static final ProtoVersionMessage defaultInstance = new ProtoVersionMessage();
    private int version;

    static {
        LiteMessageBase.registerDefault(ProtoVersionMessage.class, defaultInstance);
    }

    public static void setVersion(ProtoVersionMessage message, int version) {
        message.version = version;
    }

    public static ProtoVersionMessageBuilder newBuilder() {
        return (ProtoVersionMessageBuilder)defaultInstance.newBuilderInstance();
    }

    public static ProtoVersionMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object newMessage(int method) {
        // The method argument indexes MethodSwitchMap.ordinals from 1; a method of 0 indexes -1
        // and throws ArrayIndexOutOfBoundsException.
        switch(MethodSwitchMap.ordinals[method - 1]) {
            case 1:
                return new ProtoVersionMessage();
            case 2:
                return new ProtoVersionMessageBuilder(defaultInstance);
            case 3:
                Object[] objects = new Object[]{""};
                ProtoVersionMessage instance = defaultInstance;
                return new LiteMessageInfo(instance, "", objects);
            case 4:
                return defaultInstance;
            case 5:
                // Lazily creates the shared parser with double-checked locking.
                LiteMessageParser result = parser;
                if (result == null) {
                    synchronized(ProtoVersionMessage.class) {
                        result = parser;
                        if (result == null) {
                            result = new DefaultLiteMessageParser();
                            parser = result;
                        }
                    }
                }

                return result;
            case 6:
                return (byte) 1;
            default:
                // The throw null statement raises a NullPointerException for unmapped ordinals.
                throw null;
        }
    }

    public final int getVersion() {
        return this.version;
    }
}
