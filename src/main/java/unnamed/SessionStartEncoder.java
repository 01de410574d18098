/*
 * A singleton encoder for session start events that writes a fixed event type followed by the
 * event's session data and application info.
 */
package unnamed;

import java.io.IOException;

public final class SessionStartEncoder implements ValueEncoder {
    public static final SessionStartEncoder INSTANCE = new SessionStartEncoder();
    public static final FieldKey EVENT_TYPE = FieldKey.of("eventType");
    public static final FieldKey SESSION_DATA = FieldKey.of("sessionData");
    public static final FieldKey APPLICATION_INFO = FieldKey.of("applicationInfo");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        SessionEvent event = (SessionEvent) obj;
        EncodingContext context = (EncodingContext) obj2;
        // getClass serves as a null check, so a null event fails before anything is written.
        event.getClass();
        // The event type is always session start, whatever the event holds.
        context.add(EVENT_TYPE, EventType.SESSION_START);
        context.add(SESSION_DATA, event.sessionData);
        context.add(APPLICATION_INFO, event.applicationInfo);
    }
}
