/*
 * Message type whose dynamicMethod answers framework requests by ordinal: 2 gives raw field info
 * built on the shared default instance, 3 a new empty instance, 4 a builder over the default
 * instance, and other ordinals null. The static block registers the default instance with
 * ProtoBase when the class loads.
 */
package unnamed;

public final class ProtoMessageImpl extends ProtoBase {
    private static final ProtoMessageImpl DEFAULT_INSTANCE = new ProtoMessageImpl();
    private int bitField;
    private String name = "";
    private String description = "";
    private ProtoList items = EmptyProtoLists.EMPTY_LIST;
    /**
     * Each list field starts as the same shared empty list.
     */
    private ProtoList extraItems = items;
    private ProtoList moreItems = extraItems;
    /**
     * The sort order starts at -1 rather than zero.
     */
    private int sortOrder = -1;
    private ProtoSchema schema;
    private String label = "";

    @Override
    public final Object dynamicMethod(int i, ProtoBase messageLite) {
        int methodOrdinal = MessageUtil.toMethodOrdinal(i);
        if (methodOrdinal == 2) {
            ProtoMessageImpl defaultInstance = DEFAULT_INSTANCE;
            Object[] fields = new Object[]{
                    "", "", "", ItemProto.class, "", ExtraItemProto.class, "", "", "", MoreItemProto.class, "", ""};
            return new ProtoRawInfo(defaultInstance, "", fields);
        }
        if (methodOrdinal == 3) {
            return new ProtoMessageImpl();
        }
        if (methodOrdinal != 4) {
            return null;
        }
        return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
    }

    static {
        ProtoBase.registerDefaultInstance(ProtoMessageImpl.class, DEFAULT_INSTANCE);
    }
}
