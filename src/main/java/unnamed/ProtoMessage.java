/*
 * Message type with a nested message and a string label, built around a shared default instance.
 * The static initializer creates DEFAULT_INSTANCE and registers it with ProtoBase. parseFrom,
 * newBuilder and invokeMethod all start from that instance. invokeMethod is the hook through which
 * the base class asks for schema info, new instances and builders.
 */
package unnamed;

import java.util.Objects;

public final class ProtoMessage extends ProtoBase {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int bitField;
    /**
     * Null until setNested is called. Until then, getNested falls back to
     * NestedProtoMessage.getDefaultInstance().
     */
    private NestedProtoMessage nested;
    private String label = "";

    public static ProtoMessage parseFrom(ProtoInput input, ProtoExtensions extensions) {
        return (ProtoMessage)parseMessage(DEFAULT_INSTANCE, input, extensions);
    }

    public static ProtoMessageBuilder newBuilder() {
        return (ProtoMessageBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final NestedProtoMessage getNested() {
        NestedProtoMessage result = this.nested;
        if (result == null) {
            result = NestedProtoMessage.getDefaultInstance();
        }

        return result;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        Objects.requireNonNull(label);
        this.label = label;
    }

    public final void setNested(NestedProtoMessage nested) {
        Objects.requireNonNull(nested);
        this.nested = nested;
        // Bit 0 of bitField records that nested was set explicitly; setLabel changes no bit.
        this.bitField |= 1;
    }

    @Override
    public final Object invokeMethod(int method, ProtoBase message) {
        Object result;
        // Any index other than 2, 3 or 4 yields null.
        switch(MessageUtil.methodIndex(method)) {
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                ProtoMessage defaultInstance = DEFAULT_INSTANCE;
                result = new ProtoSchemaInfo(defaultInstance, "", objects);
                break;
            case 3:
                result = new ProtoMessage();
                break;
            case 4:
                result = new ProtoMessageBuilder(DEFAULT_INSTANCE);
                break;
            default:
                result = null;
        }

        return result;
    }

    static {
        DEFAULT_INSTANCE = new ProtoMessage();
        ProtoBase.registerDefault(ProtoMessage.class, DEFAULT_INSTANCE);
    }
}
