/*
 * Maps key ranges of one TextSource to value ranges, storing only offsets, with linear probing and
 * with keys compared after folding ASCII letters to lower case. Its IntTableData comes from
 * TablePools.tables and goes back there on growth or reset. insert grows the table once load
 * reaches 75%, re-inserting every entry. It always adds a new slot rather than replacing one,
 * chaining entries with equal keys, and find returns the value of the first equal key met while
 * probing.
 */
package unnamed;

// диспятчеризация строк и их индексов
// каждая запись занимает 6 ячеек: хеш, начало и конец ключа, начало и конец значения, индекс следующей записи с тем же ключом
public final class StringIndexTable {
    public final TextSource text;
    public int size;
    /**
     * Starts at 0. find returns early on size 0, so its modulo never divides by zero, and the
     * first insert grows capacity to 0*2|0x80 = 128, then 384, then 896.
     */
    public int capacity;
    public IntTableData table;

    public StringIndexTable(TextSource text) {
        text.getClass();
        this.text = text;
        this.table = (IntTableData) TablePools.tables.obtain();
    }

    /**
     * Probes from the key's hash slot onward; a slot whose hash cell is -1 ends the search with
     * null.
     */
    public final TextSlice find(String string) {
        if (this.size == 0) {
            return null;
        }

        int i = Math.abs(Hashing.hash(string, 0, string.length())) % this.capacity;

        while (true) {
            int s = i * 6;
            if (this.table.get(s) == -1) {
                return null;
            }

            if (this.matchesAt(string, s)) {
                int valueStart = this.table.get(s + 3);
                int valueEnd = this.table.get(s + 4);
                return (TextSlice) this.text.subSequence(valueStart, valueEnd);
            }

            i = (i + 1) % this.capacity;
        }
    }

    /**
     * Lengths must match first. Each pair of chars is then compared after mapping 'A'..'Z' (the
     * range below '[') to lower case by adding 32, so 'Q' (81) becomes 'q' (113); all other chars
     * must be equal.
     */
    public final boolean matchesAt(CharSequence key, int position) {
        int keyStart = this.table.get(position + 1);
        int keyEnd = this.table.get(position + 2);
        TextSource source = this.text;
        int keyLength = keyEnd - keyStart;
        source.getClass();
        if (keyLength == key.length()) {

            for (int idx = keyStart; idx < keyEnd; ++idx) {
                char p = source.charAt(idx);
                char upperCaseKey = ('A' <= p && p < '[') ? (char) (p + 32) : p;

                char k = key.charAt(idx - keyStart);
                char upperCaseLocalKey = 'A' <= k && k < '[' ? (char) (k + 32) : k;
                if (upperCaseKey != upperCaseLocalKey) {
                    return false;
                }

            }
            return true;

        } else {
            return false;
        }
    }

    /**
     * Adds key [keyStart, keyEnd) with value [certPos, certEnd), both as offsets into text.
     */
    public final void insert(int keyStart, int keyEnd, int certPos, int certEnd) {
        int oldSize = this.size;

        // Grows when size reaches 0.75 of capacity, for example at 96 entries of 128.
        if ((double) this.size >= (double) this.capacity * 0.75D) {
            IntTableData oldTable = this.table;
            // size restarts at 0 so the recursive inserts recount the entries, and the count must
            // end equal to oldSize.
            this.size = 0;
            this.capacity = this.capacity * 2 | 0x80;
            IntTableData newTable = (IntTableData) TablePools.tables.obtain();
            int entriesLength = oldTable.entries.size() * 2 | 1;
            int entryIdx = 0;

            for (; entryIdx < entriesLength; ++entryIdx) {
                newTable.entries.add(TablePools.entries.obtain());
            }
            this.table = newTable;

            EntryIterator entryIterator = Iterables.iterate(new TableEntries(oldTable, null));

            while (entryIterator.hasNext()) {
                int entryIndex = ((Number) entryIterator.next()).intValue();
                // These inserts cannot trigger growth again, since the count stays under 75% of
                // the larger new capacity.
                this.insert(oldTable.get(entryIndex + 1),
                        oldTable.get(entryIndex + 2),
                        oldTable.get(entryIndex + 3),
                        oldTable.get(entryIndex + 4));
            }

            TablePools.tables.release(oldTable);

            if (oldSize != this.size) {
                Checks.fail("Failed requirement.");
                return;
            }
        }

        TextSource p = this.text;
        int keyHash = Math.abs(Hashing.hash(p, keyStart, keyEnd));
        CharSequence keyName = p.subSequence(keyStart, keyEnd);
        // Probing runs to the first empty slot, so an equal key is never overwritten.
        int hash = keyHash % this.capacity;
        int firstEmpty = -1;
        int slot;

        while (true) {
            int candidate = hash * 6;
            if (this.table.get(candidate) == -1) {
                slot = candidate;
                break;
            }

            // firstEmpty ends up holding the probe index of the last slot with an equal key before
            // that empty slot.
            if (this.matchesAt(keyName, candidate)) {
                firstEmpty = hash;
            }

            hash = (hash + 1) % this.capacity;
        }

        this.table.set(slot, keyHash);
        this.table.set(slot + 1, keyStart);
        this.table.set(slot + 2, keyEnd);
        this.table.set(slot + 3, certPos);
        this.table.set(slot + 4, certEnd);
        this.table.set(slot + 5, -1);
        // That earlier entry's sixth cell is pointed at the new slot's probe index, so equal keys
        // form a chain; multiplying by 6 turns a probe index into a cell offset.
        if (firstEmpty != -1) {
            this.table.set(firstEmpty * 6 + 5, hash);
        }

        ++this.size;
    }

    // очищает таблицу и возвращает её в пул
    public final void reset() {
        // A capacity of 0 makes the next insert rebuild the table at 128.
        this.size = 0;
        this.capacity = 0;
        TablePools.tables.release(this.table);
        this.table = (IntTableData) TablePools.tables.obtain();
    }

    @Override
    public final String toString() {

        // Writes one "key => value" line per stored entry.
        StringBuilder builder = new StringBuilder();

        for (EntryIterator entryIterator = Iterables.iterate(new TableEntries(this.table, null)); entryIterator.hasNext(); ) {
            int entryIndex = ((Number) entryIterator.next()).intValue();
            StringBuilder line = builder.append((CharSequence) "");
            TextSource source = this.text;
            int start = this.table.get(entryIndex + 1);
            int end = this.table.get(entryIndex + 2);
            line.append((CharSequence) source.subSequence(start, end)).append((CharSequence) " => ");
            start = this.table.get(entryIndex + 3);
            end = this.table.get(entryIndex + 4);
            line.append((TextSlice) source.subSequence(start, end)).append((CharSequence) "\n");
        }

        return builder.toString();
    }
}
