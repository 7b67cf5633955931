/*
 * Injection provider that captures transfer arguments, a context and an API interceptor, and on
 * each get passes them to TransferModule's provideTransferViewModel, handing the result through
 * Preconditions2.requireNonNullProvided before returning it.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class TransferViewModelProvider implements Provider<TransferViewModel> {
  private final TransferArgs args;
  private final Context context;
  private final ApiInterceptor interceptor;

  public TransferViewModelProvider(TransferArgs args, Context context, ApiInterceptor interceptor) {
    this.args = args;
    this.context = context;
    this.interceptor = interceptor;
  }

  @Override
  public TransferViewModel get() {
    // No caching here: each get call repeats the module call.
    return provideTransferViewModel(args, context, interceptor);
  }

  public static TransferViewModel provideTransferViewModel(
      TransferArgs args, Context context, ApiInterceptor interceptor) {
    return Preconditions2.requireNonNullProvided(TransferModule.Companion.provideTransferViewModel(args, context, interceptor));
  }
}
