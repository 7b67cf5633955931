/*
 * Supplies a PaymentApi built by the payment module from a Retrofit instance and checks that the
 * result is not null.
 */
package unnamed;

import retrofit2.Retrofit;

public final class PaymentApiProvider implements cy1<PaymentApi> {
  public static PaymentApi provideApi(Retrofit retrofit) {
    return Preconditions2.requireNonNullProvided(PaymentApiModule.INSTANCE.providePaymentApi(retrofit));
  }

}
