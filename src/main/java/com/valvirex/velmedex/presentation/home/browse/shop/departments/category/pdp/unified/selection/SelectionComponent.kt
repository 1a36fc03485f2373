/*
 * Builds the selection area of a product detail page, with a color picker above and fit, size,
 * inseam and variant pickers below. Both sections read their options from the shared
 * ProductDetailViewModel and send each user choice back to it through its notify methods or the
 * given callbacks. The color section observes LiveData. The size section collects flows as Compose
 * state. Either section recomposes whenever its source emits.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.unified.selection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.common.hasMultipleItems
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ProductDetailViewModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.PDPColorContainer
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ColorByPriceUIModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.PersonalizationOptions
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.size.components.FitSize
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp as dimen12dp
import com.valvirex.common.utils.extensions.onNull

@Composable
private fun PdpColorSelection(model: ProductDetailViewModel,
                              isEnabled: Boolean,
                              colorSorter: (List<ProductOptionsUIModel>) -> List<ColorByPriceUIModel>,
                              onColorClick: (ProductOptionsUIModel) -> Unit) {
    // observeAsState has no initial value here, so the changed color stays null until the LiveData
    // first emits, and that null goes on to PDPColorContainer.
    val colorChangedState = model.onColorChanged.observeAsState()
    // The empty-list initial value keeps the section hidden until the view model publishes color
    // options.
    val colorOptionsState = model.colorOptions.observeAsState(emptyList())
    // With no color options nothing is drawn, so the section takes no space.
    if (colorOptionsState.value.isNotEmpty()) {
        // Both the raw options and the colorSorter result are passed, so the sorter runs again on
        // every recomposition.
        PDPColorContainer(
            colorOptionsState.value,
            colorSorter(colorOptionsState.value),
            Modifier, colorChangedState.value, isEnabled,
            model.isGiftCard(), onColorClick
        )
    }
}

@Composable
private fun PdpSizeSelection(model: ProductDetailViewModel,
                             onRightLabelClick: () -> Unit,
                             onFloatChange: (Float) -> Unit = {}) {
    val fitOptionsState = model.fitOptions.collectAsState()
    val sizeOptionsState = model.sizeOptions.collectAsState()
    val inseamOptionsState = model.inseamOptions.collectAsState()
    val personalizationState = model.currentPersonalizationOptions
    val variantAttributesState = model.multiVariantAttributes.collectAsState()
    // The first personalization label becomes the fit title. It is null when the list is null or
    // empty.
    val firstPersonalizationOption = personalizationState?.getOrNull(0)?.label
    // An inseam title is computed only when the list has more than one entry. The second label is
    // taken with the inseam string resource passed through onNull. Otherwise the title is null.
    val secondPersonalizationOption = if (personalizationState != null && personalizationState.hasMultipleItems()) {
        personalizationState.getOrNull(1)?.label?.onNull(stringResource(id = R.string.inseam))
    } else {
        null
    }
    // In the fit callback, fits [A disabled, B, C] with fitId C give index 1. A fitId matching
    // only a disabled fit, or none, gives -1 to notifyFitSelection.
    FitSize(
        fitOptions = fitOptionsState.value,
        sizeOptions = sizeOptionsState.value,
        inseamOptions = inseamOptionsState.value,
        onFitSelectionCallback = { fitId ->
            // Index is taken among the enabled fits only
            val selectedIndex = fitOptionsState.value.filter { !it.isDisabled }.indexOfFirst { it.id == fitId }
            model.notifyFitSelection(selectedIndex)
        },
        onSizeSelectionCallback = { sizeId ->
            model.notifySizeSelection(sizeId)
        },
        onSizeGuideClick = onRightLabelClick,
        onInseamSelectionCallback = { inseamId ->
            model.notifyInseamSelection(inseamId)
        },
        sizeTitle = personalizationState?.find { it.id == PersonalizationOptions.SIZE.id }?.label,
        inseamTitle = secondPersonalizationOption,
        showAmount = model.isGiftCard(),
        showSizeGuide = !model.shouldHideSizeGuide(),
        variantOptions = variantAttributesState.value,
        onVariantSelectionCallback = { variantAttr, variantAttrOptionId ->
            model.notifyVariantAttributesSelection(variantAttr, variantAttrOptionId)
        },
        onHeightChanged = onFloatChange,
    )
}

/**
 * isEnabled defaults to false and reaches only the color section. onFloatChange defaults to a
 * no-op and reaches only the size section.
 */
@Composable
fun PdpSelection(viewModel: ProductDetailViewModel,
                 isEnabled : Boolean = false,
                 onFloatChange: (Float) -> Unit = {},
                 colorSorter: (List<ProductOptionsUIModel>) -> List<ColorByPriceUIModel>,
                 onColorClick: (ProductOptionsUIModel) -> Unit,
                 onRightLabelClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
    ) {
        PdpColorSelection(viewModel, isEnabled, colorSorter, onColorClick)
        // The spacer is always drawn, even when the color section renders nothing.
        Spacer(Modifier.height(dimen12dp))
        // The size section always renders, whatever the state of the color section.
        PdpSizeSelection(viewModel, onRightLabelClick, onFloatChange)
    }
}
