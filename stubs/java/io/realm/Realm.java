// In-memory stand-in for Realm (io.realm): the native Realm library does not load on the JVM.
package io.realm;

import android.content.Context;

/**
 * Entry point: init once, set the default configuration, then get Realms on it. All Realms of one
 * configuration share its in-memory store.
 */
public class Realm extends f0 {

    private static boolean initialized;
    private static RealmConfiguration defaultConfiguration;

    Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    /** A write block run by executeTransaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        initialized = true;
    }

    /** setDefaultConfiguration */
    public static synchronized void S0(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (!initialized) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
        return new Realm(defaultConfiguration);
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        inTransaction(() -> transaction.execute(this));
    }

    public void H0(Transaction transaction) {
        executeTransaction(transaction);
    }
}
