// In-memory stand-in for Realm (io.realm): the native Realm library does not load on the JVM.
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Entry point: init once, set the default configuration, then get Realms on it. All Realms of one
 * configuration share its in-memory store. An open Realm gives queries, object creation, writes
 * and transactions on that store.
 */
public class Realm {

    private static boolean initialized;
    private static RealmConfiguration defaultConfiguration;

    final RealmConfiguration configuration;
    final RealmStore store;

    Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.of(configuration);
    }

    /** A write block run by executeTransaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        initialized = true;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (!initialized) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
        return new Realm(defaultConfiguration);
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    /** Creates and stores an object of a class without a primary key. */
    public <E> E createObject(Class<E> clazz) {
        return store.put(newInstance(clazz));
    }

    /** Creates and stores an object with the given primary key; the key must not be taken yet. */
    public <E> E createObject(Class<E> clazz, Object primaryKeyValue) {
        Field key = RealmStore.primaryKey(clazz);
        if (key == null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " has no primary key.");
        }
        if (where(clazz).equalTo(key.getName(), primaryKeyValue).findFirst() != null) {
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
        }
        E object = newInstance(clazz);
        RealmStore.write(object, key, primaryKeyValue);
        return store.put(object);
    }

    /** Stores the object, replacing the stored one with the same primary key. */
    public void insertOrUpdate(Object object) {
        store.put(object);
    }

    public void insertOrUpdate(Collection<?> objects) {
        for (Object object : objects) {
            store.put(object);
        }
    }

    public <E> E copyToRealmOrUpdate(E object) {
        return store.put(object);
    }

    public <E> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(store.put(object));
        }
        return stored;
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        inTransaction(() -> transaction.execute(this));
    }

    /**
     * Runs the block as one write: if it throws, the objects added or removed in it are undone
     * and the exception reaches the caller. A block started inside another joins that one.
     */
    void inTransaction(Runnable block) {
        Map<Class<?>, List<Object>> before;
        synchronized (store) {
            if (store.transactionDepth > 0) {
                store.transactionDepth++;
                try {
                    block.run();
                } finally {
                    store.transactionDepth--;
                }
                return;
            }
            before = store.snapshot();
            store.transactionDepth++;
        }
        try {
            block.run();
        } catch (RuntimeException | Error e) {
            store.restore(before);
            throw e;
        } finally {
            synchronized (store) {
                store.transactionDepth--;
                store.version++;
            }
        }
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create " + clazz.getName(), e);
        }
    }
}
