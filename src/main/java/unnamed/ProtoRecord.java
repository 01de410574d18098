/*
 * A message type whose default instance is created and registered when the class loads; dispatch
 * answers per-operation requests against that instance.
 */
package unnamed;

public final class ProtoRecord extends LiteMessage {
    private static final ProtoRecord DEFAULT_INSTANCE;
    private int bitField0_;
    private RecordConfig config_;

    static {
        ProtoRecord protoRecord = new ProtoRecord();
        DEFAULT_INSTANCE = protoRecord;
        LiteMessage.registerDefaultInstance(ProtoRecord.class, protoRecord);
    }

    @Override // unnamed.LiteMessage
    public final Object dispatch(int i) {
        // Codes are shifted down by one. 1 gives byte 1, 3 gives schema info, 4 a new record, 5 a
        // builder over the default, and 6 the default itself; 2 or any other code ends in a
        // NullPointerException.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 == 4) {
                    return new ProtoRecordBuilder(DEFAULT_INSTANCE);
                }
                if (i2 != 5) {
                    throw null;
                }
                return DEFAULT_INSTANCE;
            }
            return new ProtoRecord();
        }
        return new LiteSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
    }
}
