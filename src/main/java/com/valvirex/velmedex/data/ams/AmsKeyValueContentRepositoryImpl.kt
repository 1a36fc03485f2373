/*
 * Repository that forwards every read and write unchanged to the injected local data source,
 * adding no caching, mapping or error handling.
 */
package com.valvirex.velmedex.data.ams

import com.valvirex.velmedex.domain.ams.AmsKeyValueContentRepository
import com.valvirex.velmedex.domain.ams.model.AmsKeyValueContentModel
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys
import kotlinx.coroutines.flow.Flow

internal class AmsKeyValueContentRepositoryImpl(
    private val localDataSource: AmsKeyValueContentLocalDataSource
) : AmsKeyValueContentRepository {

    /**
     * Returns the data source's Flow as is, so emissions and collection timing follow that source.
     */
    override fun getLocalContent(filter: AmsSupportedKeys?): Flow<AmsKeyValueContentModel?> {
        return localDataSource.getLocalAmsContent(filter)
    }

    override suspend fun getLocalContentSuspend(filter: AmsSupportedKeys?): AmsKeyValueContentModel? {
        return localDataSource.getLocalAmsContentSuspend(filter)
    }

    /**
     * Models go through to the data source as given.
     */
    override suspend fun createLocalContent(model: AmsKeyValueContentModel) {
        localDataSource.createLocalContent(model)
    }
}
