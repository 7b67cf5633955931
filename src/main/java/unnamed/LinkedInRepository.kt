package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Connects a LinkedIn account: emits Loading, then the backend's answer.
 */
interface LinkedInRepository {
    fun sendRequest(request: LinkedInRequest): Flow<DataResult<LinkedInResponse?>>
}
