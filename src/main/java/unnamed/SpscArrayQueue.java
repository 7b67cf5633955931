/*
 * A bounded queue for one producer thread and one consumer thread, whose elements live in this
 * atomic array. offer writes the slot and then the producer index. poll reads the slot at the
 * consumer index, advances the index and nulls the slot. A null slot is what marks free space. The
 * producer caches a limit so it can skip the fullness check until it reaches that limit.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Single-producer, single-consumer bounded queue backed by an atomic reference array.
 */
public final class SpscArrayQueue<E> extends AtomicReferenceArray<E>  implements PlainQueue<E> {
    private static final long serialVersionUID = -1296597691183856449L;
    /**
     * Read from a system property, defaulting to 4096. It caps how far ahead the producer probes.
     */
    private static final Integer MAX_LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    final int mask;
    final AtomicLong producerIndex;
    final AtomicLong consumerIndex;
    long producerLimit;
    final int lookAheadStep; 

    public SpscArrayQueue(final int capacity) {
        super(Pow2.roundToPowerOfTwo(capacity));
        // Indexes are reduced with mask & index, which equals index mod length for a power-of-two
        // length. For example, length 16 and index 17 give slot 1.
        this.mask = (this.length() - 1);
        this.producerIndex = new AtomicLong();
        this.consumerIndex = new AtomicLong();
        // For example, capacity 64 gives a step of 16, so each probe looks 16 slots ahead.
        this.lookAheadStep = Math.min(capacity / 4, MAX_LOOKAHEAD_STEP);
    }

    int calcElementIndex(final long index) {
        return mask & (int)index;
    }

    int calcOffset(long calcElementIndex, int index) {
        // Same wrap as calcElementIndex: the long is cut to an int and ANDed with the mask passed
        // as the second argument.
        return (int)calcElementIndex & index;
    }

    @Override
    public void clear() {
    	while(true) {
    		// The loop stops once poll finds nothing and the two indexes match. Because it polls,
    		// it acts as the consumer.
    		if (this.poll() == null && this.isEmpty()) {
    			break;
    		}
    	}
    }

    E readElement(int offset) {
        return this.get(offset);
    }

    void soConsumerIndex(final long value) {
        this.consumerIndex.lazySet(value);
    }
    void soElement(final int offset, final E value) {
        this.lazySet(offset, value);
    }

    void soProducerIndex(final long value) {
        this.producerIndex.lazySet(value);
    }

    @Override
    public boolean isEmpty() {
        return this.producerIndex.get() == this.consumerIndex.get();
    }

    @Override
    public boolean offer(final E e) {
    	if (e == null) {
    		throw new NullPointerException("Null is not a valid element");
    	}
    	int mask = this.mask;
    	final long l = this.producerIndex.get();
    	int offset = calcOffset(l, mask);
    	// Past the cached limit, the producer checks the slot lookAheadStep ahead. If that slot is
    	// free, the limit moves there. Otherwise only the current slot decides, and an occupied
    	// slot means the queue is full.
    	if (l >= this.producerLimit) {
    		long iterator = this.lookAheadStep + l;
    		if (this.readElement(calcOffset(iterator, mask)) == null) {
    			this.producerLimit = iterator;
    		} else if (this.readElement(offset) != null) {
				return false;
			}
		}
    	// The element is stored before the index, so once the consumer sees a non-null slot the
    	// element is there to take.
    	this.soElement(offset, e);
    	this.soProducerIndex(l + 1L);
    	return true;
    }
    
    @Override
    public E poll() {
    	long offset = this.consumerIndex.get();
    	int calcElementIndex = calcElementIndex(offset);
    	E readElement = this.readElement(calcElementIndex);
    	// A null slot means empty, whatever the index values.
    	if (readElement == null) {
    		return null;
		}
    	// The index advances before the slot is nulled. The producer tests the slot, not this
    	// index, so it cannot reuse the slot until the null is stored.
    	this.soConsumerIndex(offset + 1L);
    	this.soElement(calcElementIndex, null);
    	return readElement;
    }
}
