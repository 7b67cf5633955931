// In-memory stand-in for Realm (io.realm): the native Realm library does not load on the JVM.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * The results of a query, kept live: each read re-runs the query when the store changed since the
 * last one.
 */
public class RealmResults<E> extends AbstractList<E> {

    private final RealmStore store;
    private final Class<E> clazz;
    private final Predicate<Object> filter;
    private final String sortField;
    private final Sort sortOrder;
    private List<E> rows = new ArrayList<>();
    private long seenVersion = -1;

    RealmResults(RealmStore store, Class<E> clazz, Predicate<Object> filter, String sortField, Sort sortOrder) {
        this.store = store;
        this.clazz = clazz;
        this.filter = filter;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
    }

    private List<E> rows() {
        synchronized (store) {
            if (seenVersion != store.version) {
                List<E> fresh = new ArrayList<>();
                for (Object object : store.list(clazz)) {
                    if (filter.test(object)) {
                        fresh.add(clazz.cast(object));
                    }
                }
                if (sortField != null) {
                    Field field = RealmStore.field(clazz, sortField);
                    Comparator<E> byField = Comparator.comparing(
                            o -> (Comparable) RealmStore.read(o, field),
                            Comparator.nullsFirst(Comparator.naturalOrder()));
                    fresh.sort(sortOrder == Sort.DESCENDING ? byField.reversed() : byField);
                }
                rows = fresh;
                seenVersion = store.version;
            }
            return rows;
        }
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    /** Deletes every object in these results from the Realm; false when there was none. */
    public boolean deleteAllFromRealm() {
        synchronized (store) {
            List<E> current = new ArrayList<>(rows());
            for (E object : current) {
                store.remove(object);
            }
            return !current.isEmpty();
        }
    }

    /** The same results, sorted on one field; nulls come first in ascending order. */
    public RealmResults<E> sort(String fieldName, Sort order) {
        RealmStore.field(clazz, fieldName);
        return new RealmResults<>(store, clazz, filter, fieldName, order);
    }
}
