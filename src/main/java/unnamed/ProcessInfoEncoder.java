/*
 * A singleton encoder that writes a process record's name, pid, importance and default-process
 * flag into an encoding context. Each value goes under its own fixed field key, in that order.
 */
package unnamed;

import java.io.IOException;

public final class ProcessInfoEncoder implements ValueEncoder {
    public static final ProcessInfoEncoder INSTANCE = new ProcessInfoEncoder();
    public static final FieldKey PROCESS_NAME = FieldKey.of("processName");
    public static final FieldKey PID = FieldKey.of("pid");
    public static final FieldKey IMPORTANCE = FieldKey.of("importance");
    public static final FieldKey DEFAULT_PROCESS = FieldKey.of("defaultProcess");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ProcessDetails details = (ProcessDetails) obj;
        EncodingContext context = (EncodingContext) obj2;

        // Only ProcessDetailsImpl is accepted; any other ProcessDetails fails here with a
        // ClassCastException before any field is written.
        ProcessDetailsImpl detailsImpl = (ProcessDetailsImpl) details;

        String processName = detailsImpl.processName;
        context.add(PROCESS_NAME, processName);

        int pid = detailsImpl.pid;
        context.addInt(PID, pid);

        int importance = detailsImpl.importance;
        context.addInt(IMPORTANCE, importance);

        boolean isDefaultProcess = detailsImpl.defaultProcess;
        context.addBoolean(DEFAULT_PROCESS, isDefaultProcess);
    }
}
