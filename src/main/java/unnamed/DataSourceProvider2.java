/*
 * Returns the repository built by PayoutModule after passing it through
 * Preconditions2.requireNonNullProvided.
 */
package unnamed;

public final class DataSourceProvider2 implements cy1<PayoutRepository> {
  public static PayoutRepository providePayoutRepository(PayoutRemoteDataSource payoutRemoteDataSource) {
    return Preconditions2.requireNonNullProvided(PayoutModule.INSTANCE.providePayoutRepository(payoutRemoteDataSource));
  }
}
