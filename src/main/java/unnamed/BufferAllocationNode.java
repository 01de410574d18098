/*
 * A linked-list node that covers the range from offset to endOffset and holds an allocation once
 * one is set. next ends a walk at the first following node that has no allocation, so only nodes
 * with an assigned allocation are visited.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.Allocation;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.util.Assertions;

public final class BufferAllocationNode implements Allocator.AllocationNode {
    public Allocation allocation;
    public long endOffset;
    public BufferAllocationNode next;
    public long offset;

    public BufferAllocationNode(long offset, int length) {
        Assertions.checkState(this.allocation == null);
        this.offset = offset;
        // endOffset is offset plus length; for example, offset 100 with length 50 gives 150.
        this.endOffset = offset + length;
    }

    @Override // com.google.android.exoplayer2.upstream.Allocator.AllocationNode
    public final Allocation getAllocation() {
        // Throws if no allocation has been assigned to this node yet.
        return Assertions.checkNotNull(this.allocation);
    }

    @Override // com.google.android.exoplayer2.upstream.Allocator.AllocationNode
    public final Allocator.AllocationNode next() {
        BufferAllocationNode bufferAllocationNode = this.next;
        if (bufferAllocationNode == null || bufferAllocationNode.allocation == null) {
            return null;
        }
        return bufferAllocationNode;
    }
}
