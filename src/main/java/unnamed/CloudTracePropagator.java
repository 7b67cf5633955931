/*
 * Writes a span context into one X-Cloud-Trace-Context header value: the trace id in hex, a slash,
 * the span id as an unsigned decimal number, then ";o=" followed by 1 if sampled and 0 if not.
 * inject checks all three arguments for null before reading any of them.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.primitives.UnsignedLongs;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

final class CloudTracePropagator extends TextMapPropagator {

    static final List<String> fields = Collections.singletonList("X-Cloud-Trace-Context");
    static final TraceOptions sampledOptions = TraceOptions.builder().setIsSampled(true).build();
    static final TraceOptions defaultOptions = TraceOptions.DEFAULT;
    static final int version = 3;
    private static final TraceState traceState;

    static {
        traceState = TraceState.builder().build();
    }

    /**
     * Reads the span id bytes as one big-endian 64-bit value. For example, the bytes 00 00 00 00
     * 00 00 01 00 give 256.
     */
    private static long spanIdToLong(SpanId spanId) {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.put(spanId.getBytes());
        return buffer.getLong(0);
    }

    @Override
    public <C> void inject(SpanContext spanContext, C carrier, Setter<C> setter) {
        Preconditions.checkNotNull(spanContext, "spanContext");
        Preconditions.checkNotNull(setter, "setter");
        Preconditions.checkNotNull(carrier, "carrier");
        TraceId traceId = spanContext.getTraceId();
        SpanId spanId = spanContext.getSpanId();
        TraceOptions traceOptions = spanContext.getTraceOptions();
        StringBuilder builder = new StringBuilder();
        builder.append(traceId.asHex());
        builder.append('/');
        // Prints the value as unsigned, so an id with the top bit set stays positive: all FF bytes
        // give 18446744073709551615, not -1.
        builder.append(UnsignedLongs.toString(spanIdToLong(spanId)));
        builder.append(";o=");
        builder.append(traceOptions.isSampled() ? "1" : "0");

        setter.put(carrier, "X-Cloud-Trace-Context", builder.toString());
    }

}
