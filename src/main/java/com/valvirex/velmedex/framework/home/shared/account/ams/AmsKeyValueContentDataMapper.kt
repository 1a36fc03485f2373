/*
 * Converts between stored rows and the model's key-to-value map, one entity for each map entry.
 */
package com.valvirex.velmedex.framework.home.shared.account.ams

import com.valvirex.velmedex.domain.ams.model.AmsKeyValueContentModel

class AmsKeyValueContentDataMapper {

    fun convertEntities(entities: List<AmsKeyValueContentEntity>): AmsKeyValueContentModel =
        AmsKeyValueContentModel(entities.associate { it.amsKey to it.amsValue })

    fun convertModel(model: AmsKeyValueContentModel): List<AmsKeyValueContentEntity> {
        return model.content.map {
            AmsKeyValueContentEntity(it.key, it.value)
        }
    }
}
