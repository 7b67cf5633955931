// In-memory stand-in for Realm (io.realm): the native Realm library does not load on the JVM.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

/** The classes of a Realm's schema, by class name. */
public class RealmSchema {

    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    /** Adds a class; a name that is already there is an error, as in Realm. */
    public RealmObjectSchema create(String className) {
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema schema = new RealmObjectSchema(className);
        classes.put(className, schema);
        return schema;
    }

    /** The class of that name, or null when the schema has none. */
    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }
}
