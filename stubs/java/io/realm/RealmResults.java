// In-memory stand-in for Realm (io.realm): the native Realm library does not load on the JVM.
package io.realm;

import java.util.function.Predicate;

/** Live query results (see r0, which holds the work). */
public class RealmResults<E> extends r0<E> {

    RealmResults(RealmStore store, Class<E> clazz, Predicate<Object> filter, String sortField, Sort sortOrder) {
        super(store, clazz, filter, sortField, sortOrder);
    }
}
