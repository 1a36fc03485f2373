/*
 * Turns model size data into option lists for size pickers and into an ordered list of image
 * placements. getOptionsForMapping picks a label source from the first size and hands off to
 * mapToOptions. The markSelected methods rebuild an existing list so that only matching ids are
 * SELECTED, and getSelectedOption reads that state back. The only shared state is a weakly held
 * Context, which only buildSizeLabel reads to resolve label strings.
 */
package app.modelsize2

import android.content.Context
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.model.ModelSize
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.mobile.bananarepublic.R
import extensions.getFormattedStringOrEmpty
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import app.ext.getLocale
import app.result.AuthError
import app.result.Result2
import app.result.Success
import model.ModelSizeUiModel
import product.adapters.ProductOptionsAdapter2.OptionState
import java.lang.ref.WeakReference

class SizeOptionMapper(context: Context) {
    /**
     * Held weakly so the mapper does not keep the Context alive on its own.
     */
    private val contextRef = WeakReference(context)

    /**
     * Returns the options with the one matching [sizeId] marked as selected.
     */
    fun markSelectedOption(
        modelSizes: List<ProductOptionsUIModel>?,
        sizeId: String,
    ): List<ProductOptionsUIModel> {
        // A null list yields an empty list, so callers never get null back.
        if (modelSizes == null) {
            return listOf()
        }
        // Ids are compared as exact strings: no match leaves every option NORMAL, and duplicate
        // ids are all SELECTED.
        return modelSizes.map {
            ProductOptionsUIModel(
                id = it.id,
                state = if (it.id == sizeId) OptionState.SELECTED else OptionState.NORMAL,
                label = it.label,
                placement = it.placement
            )
        }
    }

    /**
     * The label kind follows the first size's numeric value: all digits uses the numeric value,
     * all letters uses the size title, anything else uses the alpha-numeric value.
     */
    fun getOptionsForMapping(
        modelSizeMappingResult: Result2<List<ModelSize>, AuthError>,
        currentPreferredSize: String,
    ): List<ProductOptionsUIModel> {
        // Any result other than Success maps to an empty list.
        return when (modelSizeMappingResult) {

            is Success -> {
                val modelSizes = modelSizeMappingResult.value
                // Only the first size decides the label kind for the whole list. For example, a
                // numeric value of "32" gives numeric labels. An empty list gives null and falls
                // to the alpha-numeric branch, which then maps nothing.
                val mappingType = modelSizes.firstOrNull()?.numeric
                when {
                    // An empty numeric string passes this check, because all on an empty string is
                    // true.
                    mappingType?.all { it.isDigit() } == true -> mapToOptions(
                        modelSizes,
                        currentPreferredSize
                    ) { modelSize -> modelSize.numeric }

                    mappingType?.all { it.isLetter() } == true -> mapToOptions(
                        modelSizes,
                        currentPreferredSize
                    ) { modelSize -> modelSize.sizeTitle }

                    else -> mapToOptions(modelSizes, currentPreferredSize) { modelSize -> modelSize.alphaNumeric }
                }

            }

            else -> listOf()
        }
    }

    /**
     * Orders the image placements with the preferred size first. The fallback placements are
     * inserted right after it unless its placement is "p1".
     */
    fun getImagePlacements(
        modelSizes: List<ModelSize>,
        currentPreferredSize: String,
        fallbackImagePlacements: List<String>
    ): List<String> {
        val newModelSizes = modelSizes.toMutableList()
        // modelSizes must not be empty, since index 0 is read when no numeric value matches the
        // preferred size.
        val userModelSizeIndex = modelSizes.indexOfFirst { it.numeric == currentPreferredSize }
        val actualIndex = if (userModelSizeIndex == -1) 0 else userModelSizeIndex
        val selected = modelSizes[actualIndex]
        // Example: placements [p1, p2, p3] with the preference matching p2 become [p2, p1, p3].
        // With fallback [f], the result is [p2, f, p1, p3].
        newModelSizes.removeAt(actualIndex)
        // the user pref size should go first
        newModelSizes.add(0, selected)
        val placementNames = newModelSizes.map { it.placement }.toMutableList()
        // The comparison is case-sensitive, so "P1" still gets the fallbacks.
        if (selected.placement != "p1")
            placementNames.addAll(1, fallbackImagePlacements)

        return placementNames
    }

