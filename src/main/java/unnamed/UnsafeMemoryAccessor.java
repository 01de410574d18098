/*
 * Reads and writes primitive fields through sun.misc.Unsafe at raw offsets. Doubles and floats are
 * stored as long and int bit patterns, while booleans and single bytes go through UnsafeBytes
 * helpers chosen by its bigEndian flag.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends UnsafeAccessor {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override // unnamed.UnsafeAccessor
    public final double getDouble(Object target, long offset) {
        // Reads 8 bytes as a long and reinterprets the bits, with no numeric conversion.
        return Double.longBitsToDouble(this.unsafe.getLong(target, offset));
    }

    @Override // unnamed.UnsafeAccessor
    public final float getFloat(Object target, long offset) {
        return Float.intBitsToFloat(this.unsafe.getInt(target, offset));
    }

    @Override // unnamed.UnsafeAccessor
    public final void putBoolean(Object target, long offset, boolean value) {
        // Picks the helper that matches UnsafeBytes.bigEndian, so the single byte lands at the
        // right address for that byte order.
        if (UnsafeBytes.bigEndian) {
            // true is stored as byte 1 and false as byte 0.
            UnsafeBytes.putByteBigEndian(target, offset, value ? (byte) 1 : (byte) 0);
        } else {
            UnsafeBytes.putByteLittleEndian(target, offset, value ? (byte) 1 : (byte) 0);
        }
    }

    @Override // unnamed.UnsafeAccessor
    public final void putByte(Object target, long offset, byte value) {
        if (UnsafeBytes.bigEndian) {
            UnsafeBytes.putByteBigEndian(target, offset, value);
        } else {
            UnsafeBytes.putByteLittleEndian(target, offset, value);
        }
    }

    @Override // unnamed.UnsafeAccessor
    public final void putDouble(Object target, long offset, double value) {
        // doubleToLongBits folds every NaN into one canonical pattern, so NaN payload bits are not
        // kept on write.
        this.unsafe.putLong(target, offset, Double.doubleToLongBits(value));
    }

    @Override // unnamed.UnsafeAccessor
    public final void putFloat(Object target, long offset, float value) {
        // floatToIntBits likewise collapses all NaNs to one bit pattern before the 4-byte store.
        this.unsafe.putInt(target, offset, Float.floatToIntBits(value));
    }

    @Override // unnamed.UnsafeAccessor
    public final boolean getBoolean(Object target, long offset) {
        return UnsafeBytes.bigEndian
                ? UnsafeBytes.getBooleanBigEndian(target, offset)
                : UnsafeBytes.getBooleanLittleEndian(target, offset);
    }
}
