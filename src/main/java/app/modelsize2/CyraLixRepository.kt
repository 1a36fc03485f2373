/*
 * Loads model sizes and a shopper's preferred model size per brand, and reads a comma-separated
 * fallback list from local key-value content. setUseCases must run first, because every use case
 * is lateinit and any call before it throws. getModelSizeMapping collects the size flow, drops
 * sizes that RemovedSizeRule excludes for the category, and stores the latest result for
 * getModelSizeResult. The preference flow updates preferredSize and calls a caller callback.
 */
package app.modelsize2

import app.extensions.getUsLocale
import app.modelsize.ModelSizePreferenceUseCase
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import ams.content.AmsKeyValueLocalContentUseCase as AmsKeyValueContentUseCase
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.model.ModelSize
import kotlinx.coroutines.flow.collect
import cyralix.GetModelSizesUseCase

open class CyraLixRepository: ModelSizeRepository {
    private lateinit var modelSizePreferenceUseCase: ModelSizePreferenceUseCase
    private lateinit var modelSizeUseCase: GetModelSizesUseCase
    private lateinit var amsKeyValueLocalContentUseCase: AmsKeyValueContentUseCase

    /**
     * Latest filtered size result, overwritten on each emission; null until getModelSizeMapping
     * has emitted or setModelSizeResult was called.
     */
    private var modelSizeResult: Result2<List<ModelSize>, AuthError>? = null

    open var fallbackValues: List<String> = listOf()
    /**
     * Stays "0" until a non-null preference has been collected.
     */
    open var preferredSize: String = "0"

    open suspend fun loadFallbackValues() {
        // Splits on commas, then trims and lowercases with the US locale, so " XS, Small" gives
        // ["xs", "small"]; a missing value gives a list holding one empty string.
        fallbackValues = fetchLocalValue(
            AmsSupportedKeys.SIZE_INCLUSIVITY_MODEL_TOGGLE_FALLBACK_VALUES
        ).split(",").map { it.trim().lowercase(getUsLocale()) }
    }

    open suspend fun fetchLocalValue(filter: AmsSupportedKeys) : String {
        // Falls back to an empty string when there is no content or no value for the key.
        return amsKeyValueLocalContentUseCase.fetchContent(filter)?.getValue(filter) ?: ""
    }

    override suspend fun getModelSizeMapping(
        brandName: String,
        categoryId: String,
    ) {
        // Suspends until the flow completes; each emission replaces the stored result instead of
        // adding to it.
        return modelSizeUseCase.getModelSizes(brand = brandName).collect { modelSizeResult ->
            setModelSizeResult(
                filterRemovedSizes(
                    modelSizeResult = modelSizeResult,
                    categoryId = categoryId
                )
            )
        }
    }

    override suspend fun getModelSizePreference(brandName: String, onCollectAction: (String) -> Unit) {
        return modelSizePreferenceUseCase.getModelSizePreference(
            brandName
        ).collect { size ->
            size?.let {
                // Null emissions are skipped, so preferredSize and the callback stay untouched.
                preferredSize = it
                onCollectAction.invoke(it)
            }
        }
    }

    open suspend fun savePreferredSize(brandName: String, modelSize: String?) {
        // Collects the returned flow to completion only for its effect and discards what it emits.
        modelSizePreferenceUseCase.getModelSize(
            brandName = brandName,
            modelSize = modelSize
        ).collect()
    }

    open fun getModelSizeResult(): Result2<List<ModelSize>, AuthError>? {
        return modelSizeResult
    }

    open fun setModelSizeResult(result: Result2<List<ModelSize>, AuthError>?) {
        this.modelSizeResult = result
    }

    open fun setUseCases(
        modelSizePreferenceUseCase: ModelSizePreferenceUseCase,
        modelSizeUseCase: GetModelSizesUseCase,
        amsKeyValueLocalContentUseCase: AmsKeyValueContentUseCase
    ) {
        this.modelSizePreferenceUseCase = modelSizePreferenceUseCase
        this.modelSizeUseCase = modelSizeUseCase
        this.amsKeyValueLocalContentUseCase = amsKeyValueLocalContentUseCase
    }

    fun filterRemovedSizes(
        modelSizeResult: Result2<List<ModelSize>, AuthError>,
        categoryId: String
    ): Result2<List<ModelSize>, AuthError> {
        return when(modelSizeResult) {
            is Success -> Success(
                value = modelSizeResult.value.filter {
                    // Exact string match on numeric: in category "5664", size "18" is dropped,
                    // while "18" in any other category is kept; a Failure passes through
                    // unchanged.
                    !RemovedSizeRule.isRemovedSize(categoryId, it.numeric)
                }
            )
            is Failure -> modelSizeResult
        }
    }

    // Sizes that are not offered for a given category.
    enum class RemovedSizeRule(
        val categoryId: String,
        val removedSize: String
    ) {

        JEANS(
            categoryId = "5664",
            removedSize = "18"
        );

        companion object {
            fun isRemovedSize(
                categoryId: String,
                size: String,
            ): Boolean {
                // True only when one entry matches both the category and the size; new constants
                // are picked up through entries.
                return entries.any {
                    it.categoryId == categoryId && it.removedSize == size
                }
            }

        }
    }
}
