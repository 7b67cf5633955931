/*
 * Returns one fixed, fully qualified class name string; nothing here checks that the class exists.
 */
package unnamed;

public final class TransactionHistoryViewModelNames {

    public static String getViewModelClassName() {

        return "co.soldario.transaction.transactionhistory.viewmodel.TransactionHistoryViewModel";
    }


}
