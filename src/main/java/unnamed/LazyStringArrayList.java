/*
 * A List<String> whose backing store holds each element as a String, a protobuf ByteString or a
 * byte array, converting on access. get decodes to a String and may swap the stored element for
 * it. getByteString converts the other way and caches any converted result, so repeated reads in
 * one form skip reconversion. Structural changes bump modCount so AbstractList iterators detect
 * concurrent modification; set leaves it alone because the size is unchanged.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;

public class LazyStringArrayList
    extends AbstractList<String>
    implements RandomAccess, LazyByteStringList {
    /**
     * Shared read-only instance wrapping an empty list.
     */
    public static final LazyByteStringList EMPTY = new LazyStringArrayList()
        .getUnmodifiableView();

    /**
     * Each element must be a String, ByteString or byte[]; the conversion code casts anything else
     * to byte[] and would throw ClassCastException.
     */
    private final List<Object> values;

    public LazyStringArrayList() {
        values = new ArrayList<>();
    }

    @Override
    public String get(int index) {
        Object o = values.get(index);
        if (o instanceof String) {
            return (String) o;
        } else if (o instanceof ByteString) {
            ByteString byteString = (ByteString) o;
            String str = byteString.toStringUtf8();
            // When this check on the ByteString passes, the decoded String replaces it, so the
            // next get returns it directly.
            if (byteString.m()) {
                values.set(index, str);
            }
            return str;
        } else {
            byte[] byteArray = (byte[]) o;
            String str = kotlin.reflect.jvm.internal.impl.protobuf.i.b(byteArray);
            if (kotlin.reflect.jvm.internal.impl.protobuf.i.a(byteArray)) {
                values.set(index, str);
            }
            return str;
        }
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public String set(int index, String s) {
        Object o = values.set(index, s);
        return toStringValue(o);
    }

    @Override
    public void add(int index, String s) {
        values.add(index, s);
        modCount++;
    }

    @Override
    public String remove(int index) {
        Object o = values.remove(index);
        modCount++;
        return toStringValue(o);
    }

    @Override
    public boolean addAll(Collection<? extends String> c) {
        return addAll(size(), c);
    }

    @Override
    public boolean addAll(int index, Collection<? extends String> c) {
        Collection<?> collection = c;
        // For another lazy list, the raw elements are copied as they are, so ByteString and byte[]
        // entries move over without being decoded.
        if (collection instanceof LazyByteStringList) {
            collection = ((LazyByteStringList) collection).getUnderlyingElements();
        }
        boolean partial = values.addAll(index, collection);
        modCount++;
        return partial;
    }

    @Override
    public void clear() {
        values.clear();
        modCount++;
    }

    @Override
    public void addByteString(ByteString element) {
        values.add(element);
        modCount++;
    }

    @Override
    public ByteString getByteString(int index) {
        Object o = values.get(index);
        ByteString converted = toByteString(o);
        // A reference comparison detects whether a conversion happened; only then is the slot
        // overwritten with the new ByteString.
        if (converted != o) {
            values.set(index, converted);
        }
        return converted;
    }

    @Override
    public List<?> getUnderlyingElements() {
        return Collections.unmodifiableList(values);
    }

    @Override
    public LazyByteStringList getUnmodifiableView() {
        return new UnmodifiableLazyStringList(this);
    }

    public LazyStringArrayList(LazyByteStringList from) {
        // The list is pre-sized to the source length, then filled through addAll, which copies the
        // source's raw elements.
        values = new ArrayList<>(from.size());
        addAll(from);
    }

    private static String toStringValue(Object o) {
        if (o instanceof String) {
            return (String) o;
        } else if (o instanceof ByteString) {
            return ((ByteString) o).toStringUtf8();
        } else {
            return kotlin.reflect.jvm.internal.impl.protobuf.i.b((byte[]) o);
        }
    }

    private static ByteString toByteString(Object o) {
        if (o instanceof ByteString) {
            return (ByteString) o;
        } else if (o instanceof String) {
            return ByteString.copyFromUtf8((String) o);
        } else {
            return ByteString.copyFrom((byte[]) o);
        }
    }
}
