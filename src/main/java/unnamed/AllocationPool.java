/*
 * Tracks a pool of 65536-byte allocation slots and trims it to a target size. setTargetBufferSize
 * calls trim only when the target shrinks, and both methods lock the pool, which guards
 * availableCount and the slot array.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import java.util.Arrays;

public final class AllocationPool {
    public final boolean allowRecycle;
    public AllocationBlock[] availableAllocations;
    public int availableCount;
    public final int individualAllocationSize;
    public int reserved;
    public int targetSize;

    public AllocationPool() {
        Assertions.checkArgument(true);
        Assertions.checkArgument(true);
        this.allowRecycle = true;
        this.individualAllocationSize = 65536;
        this.availableCount = 0;
        this.availableAllocations = new AllocationBlock[100];
    }

    public final synchronized void setTargetBufferSize(int targetBufferSize) {
        boolean z = targetBufferSize < this.targetSize;
        this.targetSize = targetBufferSize;
        if (z) {
            trim();
        }
    }

    public final synchronized void trim() {
        // The number of slots kept is ceil(target / 65536) minus reserved, floored at 0. For
        // example, a target of 200000 gives 4, and with 1 reserved that keeps 3, so of 10
        // available slots, slots 3 to 9 are nulled.
        int max = Math.max(0, Util.ceilDivide(this.targetSize, this.individualAllocationSize) - this.reserved);
        int i = this.availableCount;
        if (max >= i) {
            return;
        }
        Arrays.fill(this.availableAllocations, max, i, (Object) null);
        this.availableCount = max;
    }
}