    fun findAllSizeNumeric(
        modelSizeMappingResult: Result2<List<ModelSize>, AuthError>?,
        allSizePlacement: String?,
    ): String {
        // Placements are matched case-insensitively. A null placement, a failed result or no match
        // gives "0", and mapToOptions turns that into an empty list.
        return (modelSizeMappingResult as? Success)?.value?.find { it.placement.equals(allSizePlacement, ignoreCase = true) }?.numeric
            ?: "0"

    }

    fun getSelectedOption(
        modelSizes: List<ProductOptionsUIModel>?,
    ): ProductOptionsUIModel? {
        // Returns the first SELECTED option, or null when there is none or the list is null.
        return modelSizes?.find { it.state == OptionState.SELECTED }
    }


    fun markSelectedModelSize(
        modelSizes: List<ModelSizeUiModel>?,
        sizeId: Int,
    ): List<ModelSizeUiModel> {
        // A null list yields an empty list.
        if (modelSizes == null) {
            return listOf()
        }
        // The Int id is compared as its decimal string, so 4 matches "4" but not "04".
        return modelSizes.map {
            ModelSizeUiModel(
                id = it.id,
                state = if (it.id == sizeId.toString()) OptionState.SELECTED else OptionState.NORMAL,
                label = it.label,
            )
        }
    }

    fun buildSizeOptions(
        modelSizes: List<ModelSize>,
        userPreferredSize: String,
        modelToggleType: String
    ): List<ModelSizeUiModel> {
        // Each option's id is its numeric value. It is SELECTED only on an exact match with the
        // preferred size.
        return modelSizes.map { modelSize: ModelSize ->
            ModelSizeUiModel(
                id = modelSize.numeric,
                state = if (modelSize.numeric == userPreferredSize) OptionState.SELECTED else OptionState.NORMAL,
                label = buildSizeLabel(modelSize, modelToggleType)
            )
        }
    }

    private fun buildSizeLabel(
        userSize: ModelSize,
        modelToggleType: String
    ): String {
        // A size titled exactly "All" gets the fixed label whatever the toggle type is.
        return if (userSize.sizeTitle == "All") {
            contextRef.getStringOrEmpty(R.string.text_cdp_model_size_all)
        } else when (
            modelToggleType.lowercase(
                getLocale()
            )
        ) {
            "numeric" -> contextRef.getFormattedStringOrEmpty(
                R.string.text_cdp_model_size_alpha_numeric,
                userSize.numeric
            )

            "alpha" -> contextRef.getFormattedStringOrEmpty(
                R.string.text_cdp_model_size_alpha_numeric,
                userSize.sizeTitle
            )

            "both" -> contextRef.getFormattedStringOrEmpty(
                R.string.text_cdp_model_size_alpha_numeric,
                userSize.alphaNumeric
            )

            else -> ""
        }
    }


    private fun mapToOptions(
        modelSizeMapping: List<ModelSize>,
        sizeId: String,
        labelFunction: (ModelSize) -> String,
    ): List<ProductOptionsUIModel> {
        // A size id of "0" means no options, whatever mapping is passed.
        return when (sizeId) {
            "0" -> emptyList()
            else -> {
                modelSizeMapping.map { serverOption: ModelSize ->
                    ProductOptionsUIModel(
                        id = serverOption.numeric,
                        state = if (serverOption.numeric == sizeId) OptionState.SELECTED else OptionState.NORMAL,
                        label = labelFunction(serverOption),
                        placement = serverOption.placement
                    )
                }
            }
        }
    }
}
