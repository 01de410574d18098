/*
 * A protobuf-style message holding a single int value. A shared default instance is registered
 * with the base class when the class loads. Builders and fresh instances come from dynamicMethod,
 * which the base class calls with an operation code.
 */
package unnamed;

public final class IntValueMessage extends ProtoBase {
    private static final IntValueMessage DEFAULT_INSTANCE;
    private int value_;

    static {
        IntValueMessage intValueMessage = new IntValueMessage();
        DEFAULT_INSTANCE = intValueMessage;
        ProtoBase.registerDefaultInstance(IntValueMessage.class, intValueMessage);
    }

    public static IntValueMessageBuilder newBuilder() {
        return (IntValueMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static IntValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void setValue(int i) {
        this.value_ = i;
    }

    public final int getValue() {
        return this.value_;
    }

    @Override
    public final Object dynamicMethod(int i, ProtoBase protoBase) {
        Object objArray = null;
        // Operation ordinals 2, 3 and 4 return the schema info, a new empty message and a builder
        // on the default instance. Any other ordinal returns null.
        switch (MessageUtil.ordinalOf(i)) {
            case 2:
                Object[] objArray2 = {""};
                IntValueMessage defaultInstance = DEFAULT_INSTANCE;
                return new ProtoRawInfo(defaultInstance, "", objArray2);
            case 3:
                return new IntValueMessage();
            case 4:
                return new IntValueMessageBuilder(DEFAULT_INSTANCE);
            default:
                return objArray;
        }
    }
}
