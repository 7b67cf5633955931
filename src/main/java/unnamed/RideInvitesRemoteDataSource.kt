package unnamed

import android.content.Context

/**
 * Remote data source of ride invites (RidesService) behind RideInvitesRepository.
 */
class RideInvitesRemoteDataSource(
    private val ridesService: RidesService,
    appContext: Context,
    soldarioInterceptor: SoldarioInterceptor
) : BaseRemoteDataSource(appContext, soldarioInterceptor)
