/*
 * Keeps one Realm, opened with Realm.getDefaultInstance when the holder class is first loaded,
 * which the JVM does once, on the first getInstance call.
 */
package unnamed;

import io.realm.Realm;

public class RealmController {

    private static class InstanceHolder {
        public static RealmController INSTANCE = new RealmController();
    }

    public static RealmController getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private Realm realm;

    public Realm getRealm() {
        return realm;
    }

    private RealmController() {
        try {
            realm = Realm.getDefaultInstance();
        } catch (Exception me) {
            me.printStackTrace();
            Logger3.logException("RealmController", me);
        }

    }
}
