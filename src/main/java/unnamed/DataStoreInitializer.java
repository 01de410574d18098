/*
 * Produces one of two values for its owner, and kind selects which. Kind 0 returns the coordinator
 * of the owner's storage connection. Any other kind opens a new storage connection for the spec's
 * file. Opening registers the canonical path in a shared set under a lock, so a second connection
 * to a path already in the set fails with IllegalStateException.
 */
package unnamed;

import java.io.File;
import java.util.Set;

public final class DataStoreInitializer extends BaseLambda implements Function0 {
    public final int kind;
    public final FlowOwner owner;

    public DataStoreInitializer(FlowOwner owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 0:
                    // Reading the storage value yields the connection, and its coordinator is
                    // returned.
                    Object value = owner.storage.getValue();
                    return ((StorageConnection) value).coordinator;
                default:
                    FileStorageSpec spec = owner.storageSpec;
                    // Canonicalizing first makes different paths to the same file, such as a
                    // relative path and an absolute one, match in the active set.
                    File canonicalFile = ((File) spec.produceFile.invoke()).getCanonicalFile();
                    // The check and the add happen under one lock, so two threads cannot both
                    // register the same path.
                    synchronized (FileStorageSpec.activeFilesLock) {
                        final String path = canonicalFile.getAbsolutePath();
                        Set activeFiles = FileStorageSpec.activeFiles;
                        if (activeFiles.contains(path)) {
                            throw new IllegalStateException("There are multiple DataStores active for the same file: " + path + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).");
                        }
                        activeFiles.add(path);
                    }
                    // The coordinator is produced from the canonical file, and a FileReleaseAction
                    // for that same file is handed to the connection.
                    return new StorageConnection(canonicalFile, spec.serializer, (FileCoordinator) spec.coordinatorProducer.invoke(canonicalFile), new FileReleaseAction(canonicalFile, 0));
            }
        } catch (Throwable thrown) {
            // Every failure, checked or not, leaves unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as the IOException from getCanonicalFile without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
