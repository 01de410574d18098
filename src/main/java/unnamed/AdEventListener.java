/*
 * Adds registering and removing string-keyed message handlers to both source interfaces.
 */
package unnamed;

public interface AdEventListener extends AdEventSource, AdCommandSource {
    void registerHandler(String str, MessageHandler handler);

    void unregisterHandler(String str, MessageHandler handler);
}
