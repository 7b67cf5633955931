/*
 * Empty final implementation of the d.b interface, adding no members.
 */
package unnamed;

import io.realm.internal.d;

public final class NoOpRealmListener implements d.b {
}
