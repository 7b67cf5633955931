/*
 * Extends Realm's model interface with refresh and access to the proxy state. It nests
 * ModelWrapper, which pairs a final model reference with a mutable integer index.
 */
package unnamed;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.realm.RealmModel;

public interface SyncableRealmModel extends RealmModel {

  void refresh();

  io.realm.ProxyState getRealmProxy();

  public class ModelWrapper<E extends RealmModel> {
    @SuppressFBWarnings("URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD")
    public int index;
    public final E item;

    public ModelWrapper(int index, E item) {
      this.index = index;
      this.item = item;
    }
  }
}
