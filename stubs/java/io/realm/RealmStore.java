// In-memory stand-in for Realm (io.realm): the native Realm library does not load on the JVM.
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The objects of one configuration, kept per model class in memory, with the schema the migration
 * built and a version that every write raises so live results know when to re-run their query.
 */
final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, Field> PRIMARY_KEYS = new HashMap<>();

    final Map<Class<?>, List<Object>> objects = new LinkedHashMap<>();
    final RealmSchema schema = new RealmSchema();
    long version;
    int transactionDepth;

    static synchronized RealmStore of(RealmConfiguration configuration) {
        return STORES.computeIfAbsent(configuration.getRealmFileName(), name -> new RealmStore());
    }

    synchronized List<Object> list(Class<?> clazz) {
        return objects.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    /** Stores the object, replacing one of its class that has the same primary key. */
    synchronized <E> E put(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        List<Object> list = list(object.getClass());
        Field key = primaryKey(object.getClass());
        if (key != null) {
            Object id = read(object, key);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == object || Objects.equals(read(list.get(i), key), id)) {
                    list.set(i, object);
                    attach(object);
                    version++;
                    return object;
                }
            }
        } else if (list.stream().anyMatch(o -> o == object)) {
            return object;
        }
        list.add(object);
        attach(object);
        version++;
        return object;
    }

    synchronized boolean remove(Object object) {
        List<Object> list = objects.get(object.getClass());
        boolean removed = list != null && list.removeIf(o -> o == object);
        if (removed) {
            version++;
            if (object instanceof RealmObject) {
                ((RealmObject) object).detach();
            }
        }
        return removed;
    }

    private void attach(Object object) {
        if (object instanceof RealmObject) {
            ((RealmObject) object).attach(this);
        }
        // A stored object's list fields are never null in Realm: a list never set reads as empty.
        for (Class<?> c = object.getClass(); c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == RealmList.class && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    if (read(object, f) == null) {
                        write(object, f, new RealmList<>());
                    }
                }
            }
        }
    }

    /**
     * The model classes carry no annotations, so the primary key is taken to be the first field
     * named id or ending in Id, the way every model here declares its key first.
     */
    static synchronized Field primaryKey(Class<?> clazz) {
        if (PRIMARY_KEYS.containsKey(clazz)) {
            return PRIMARY_KEYS.get(clazz);
        }
        Field key = null;
        for (Class<?> c = clazz; key == null && c != null && c != RealmObject.class && c != Object.class;
                c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())
                        && (f.getName().equals("id") || f.getName().endsWith("Id"))) {
                    f.setAccessible(true);
                    key = f;
                    break;
                }
            }
        }
        PRIMARY_KEYS.put(clazz, key);
        return key;
    }

    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    static Object read(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void write(Object object, Field field, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Snapshot of every class list, taken when a transaction starts. */
    synchronized Map<Class<?>, List<Object>> snapshot() {
        Map<Class<?>, List<Object>> copy = new LinkedHashMap<>();
        for (Map.Entry<Class<?>, List<Object>> e : objects.entrySet()) {
            copy.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
        return copy;
    }

    synchronized void restore(Map<Class<?>, List<Object>> snapshot) {
        objects.clear();
        objects.putAll(snapshot);
        for (List<Object> list : snapshot.values()) {
            list.forEach(this::attach);
        }
        version++;
    }
}
