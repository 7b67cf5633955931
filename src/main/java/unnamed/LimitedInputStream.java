package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps a stream so that, after mark(n), reads and skips stop after n bytes. reset() removes the
 * cap again.
 */
public class LimitedInputStream extends FilterInputStream {
    private int limit = NO_LIMIT;

    /**
     * Integer.MIN_VALUE means no cap and is distinct from 0, which means the budget is spent.
     */
    private static final int NO_LIMIT = Integer.MIN_VALUE;

    private static final int NO_BYTES = 0;

    /**
     * @param stream input stream to be limited
     */
    public LimitedInputStream(InputStream stream) {
        super(stream);
    }

    /**
     * Returns -1 once the budget is 0, otherwise the smaller of length and the remaining limit.
     * For example, with limit 5, a read of 8 becomes 5.
     */
    private long clampToLimit(long length) {
        // Don't allow reading if we've explicitly been told we aren't allowed
        // to read.
        if (limit == NO_BYTES) {
            return -1;
        }

        // No bounds checking necessary if there isn't a limit.
        if (limit == NO_LIMIT) {
            return length;
        }

        // Checks whether the length of the call to read(*)
        // reads beyond the end of the stream as we've been told it
        // should.
        if (length > limit) {
            return limit;
        }

        // Seems like a reasonable read.
        return length;
    }

    //Consumes the # most recent bytes read or skipped.
    private void consumeLimit(long length) {
        // A -1 end-of-stream result is not subtracted, so the budget never grows.
        if (limit != NO_LIMIT && length != -1) {
            limit -= length;
        }
    }

    /**
     * {@inheritDoc}
     *
     * @throws IOException
     */
    @Override
    public int available() throws IOException {
        // Technically this could return limit if the underlying
        // stream returns MORE than limit bytes available via {@link InputStream#available}.
        if (limit == NO_LIMIT) {
            return super.available();
        }

        return Math.min(limit, super.available());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public synchronized void mark(int readlimit) {
        super.mark(readlimit);

        // set limit to the provided readlimit
        limit = readlimit;
    }

    /**
     * {@inheritDoc}
     *
     * @throws IOException
     */
    @Override
    public int read() throws IOException {
        long length = clampToLimit(1);

        // We've consumed all the bytes we are allowed.
        if (length == -1) {
            return -1;
        }

        int result = super.read();
        consumeLimit(1);
        return result;
    }

    /**
     * {@inheritDoc}
     *
     * @throws IOException
     */
    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        // set limit to no limit
        limit = NO_LIMIT;
    }

    /**
     * {@inheritDoc}
     *
     * @throws IOException
     */
    @Override
    public long skip(long amount) throws IOException {
        long length = clampToLimit(amount);

        // We've consumed all the bytes we are allowed.
        if (length == -1) {
            // A spent budget reports 0 bytes skipped, not -1.
            return NO_BYTES;
        }

        long skipped = super.skip(length);
        consumeLimit(skipped);
        return skipped;
    }

    /**
     * {@inheritDoc}
     *
     * @throws IOException
     */
    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        long amount = clampToLimit(length);

        //We've reached the end of the stream
        if (amount == -1) {
            return -1;
        }

        int result = super.read(buffer, offset, (int) amount);
        consumeLimit(result);
        return result;
    }
}
