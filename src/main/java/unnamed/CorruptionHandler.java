/*
 * Handles SQLite corruption reports by closing the database and deleting its files. It reuses the
 * wrapper cached in the shared connection holder if that wrapper wraps the same database, and
 * otherwise replaces it. A closed database has only its main file deleted. For an open one, the
 * code lists the attached databases, closes the connection and deletes each listed file, falling
 * back to the main path if listing failed.
 */
package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import java.io.IOException;
import java.util.List;

public final class CorruptionHandler implements DatabaseErrorHandler {
    public final DbFileHelper helper;
    public final ConnectionHolder connectionHolder;

    public CorruptionHandler(DbFileHelper helper, ConnectionHolder connectionHolder) {
        this.helper = helper;
        this.connectionHolder = connectionHolder;
    }

    @Override
    public final void onCorruption(SQLiteDatabase dbObj) {
        int i = FrameworkOpenHelper.FLAGS;
        ConnectionHolder connectionHolder = this.connectionHolder;
        FrameworkDatabase delegate = (FrameworkDatabase) connectionHolder.db;
        // The code re-wraps when nothing is cached or the cached wrapper points at a different
        // database object, so the holder always matches the database that was reported.
        if (delegate == null || !delegate.database.equals(dbObj)) {
            delegate = new FrameworkDatabase(dbObj);
            connectionHolder.db = delegate;
        }
        SQLiteDatabase db = delegate.database;
        Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + db.getPath());
        // A closed database cannot list its attached databases, so only its own path is deleted.
        if (!db.isOpen()) {
            String path = db.getPath();
            // A null path means there is no file to delete.
            if (path != null) {
                DbFileHelper.deleteDatabaseFile(path);
            }
            return;
        }
        // The list stays null if listing fails, which sends the finally block to the main-path
        // fallback.
        List<Pair<String, String>> list = null;
        try {
            try {
                list = db.getAttachedDbs();
            } catch (SQLiteException unused) {
                // Attached databases can't be listed; only the main file is removed below.
            }
            try {
                delegate.close();
            } catch (Exception e) {
                // Only I/O failures while closing are ignored.
                if (!(e instanceof IOException)) {
                    throw e;
                }
            }
        } finally {
            // Deletion runs in finally, so files are removed even when close throws a non-I/O
            // exception. That exception then propagates after cleanup.
            if (list != null) {
                for (Pair<String, String> pair : list) {
                    DbFileHelper.deleteDatabaseFile(pair.second);
                }
            } else {
                String path = db.getPath();
                if (path != null) {
                    DbFileHelper.deleteDatabaseFile(path);
                }
            }
        }
    }
}
