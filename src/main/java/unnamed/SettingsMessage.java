/*
 * A message with an optional config, an integer status and a byte payload. Its default instance is
 * created and registered at class load and serves as the prototype for parsing and building.
 * handle answers generated-code requests by method index, and bitField0_ records whether config
 * has been set.
 */
package unnamed;

import java.util.Objects;

public final class SettingsMessage extends ProtoBase {
    public static final int VERSION;
    private static final SettingsMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private ConfigMessage config_;
    private int status_;
    private ByteData payload_ = ByteData.EMPTY;

    static {
        VERSION = 0;
        DEFAULT_INSTANCE = new SettingsMessage();
        ProtoBase.registerDefault(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessage parseFrom(ByteData data, ParseRegistry registry) {
        // Parses with the default instance as the prototype.
        return (SettingsMessage) ProtoBase.parseMessage(DEFAULT_INSTANCE, data, registry);
    }

    @Override // unnamed.ProtoBase
    public final Object handle(int i, ProtoBase protoBase) {
        // Index 2 returns schema info, 3 a new message and 4 a builder over the default; every
        // other index returns null.
        int index = MessageUtil.methodIndex(i);
        if (index != 2) {
            if (index != 3) {
                if (index != 4) {
                    return null;
                }
                return new SettingsMessageBuilder(DEFAULT_INSTANCE);
            }
            return new SettingsMessage();
        }
        return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
    }

    public final ConfigMessage getConfig() {
        ConfigMessage config = this.config_;
        // An unset config reads as ConfigMessage's default instance rather than null.
        return config == null ? ConfigMessage.getDefaultInstance() : config;
    }

    public final ByteData getPayload() {
        return this.payload_;
    }

    public final int getStatus() {
        return this.status_;
    }

    public final void setConfig(ConfigMessage config) {
        this.config_ = config;
        // Bit 0 records that config has been set.
        this.bitField0_ |= 1;
    }

    public final void setPayload(ByteData payload) {
        // Null is rejected; an unset payload stays ByteData.EMPTY.
        Objects.requireNonNull(payload);
        this.payload_ = payload;
    }

    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
