package unnamed

import android.content.Context

/**
 * DI module of the transfer screen: builds its view model from the transfer arguments.
 */
class TransferModule {
    companion object {
        fun provideTransferViewModel(args: TransferArgs, context: Context, interceptor: ApiInterceptor): TransferViewModel =
            TransferViewModel(args)
    }
}
