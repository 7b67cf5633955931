/*
 * Static provider that gets the transaction remote data source from TransactionModule.INSTANCE and
 * passes it through requireNonNullProvided before returning it.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory implements InstanceFactory<TransactionRemoteDataSource> {
  public static TransactionRemoteDataSource provideRemoteDataSource(TransactionApi transactionApi, Context context, RequestInterceptor requestInterceptor) {
    return Preconditions2.requireNonNullProvided(TransactionModule.INSTANCE.provideTransactionRemoteDataSource(transactionApi, context, requestInterceptor));
  }
}
