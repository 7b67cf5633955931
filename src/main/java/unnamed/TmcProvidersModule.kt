/*
 * Factory functions wiring the stack: Retrofit creates the ServiceParams API, which with a context
 * and interceptor builds RideService, which builds TmcRepository.
 */
package unnamed

import android.content.Context
import retrofit2.Retrofit

object TmcProvidersModule   {

    fun provideTmcRepository(tmcRemoteDataSource: RideService): TmcRepository = TmcRepository(
        tmcRemoteDataSource
    )

    fun provideTmcApi(retrofit: Retrofit): ServiceParams = retrofit.create(ServiceParams::class.java)

    fun provideTmcRemoteDataSource(api: ServiceParams, appContext: Context, soldarioInterceptor: RequestInterceptor): RideService =
        RideService(api, appContext, soldarioInterceptor)
}
