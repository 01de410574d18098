/*
 * Defines a message that holds one repeated list of EntryMessage values. A single default instance
 * is created and registered at class load and serves as the prototype for builders and schema
 * info. dynamicMethod maps an operation tag to the schema info, a new instance or a builder.
 */
package unnamed;

public final class EntryListMessage extends ProtoBase  {
    private static final EntryListMessage DEFAULT_INSTANCE;
    private ProtoList entries;
    public EntryListMessage() {
        this.entries = EmptyProtoLists.EMPTY_LIST;
    }

    public static EntryListBuilder newBuilder() {
        return (EntryListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void addEntry(EntryMessage value) {
        ProtoList protoList = this.entries;
        // A list starts as a shared immutable empty list, so the first add replaces it with a
        // mutable copy of double capacity, for example size 3 gives capacity 6 and size 0 gives 0.
        if (!((ProtoListMutable) protoList).isMutable) {
            int size = protoList.size();
            this.entries = protoList.mutableCopyWithCapacity(size + size);
        }
        this.entries.add(value);
    }

    @Override
    public final Object dynamicMethod(int i, ProtoBase protoBase) {
        int idx = MessageUtil.tagOf(i);
        if (idx != 2) {
            // Tag 3 gives a fresh message, tag 4 a builder over the default instance, and any
            // other tag apart from 2 gives null.
            return idx != 3 ? idx != 4 ? null : new EntryListBuilder(DEFAULT_INSTANCE) : new EntryListMessage();
        }
        Object[] objArr = {"", EntryMessage.class};
        EntryListMessage entryListMessage = DEFAULT_INSTANCE;
        return new ProtoRawInfo(entryListMessage, "", objArr);
    }

    public final int getEntryCount() {
        return this.entries.size();
    }

    static {
        EntryListMessage entryListMessage = new EntryListMessage();
        DEFAULT_INSTANCE = entryListMessage;
        ProtoBase.registerDefaultInstance(EntryListMessage.class, entryListMessage);
    }
}
