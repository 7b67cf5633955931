package unnamed;

import android.content.Context;

public final class TransferViewModelProvider implements Provider<TransferViewModel> {
  /**
   * Builds the transfer view model through the module and fails fast if it yields null.
   */
  public static TransferViewModel provideTransferViewModel(
      TransferArgs args, Context context, ApiInterceptor interceptor) {
    return NullChecks.requireNonNullProvided(TransferModule.Companion.provideTransferViewModel(args, context, interceptor));
  }
}
