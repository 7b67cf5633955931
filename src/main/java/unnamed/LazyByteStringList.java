package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;

/**
 * A list of protobuf ByteString elements with indexed access and a read-only view.
 */
public interface LazyByteStringList extends kr5 {
    ByteString getByteString(int index);

    void addByteString(ByteString element);

    List<?> getUnderlyingElements();

    LazyByteStringList getUnmodifiableView();
}
