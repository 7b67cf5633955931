package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * LinkedInRepository over the backend (LinkedInRemoteDataSource).
 */
class LinkedInRepositoryImpl(private val remoteDataSource: LinkedInRemoteDataSource) : LinkedInRepository {

    override fun sendRequest(request: LinkedInRequest): Flow<DataResult<LinkedInResponse?>> = flow {
        emit(DataResult.Loading())
        emit(remoteDataSource.connect(request))
    }
}
