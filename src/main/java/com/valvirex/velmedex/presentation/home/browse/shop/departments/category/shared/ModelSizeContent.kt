/*
 * Declares the model size state a screen holds: the mapping Result, the current preference and the
 * fallback image placements. initModelSizeContent receives the three use cases. The suspend
 * methods take a brand name and read or store the preference, load the mapping and AMS content, or
 * fetch the fallback placements.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.shared

import com.valvirex.velmedex.domain.ams.AmsKeyValueLocalContentUseCase
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys
import com.valvirex.velmedex.domain.home.browse.shop.departments.shared.ModelSizePreferenceUseCase
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.ModelSizeUseCase
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.model.ModelSize
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface ModelSizeContent {

    var modelSizeMappingResult: Result<List<ModelSize>, Error>?

    var currentModelSizePreference: String

    var fallbackImagePlacements: List<String>

    fun initModelSizeContent(
        modelSizePreferenceUseCase: ModelSizePreferenceUseCase,
        modelSizeUseCase: ModelSizeUseCase,
        amsKeyValueLocalContentUseCase: AmsKeyValueLocalContentUseCase
    )

    /**
     * onCollectAction receives the preference string and does nothing by default.
     */
    suspend fun getModelSizePreference(
        brandName: String,
        onCollectAction: (String) -> Unit = {}
    )

    suspend fun setModelSizePreference(brandName: String, modelSize: String)

    suspend fun getModelSizeMapping(brandName: String, categoryId: String = "")

    suspend fun getAMSLocalContentSuspend(filter: AmsSupportedKeys): String?

    suspend fun getAMSFallBackImagePlacements()
}
