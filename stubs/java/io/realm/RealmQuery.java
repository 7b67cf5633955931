// In-memory stand-in for Realm (io.realm): the native Realm library does not load on the JVM.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * A query on one model class. Conditions are joined by AND; or() starts a new group, and an object
 * matches when all conditions of any group hold.
 */
public class RealmQuery<E> {

    private final RealmStore store;
    private final Class<E> clazz;
    private final List<List<Predicate<Object>>> groups = new ArrayList<>();

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
        groups.add(new ArrayList<>());
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> valueTest) {
        Field field = RealmStore.field(clazz, fieldName);
        groups.get(groups.size() - 1).add(object -> valueTest.test(RealmStore.read(object, field)));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, v -> sameNumber(v, value));
    }

    /** Used by createObject to look a primary key up, whatever its type. */
    RealmQuery<E> equalTo(String fieldName, Object value) {
        return add(fieldName, v -> Objects.equals(v, value) || sameNumber(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return add(fieldName, v -> !Objects.equals(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return add(fieldName, v -> !Objects.equals(v, value));
    }

    /** Objects whose date is after the given one; a null date never matches. */
    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        return add(fieldName, v -> v != null && ((Date) v).compareTo(value) > 0);
    }

    /** Objects whose date is before the given one; a null date never matches. */
    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return add(fieldName, v -> v != null && ((Date) v).compareTo(value) < 0);
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<>());
        return this;
    }

    /** Live results: they run this query again whenever the store has changed. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(store, clazz, this::matches, null, null);
    }

    public E findFirst() {
        synchronized (store) {
            for (Object object : store.list(clazz)) {
                if (matches(object)) {
                    return clazz.cast(object);
                }
            }
        }
        return null;
    }

    private boolean matches(Object object) {
        for (List<Predicate<Object>> group : groups) {
            boolean all = true;
            for (Predicate<Object> condition : group) {
                if (!condition.test(object)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    private static boolean sameNumber(Object a, Object b) {
        return a instanceof Number && b instanceof Number
                && ((Number) a).doubleValue() == ((Number) b).doubleValue();
    }
}
