package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * sMart category data: downloads a JSON document (form config, metadata) from the CDN assets.
 */
interface CategorySelectionRepository {

    suspend fun downloadJsonFromCdnAssets(url: String): Flow<DataResult<Map<String, Any>>>
}
