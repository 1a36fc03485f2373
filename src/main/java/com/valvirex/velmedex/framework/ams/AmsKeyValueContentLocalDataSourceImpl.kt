/*
 * Stores AMS key-value content in the Room database and reads it back. Reads filter rows by a
 * pattern built from an optional supported key. The mapper turns the rows into a model, and an
 * empty result gives null. Writes replace the whole table with the rows made from one model.
 */
package com.valvirex.velmedex.framework.ams

import com.valvirex.velmedex.data.ams.AmsKeyValueContentLocalDataSource
import com.valvirex.velmedex.domain.ams.model.AmsKeyValueContentModel
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys
import com.valvirex.velmedex.framework.home.shared.account.ams.AmsKeyValueContentDataMapper
import com.valvirex.velmedex.framework.room.VelmedexDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

private const val BLANK = ""

class AmsKeyValueContentLocalDataSourceImpl(
    val database: VelmedexDatabase,
    val mapper: AmsKeyValueContentDataMapper,
) : AmsKeyValueContentLocalDataSource {

    /**
     * The flow is cold, so each collection runs the DAO query again and emits exactly one value
     * before it completes.
     */
    override fun getLocalAmsContent(filter: AmsSupportedKeys?): Flow<AmsKeyValueContentModel?> =
        flow {
            // The key is wrapped in % on both sides. When the filter is null, BLANK takes the
            // key's place.
            val entities = database.amsKeyValueContentDao()
                .getLocalContent("%${filter?.key ?: BLANK}%")
            emit(
                when {
                    // Null, not an empty model, tells the caller that no matching content is
                    // stored.
                    entities.isEmpty() -> null
                    else -> mapper.convertEntities(entities)
                }
            )
        }

    /**
     * Runs the same query and mapping as getLocalAmsContent, but returns the result directly
     * instead of through a flow.
     */
    override suspend fun getLocalAmsContentSuspend(filter: AmsSupportedKeys?): AmsKeyValueContentModel? {
        val entities = database.amsKeyValueContentDao()
            .getLocalContent("%${filter?.key ?: BLANK}%")
        return when {
            entities.isEmpty() -> null
            else -> mapper.convertEntities(entities)
        }
    }

    override suspend fun createLocalContent(model: AmsKeyValueContentModel) {
        // Delete old data and then create new data
        database.amsKeyValueContentDao().removeLocalContent()
        // The rows come from convertModel. Reads rebuild the model from them with convertEntities.
        database.amsKeyValueContentDao().createLocalContent(mapper.convertModel(model))
    }
}
