/*
 * A callback that receives a TransactionActivity through its single method.
 */
package unnamed;

import co.soldario.transaction.TransactionActivity;

public interface TransactionCallback {
    void onTransaction(TransactionActivity transactionActivity);
}
