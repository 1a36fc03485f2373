/*
 * Keeps per-brand model-size state for a category screen. initModelSizeContent must supply the
 * three use cases before any suspend method runs, because the lateinit fields throw until they are
 * set. getModelSizeMapping collects the brand's mapping flow and stores each emission in
 * modelSizeMappingResult after category exclusions are applied. Preference reads update
 * currentModelSizePreference and notify the caller, while writes only drain the use case's flow.
 * Fallback image placements come from one comma-separated AMS value, trimmed and lower-cased.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.shared

import com.valvirex.velmedex.domain.ams.AmsKeyValueLocalContentUseCase
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys
import com.valvirex.velmedex.domain.home.browse.shop.departments.shared.ModelSizePreferenceUseCase
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.ModelSizeUseCase
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.model.ModelSize
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.common.utils.extensions.appLocale

import kotlinx.coroutines.flow.collect

open class ModelSizeContentImpl(): ModelSizeContent {

    private lateinit var modelSizePreferenceUseCase: ModelSizePreferenceUseCase
    private lateinit var modelSizeUseCase: ModelSizeUseCase
    private lateinit var amsKeyValueLocalContentUseCase: AmsKeyValueLocalContentUseCase
    /**
     * Null until getModelSizeMapping receives an emission; each later emission overwrites it.
     */
    override var modelSizeMappingResult: Result<List<ModelSize>, Error>? = null

    override var fallbackImagePlacements: List<String> = emptyList()
    /**
     * Holds "0" until a non-null stored preference is collected.
     */
    override var currentModelSizePreference: String = "0"


    // Model sizes that are removed from the mapping for a given category
    enum class ExcludedCategory(val categoryId: String, val removedSize: String) {
        JEANS("5664", "18");

        companion object {
            /**
             * True only when one entry matches both the category id and the size; e.g. category
             * "5664" with size "18" matches JEANS, but size "18" in any other category does not.
             */
            fun isExludedCategory(categoryId: String, size: String): Boolean {
                return values().any {
                    it.categoryId == categoryId && it.removedSize == size
                }
            }
        }
    }

    override fun initModelSizeContent(
        modelSizePreferenceUseCase: ModelSizePreferenceUseCase,
        modelSizeUseCase: ModelSizeUseCase,
        amsKeyValueLocalContentUseCase: AmsKeyValueLocalContentUseCase
    ) {
        this.modelSizePreferenceUseCase = modelSizePreferenceUseCase
        this.modelSizeUseCase = modelSizeUseCase
        this.amsKeyValueLocalContentUseCase = amsKeyValueLocalContentUseCase
    }

    /**
     * Suspends until the flow completes, so afterwards the field holds the result of the last
     * emission.
     */
    override suspend fun getModelSizeMapping(brandName: String, categoryId: String) {
        modelSizeUseCase.getModelSizeMapping(brandName).collect { modelSizeResult ->
            modelSizeMappingResult = mapModelSizeWithCategory(modelSizeResult, categoryId)
        }
    }

    override suspend fun setModelSizePreference(brandName: String, modelSize: String) {
        // Collecting with no action is what runs the write; any emitted values are dropped.
        modelSizePreferenceUseCase.setModelSizePreferenceByBrand(brandName, modelSize).collect()
    }

    override suspend fun getModelSizePreference(
        brandName: String,
        onCollectAction: (String) -> Unit
    ) {
        modelSizePreferenceUseCase.getModelSizePreferenceByBrand(brandName).collect {
            // Null emissions are skipped, so the previous preference stays and the callback is not
            // called.
            if (it != null) {
                currentModelSizePreference = it
                onCollectAction(it)
            }
        }
    }

    override suspend fun getAMSLocalContentSuspend(filter: AmsSupportedKeys): String {
        // Gives an empty string when there is no local content or it has no value for the key.
        return amsKeyValueLocalContentUseCase.getLocalContentSuspend(filter)?.getValue(filter) ?: ""
    }

    override suspend fun getAMSFallBackImagePlacements() {
        fallbackImagePlacements =
            getAMSLocalContentSuspend(AmsSupportedKeys.SIZE_INCLUSIVITY_MODEL_TOGGLE_FALLBACK_VALUES).split(
                COMMA
            ).map {
                // E.g. " Front, BACK " becomes ["front", "back"]; an empty AMS value gives a
                // one-element list holding an empty string.
                it.trim().lowercase(appLocale)
            }
    }

    /**
     * Failures pass through unchanged; on success, sizes whose numeric value is excluded for this
     * category are dropped and the rest keep their order.
     */
    fun mapModelSizeWithCategory(
        modelSizeResult: Result<List<ModelSize>, Error>,
        categoryId: String
    ): Result<List<ModelSize>, Error> {
        return when (modelSizeResult) {
            is Success -> Success(modelSizeResult.value.filter {
                !ExcludedCategory.isExludedCategory(
                    categoryId,
                    it.numeric
                )
            })
            is Failure -> modelSizeResult
        }
    }

}
