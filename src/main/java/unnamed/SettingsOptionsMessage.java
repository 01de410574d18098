/*
 * Protobuf-style message with two optional sub-messages, settings and options, each marked set by
 * its own bit in bitField. A default instance registered with ProtoBase at class load backs
 * parsing and new builders.
 */
package unnamed;

public final class SettingsOptionsMessage extends ProtoBase {
    private static final SettingsOptionsMessage DEFAULT_INSTANCE = new SettingsOptionsMessage();
    private int bitField;
    private SettingsPayload settings;
    private SettingsOptions options;
    static {
        ProtoBase.registerDefaultInstance(SettingsOptionsMessage.class, DEFAULT_INSTANCE);
    }
    
    public SettingsOptionsMessage() {
    }
    
    public static SettingsOptionsMessage parseFrom(final ByteInput input, final ParseRegistry registry) {
        return (SettingsOptionsMessage) ProtoBase.parseMessage(DEFAULT_INSTANCE, input, registry);
    }

    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final SettingsOptions getOptions() {
        SettingsOptions e = options;
        // An unset options field reads as the default instance rather than null; getSettings below
        // does the same.
        if (e == null) {
            e = SettingsOptions.getDefaultInstance();
        }
        return e;
    }
    public final SettingsPayload getSettings() {
        SettingsPayload e = this.settings;
        if (e == null) {
            e = SettingsPayload.getDefaultInstance();
        }
        return e;
    }

    public final void setSettings(final SettingsPayload settings) {
        this.settings = settings;
        // Bit 1 records settings as set and bit 2 options; with both set bitField is 3.
        bitField |= 1;
    }

    public final void setOptions(final SettingsOptions options) {
        this.options = options;
        bitField |= 2;
    }

    @Override
    public final Object handleMethod(final int method, final ProtoBase protoBase) {
        // The method code is mapped to an index: 2 gives the raw schema info, 3 a fresh empty
        // message, 4 a builder over the default instance, anything else null.
        final int kind = MessageUtil.toIndex(method);
        if (kind != 2) {
            if (kind == 3) {
                return new SettingsOptionsMessage();
            }
            if (kind != 4) {
                return null;
            }
            return new SettingsMessageBuilder(SettingsOptionsMessage.DEFAULT_INSTANCE);
        }
        else {
            return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
        }
    }
}
