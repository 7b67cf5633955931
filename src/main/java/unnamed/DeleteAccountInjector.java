/*
 * Declares one injection hook that supplies the dependencies of a DeleteAccountActivity instance.
 */
package unnamed;

import co.soldario.deleteAccount.view.DeleteAccountActivity;

public interface DeleteAccountInjector {
    public void inject(DeleteAccountActivity deleteAccountActivity);
}
