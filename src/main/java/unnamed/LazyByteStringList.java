/*
 * Protobuf string list that also reads elements as ByteStrings, accepts ByteString additions, and
 * exposes its raw underlying elements and an unmodifiable view.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.ProtocolStringList;

public interface LazyByteStringList extends ProtocolStringList {
    ByteString getByteString(int index);

    void addByteString(ByteString element);

    List<?> getUnderlyingElements();

    LazyByteStringList getUnmodifiableView();
}
