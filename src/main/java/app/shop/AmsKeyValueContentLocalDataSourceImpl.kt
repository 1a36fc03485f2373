/*
 * Writes and reads key-value content in the Room database through its DAO, with the mapper
 * converting between model and entities. A write replaces the whole table. Both read paths run the
 * same substring key search and give null when no row matches.
 */
package app.shop

import ams.AmsKeyValueContentMapper
import com.valvirex.velmedex.domain.ams.model.AmsKeyValueContentModel
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys
import com.valvirex.velmedex.framework.room.VelmedexDatabase
import datasource.AmsLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AmsKeyValueContentLocalDataSourceImpl(
    val database: VelmedexDatabase,
    val mapper: AmsKeyValueContentMapper
) : AmsLocalDataSource {
    override suspend fun createLocalContent(data: AmsKeyValueContentModel) {
        // Clearing first leaves only the newly mapped rows, so keys missing from data are dropped.
        database.amsKeyValueContentDao().deleteAll()
        val entities = mapper.toEntities(data)
        database.amsKeyValueContentDao().insertAll(entities)
    }

    /**
     * With keys null the pattern is "%%", which matches every row.
     */
    override suspend fun getLocalAmsContentSuspend(keys: AmsSupportedKeys?): AmsKeyValueContentModel? {
        // LIKE pattern matching every entry whose key contains the given key
        val entities =
            database.amsKeyValueContentDao().searchByKey("%${keys?.key ?: ""}%")
        return if (entities.isEmpty()) {
            null
        } else {
            mapper.toModel(entities)
        }
    }

    /**
     * The query runs each time the flow is collected and emits exactly one value, so later table
     * changes are not observed.
     */
    override fun getLocalAmsContent(keys: AmsSupportedKeys?): Flow<AmsKeyValueContentModel?> = flow {
        val entities =
            database.amsKeyValueContentDao().searchByKey("%${keys?.key ?: ""}%")
        emit(
            if (entities.isEmpty()) null else mapper.toModel(entities)
        )
    }
}
