/*
 * Turns model size data into option lists for the category and product detail pages. In each list,
 * the entry whose numeric value equals the preferred size is SELECTED and every other entry is
 * NORMAL. Labels are formatted from string resources through a weakly held Context. On the product
 * page, a Result that is not Success gives an empty list, or the "0" preference, which stops
 * options from being built at all. A new selection rebuilds the list with fresh states instead of
 * changing the existing entries.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.shared

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.model.ModelSize
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.size.ModelSizeUiModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductOptionAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.common.utils.domain.Error
import app.result.Result
import app.result.Success
import com.valvirex.common.utils.extensions.appLocale
import java.lang.ref.WeakReference

private const val NUMERIC_TYPE = "numeric"
private const val ALPHA_TYPE = "alpha"
private const val BOTH_TYPE = "both"
private const val ALL_TITLE_KEY = "All"
private const val NO_SIZES = "0"
private const val EMPTY_STRING = ""
private const val FIRST_PLACE = 0
private const val INVALID_INDEX = -1
private const val SECOND_PLACE = 1

class ModelSelectorUiMapper(context: Context) {

    /**
     * Held weakly so the mapper does not keep the Context alive; labels are resolved through
     * getStringOrEmpty on this reference.
     */
    private val contextRef = WeakReference(context)

    /**
     * The option id is the numeric value, and a match against userPreferredSize is exact and
     * case-sensitive, so "10" selects only the size whose numeric is "10".
     */
    fun toCategoryDetailPageModelSizeOptions(
        modelSizes: List<ModelSize>,
        userPreferredSize: String,
        modelToggleType: String
    ): List<ModelSizeUiModel> =
        modelSizes.map { modelSize ->

            val modelToggleLabel = getModelToggleLabel(modelSize, modelToggleType)
            val state =
                if (modelSize.numeric == userPreferredSize) {
                    ProductOptionAdapter.AdapterState.SELECTED
                } else {
                    ProductOptionAdapter.AdapterState.NORMAL
                }

            ModelSizeUiModel(
                id = modelSize.numeric,
                state = state,
                label = modelToggleLabel
            )
        }

    /** The same options with only the one whose id is sizeId selected; a null list gives none */
    fun markSelectedModelSize(modelSizes: List<ModelSizeUiModel>?, sizeId: Int): List<ModelSizeUiModel> =
        modelSizes?.map {
            it.copy(
                state = if (it.id == sizeId.toString()) ProductOptionAdapter.AdapterState.SELECTED
                else ProductOptionAdapter.AdapterState.NORMAL
            )
        } ?: emptyList()

    /**
     * A sizeTitle of "All" takes priority over any toggle type. Otherwise the toggle type,
     * lowercased with the app locale, chooses the field for the shared format: "Alpha" uses
     * sizeTitle, "NUMERIC" uses numeric and "both" uses alphaNumeric. An unknown type gives an
     * empty label.
     */
    private fun getModelToggleLabel(modelSize: ModelSize, modelToggleType: String): String {
        return if (modelSize.sizeTitle == ALL_TITLE_KEY) {
            contextRef.getStringOrEmpty(R.string.text_cdp_model_size_all)
        } else {
            when (modelToggleType.lowercase(appLocale)) {
                ALPHA_TYPE -> contextRef.getStringOrEmpty(
                    R.string.text_cdp_model_size_alpha_numeric,
                    modelSize.sizeTitle
                )

                NUMERIC_TYPE -> contextRef.getStringOrEmpty(
                    R.string.text_cdp_model_size_alpha_numeric,
                    modelSize.numeric
                )

                BOTH_TYPE -> contextRef.getStringOrEmpty(
                    R.string.text_cdp_model_size_alpha_numeric,
                    modelSize.alphaNumeric
                )

                else -> EMPTY_STRING
            }
        }
    }

    fun toProductDetailPageModelSizeOptions(
        modelSizeMappingResult: Result<List<ModelSize>, Error>,
        currentPreferredSize: String
    ): List<ProductOptionsUIModel> {
        return when (modelSizeMappingResult) {
            is Success -> {
                // The label source is picked from the format of the first size's numeric value
                when {
                    // For example, a first numeric of "12" gives numeric labels to every entry,
                    // "M" gives sizeTitle labels and "1X" gives alphaNumeric labels. An empty
                    // numeric also takes this branch, because all on an empty string is true, and
                    // an empty list falls through to else.
                    modelSizeMappingResult.value.firstOrNull()?.numeric?.all { it.isDigit() } == true -> toProductOptionsUiList(
                        modelSizeMapping = modelSizeMappingResult.value,
                        currentPreferredSize = currentPreferredSize,
                        getLabel = { it.numeric }
                    )

                    modelSizeMappingResult.value.firstOrNull()?.numeric?.all { it.isLetter() } == true -> toProductOptionsUiList(
                        modelSizeMapping = modelSizeMappingResult.value,
                        currentPreferredSize = currentPreferredSize,
                        getLabel = { it.sizeTitle }
                    )

                    else -> toProductOptionsUiList(
                        modelSizeMapping = modelSizeMappingResult.value,
                        currentPreferredSize = currentPreferredSize,
                        getLabel = { it.alphaNumeric }
                    )
                }
            }

            else -> emptyList()
        }
    }

    /**
     * A preference of "0" is the no-match value from getProductDetailPageAllSizePreference, and it
     * yields no options even when sizes exist. getLabel may return null.
     */
    private fun toProductOptionsUiList(
        modelSizeMapping: List<ModelSize>,
        currentPreferredSize: String,
        getLabel: (ModelSize) -> String?
    ): List<ProductOptionsUIModel> {
        if (currentPreferredSize == NO_SIZES)
            return emptyList()
        return modelSizeMapping.map { modelSize ->
            val state =
                if (modelSize.numeric == currentPreferredSize)
                    ProductOptionAdapter.AdapterState.SELECTED
                else
                    ProductOptionAdapter.AdapterState.NORMAL
            ProductOptionsUIModel(
                id = modelSize.numeric,
                state = state,
                label = getLabel(modelSize),
                placement = modelSize.placement
            )
        }
    }

    /**
     * Only the ids equal to sizeId become SELECTED, so duplicate ids are all selected and an
     * unknown sizeId leaves every entry NORMAL. A null list gives an empty list.
     */
    fun getProductDetailPageUpdatedModelSizeState(
        modelSizes: List<ProductOptionsUIModel>?,
        sizeId: String
    ): List<ProductOptionsUIModel> {
        return modelSizes?.map { modelSize ->
            val state =
                if (modelSize.id == sizeId) ProductOptionAdapter.AdapterState.SELECTED
                else ProductOptionAdapter.AdapterState.NORMAL
            ProductOptionsUIModel(
                id = modelSize.id,
                state = state,
                label = modelSize.label,
                placement = modelSize.placement
            )
        } ?: emptyList()
    }

    /**
     * Returns the numeric of the first size whose placement equals allSizePlacement, ignoring
     * case, and returns "0" when nothing matches or the Result is not Success.
     */
    fun getProductDetailPageAllSizePreference(
        modelSizeMappingResult: Result<List<ModelSize>, Error>?,
        allSizePlacement: String?
    ): String =
        when (modelSizeMappingResult) {
            is Success -> modelSizeMappingResult.value.firstOrNull { it.placement.equals(
                allSizePlacement,
                ignoreCase = true
            ) }?.numeric ?: NO_SIZES
            else -> NO_SIZES
        }

    fun getProductDetailSizePreference(modelSizes: List<ProductOptionsUIModel>?): ProductOptionsUIModel?
    {
        // Returns null when the list is null or when no option is SELECTED.
        return modelSizes?.firstOrNull { it.state == ProductOptionAdapter.AdapterState.SELECTED }
    }

    /**
     * Moves the preferred size to the front, or keeps the first entry in front when there is no
     * match, and returns the placements in that order. For example, with A, B, C and B preferred,
     * the result is B, A, C. If B's placement differs from "p1", the fallbacks are inserted after
     * B: B, f1, f2, A, C. modelSizes must be non-empty, because index 0 is read when nothing
     * matches.
     */
    fun getPlacementsByNumericSize(
        modelSizes: List<ModelSize>,
        currentPreferredSize: String,
        fallbackImagePlacements: List<String>
    ): List<String?> {
        val processList = modelSizes.toMutableList()
        var position = modelSizes.indexOfFirst { it.numeric == currentPreferredSize }
        if (position == INVALID_INDEX) position = FIRST_PLACE
        val selectedItem = modelSizes[position]
        processList.removeAt(position)
        processList.add(FIRST_PLACE,selectedItem)
        val imagesList = processList.map { it.placement }.toMutableList()
        if (selectedItem.placement != "p1")
            imagesList.addAll(SECOND_PLACE, fallbackImagePlacements)
        return imagesList
    }

}
