/*
 * Lets an implementer supply the default MessageContract instance for its type.
 */
package unnamed;

public interface DefaultInstanceSource {
  MessageContract getDefaultInstanceForType();
}
