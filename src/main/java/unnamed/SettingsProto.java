/*
 * Lite message with three private fields. Its dynamicMethod answers runtime requests by code: 1
 * returns byte 1, 3 message info built on the default instance, 4 a new instance, 5 a builder and
 * 6 the default instance.
 */
package unnamed;

public final class SettingsProto extends LiteMessage {
  private int zzd;
  private boolean zze;
  private boolean zzf;

  @Override
  public final Object dynamicMethod(int method) {
    switch (method - 1) {
      case 0: {
        return (byte) 1;
      }
      case 2: {
          Object[] objects = new Object[] {
            "",
            "",
            "",
          };
          String info = "";
          return new MessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new SettingsProto();
      }
      case 4: {
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      default:
        // Code 2 and any unlisted code reach this line, and throw null raises
        // NullPointerException.
        throw null;
    }
  }
  private static final SettingsProto DEFAULT_INSTANCE;
  static {
    // The static block creates the single default instance and registers it with LiteMessage under
    // this class.
    SettingsProto defaultInstance = new SettingsProto();
    DEFAULT_INSTANCE = defaultInstance;
    LiteMessage.registerDefault(SettingsProto.class, defaultInstance);
  }
}
