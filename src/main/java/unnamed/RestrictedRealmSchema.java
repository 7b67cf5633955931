/*
 * Wraps another RealmSchema and limits it to a fixed set of model classes, computed once in the
 * constructor. That set is either the listed classes the delegate also knows, or the delegate's
 * classes minus the listed ones. Most operations check the object's or class's model class against
 * the set, throw IllegalArgumentException when it is absent, and otherwise forward to the delegate
 * unchanged. getSchemaInfoMap and getModelClasses return only allowed entries.
 */
package unnamed;

import io.realm.Realm;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Util;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A sub class to RealmSchema that allows one to restrict the set of classes operations can be
 * executed on.
 */
public class RestrictedRealmSchema extends RealmSchema {

    private final RealmSchema delegate;
    private final Set<Class<? extends RealmObject>> allowedClasses;

    /**
     * With a null delegate the allowed set stays empty, so every checked call throws. Example with
     * delegate classes {A, B} and classes {B, C}: exclude false gives {B}, and exclude true gives
     * {A}.
     */
    public RestrictedRealmSchema(RealmSchema delegate, Collection<Class<? extends RealmObject>> classes, boolean exclude) {
        this.delegate = delegate;
        Set<Class<? extends RealmObject>> filteredRestrictedClasses = new HashSet<>();
        if (delegate != null) {
            Set<Class<? extends RealmObject>> schemaClasses = delegate.getModelClasses();
            if (!exclude) {
                // Add classes that are part of original schema AND listed
                for (Class<? extends RealmObject> clazz : classes) {
                    if (schemaClasses.contains(clazz)) {
                        filteredRestrictedClasses.add(clazz);
                    }
                }
            } else {
                // Only add classes from original schema that are NOT listed.
                for (Class<? extends RealmObject> clazz : schemaClasses) {
                    if (!classes.contains(clazz)) {
                        filteredRestrictedClasses.add(clazz);
                    }
                }
            }
        }
        // It is wrapped as unmodifiable, so the set that getModelClasses returns cannot be changed
        // by callers.
        this.allowedClasses = Collections.unmodifiableSet(filteredRestrictedClasses);
    }

    /**
     * Compares exact Class objects, so the instance-based methods first map the runtime class
     * through Util.getOriginalModelClass before calling this.
     */
    private void checkClassAllowed(Class<? extends RealmObject> clazz) {
        if (!allowedClasses.contains(clazz)) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
    }

    /**
     * Only the root object's class is verified; the cache and anything the delegate copies along
     * with it are passed on unchecked.
     */
    @Override
    public <E extends RealmObject> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmObject, SyncableRealmModel> cache, Set<ValueSetPolicy> flags) {
        checkClassAllowed(Util.getOriginalModelClass(obj.getClass()));
        return delegate.copyOrUpdate(realm, obj, update, cache, flags);
    }

    @Override
    public ColumnInfo getSchemaInfo(Class<? extends RealmObject> clazz, OsSchemaInfo osSchemaInfo) {
        checkClassAllowed(clazz);
        return delegate.getSchemaInfo(clazz, osSchemaInfo);
    }

    @Override
    public <E extends RealmObject> E createDetachedCopy(E obj, int depth, Map<RealmObject, SyncableRealmModel.ModelWrapper<RealmObject>> cache) {
        checkClassAllowed(Util.getOriginalModelClass(obj.getClass()));
        return delegate.createDetachedCopy(obj, depth, cache);
    }

    /**
     * This is not restricted: any name the delegate resolves is returned, even for a class outside
     * the allowed set.
     */
    @Override
    protected <T extends RealmObject> Class<T> getClassForName(String className) {
        return delegate.getModelClassForName(className);
    }

    @Override
    public Map<Class<? extends RealmObject>, OsObjectSchemaInfo> getSchemaInfoMap() {
        // A new map is built on each call, so callers get a filtered copy and the delegate's map
        // is left as it is.
        Map<Class<? extends RealmObject>, OsObjectSchemaInfo> filteredMap = new HashMap<>();
        for (Map.Entry<Class<? extends RealmObject>, OsObjectSchemaInfo> entry : delegate.getSchemaInfoMap().entrySet()) {
            if (allowedClasses.contains(entry.getKey())) {
                filteredMap.put(entry.getKey(), entry.getValue());
            }
        }
        return filteredMap;
    }

    @Override
    public Set<Class<? extends RealmObject>> getModelClasses() {
        return allowedClasses;
    }

    @Override
    protected String getTableName(Class<? extends RealmObject> clazz) {
        checkClassAllowed(clazz);
        return delegate.getTableNameFor(clazz);
    }

    /**
     * Also unchecked; it reports whatever the delegate knows about the class.
     */
    @Override
    protected boolean hasTable(Class<? extends RealmObject> clazz) {
        return delegate.hasTableFor(clazz);
    }

    @Override
    public long insert(Realm realm, RealmObject object, Map<RealmObject, Long> cache) {
        checkClassAllowed(Util.getOriginalModelClass(object.getClass()));
        return delegate.insert(realm, object, cache);
    }

    @Override
    public void insertList(Realm realm, Collection<? extends RealmObject> list) {
        // Only the first element's class is checked, and an empty list throws
        // NoSuchElementException from next().
        checkClassAllowed(Util.getOriginalModelClass(list.iterator().next().getClass()));
        delegate.insertList(realm, list);
    }

    @Override
    public <E extends RealmObject> boolean hasPrimaryKey(Class<E> clazz) {
        checkClassAllowed(Util.getOriginalModelClass(clazz));
        return delegate.hasPrimaryKey(clazz);
    }

    @Override
    public <E extends RealmObject> E createFromJson(Class<E> clazz, Object json, JsonReader reader, ColumnInfo columnInfo, boolean update, List<String> excludeFields) {
        checkClassAllowed(clazz);
        return delegate.createFromJson(clazz, json, reader, columnInfo, update, excludeFields);
    }

    @Override
    public boolean isPartial() {
        if (this.delegate == null) {
            // No delegate: report partial.
            return true;
        } else {
            return delegate.isPartial();
        }
    }

    @Override
    public <E extends RealmObject> void update(Realm realm, E currentObject, E newObject, Map<RealmObject, SyncableRealmModel> cache, Set<ValueSetPolicy> flags) {
        // Only the new object's class is checked; currentObject is passed on as given.
        checkClassAllowed(Util.getOriginalModelClass(newObject.getClass()));
        delegate.update(realm, currentObject, newObject, cache, flags);
    }
}
