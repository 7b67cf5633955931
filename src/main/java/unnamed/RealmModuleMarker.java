/*
 * A final class with no members that implements d.a from io.realm.internal.
 */
package unnamed;

import io.realm.internal.d;

public final class RealmModuleMarker implements
        d.a { }
