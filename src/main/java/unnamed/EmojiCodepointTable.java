/*
 * Reads one emoji entry out of a flatbuffer-style byte layout held by a GlyphRepository.
 * currentTable follows the repository's glyph list to the table at this object's index and points
 * a per-thread GlyphEntry cursor at it. codepointAt and toString then read the id from field slot
 * 4 and the codepoint vector from slot 16.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class EmojiCodepointTable {
    /**
     * There is one cursor per thread, and every currentTable call on that thread reuses it, so
     * each call repositions a table returned earlier.
     */
    public static final ThreadLocal tableCache = new ThreadLocal<>();
    public volatile int cachedValue = 0;
    public final GlyphRepository buffer;
    public final int index;

    public EmojiCodepointTable(GlyphRepository buffer, int index) {
        this.buffer = buffer;
        this.index = index;
    }

    public final int codepointAt(int i) {
        FlatTable table = currentTable();
        int offset = table.fieldOffset(16);
        if (offset != 0) {
            ByteBuffer bytes = (ByteBuffer) table.bytes;
            int vectorField = offset + table.position;
            // The vector field holds an offset relative to itself, and the vector's first int is
            // its length, with elements starting 4 bytes later. For example, vectorField 100
            // holding 20 puts the length at 120 and element 2 at 124 + 8 = 132.
            return bytes.getInt(i * 4 + (bytes.getInt(vectorField) + vectorField + 4));
        }
        return 0;
    }

    public final GlyphEntry currentTable() {
        ThreadLocal cache = tableCache;
        GlyphEntry entry = (GlyphEntry) cache.get();
        if (entry == null) {
            entry = new GlyphEntry();
            cache.set(entry);
        }
        FlatTable list = (GlyphList) this.buffer.glyphList;
        int offset = list.fieldOffset(6);
        if (offset != 0) {
            int vectorField = offset + list.position;
            int vectorStart = ((ByteBuffer) list.bytes).getInt(vectorField) + vectorField + 4;
            int elementField = this.index * 4 + vectorStart;
            // Each vector element stores an offset relative to its own position, so it is added to
            // elementField to give the table's absolute position.
            int tablePosition = ((ByteBuffer) list.bytes).getInt(elementField) + elementField;
            ByteBuffer byteBuffer = (ByteBuffer) list.bytes;
            entry.bytes = byteBuffer;
            if (byteBuffer != null) {
                entry.position = tablePosition;
                int vtableStart = entry.vtableStart = tablePosition - byteBuffer.getInt(tablePosition);
                entry.vtableSize = ((ByteBuffer) entry.bytes).getShort(vtableStart);
                return entry;
            }
            entry.position = 0;
            entry.vtableStart = 0;
            entry.vtableSize = 0;
        }
        return entry;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(", id:");
        FlatTable table = currentTable();
        int idOffset = table.fieldOffset(4);
        int i = 0;
        sb.append(Integer.toHexString(idOffset != 0 ? ((ByteBuffer) table.bytes).getInt(idOffset + table.position) : 0));
        sb.append(", codepoints:");
        FlatTable table2 = currentTable();
        int codepointsOffset = table2.fieldOffset(16);
        int count;
        if (codepointsOffset != 0) {
            int vectorField = codepointsOffset + table2.position;
            int vectorStart = ((ByteBuffer) table2.bytes).getInt(vectorField) + vectorField;
            // No 4 is added here, because the int at the vector start is the element count that
            // bounds the loop. A missing field gives zero codepoints.
            count = ((ByteBuffer) table2.bytes).getInt(vectorStart);
        } else {
            count = 0;
        }
        for (; i < count; i++) {
            sb.append(Integer.toHexString(codepointAt(i)));
            sb.append(" ");
        }
        return sb.toString();
    }
}
