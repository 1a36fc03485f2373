/*
 * Renders the color picker of a product detail page, choosing between a flat swatch list and rows
 * of colors grouped by price. PDPColorContainer makes that choice, then PDPColors or
 * PDPColorsByPrice builds its content inside PDPColorSelector. PDPColorSelector stacks a title row
 * from PDPColorLabel above that content. The current brand, read from BrandManager on each
 * composition, sets the name casing, the groups per row and the price text styles. Selection is
 * tracked only by the selectedId string, and clicks are reported back as the matching
 * ProductOptionsUIModel through onColorClick.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductOptionAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.model.ColorSwatchModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ColorByPriceUIModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.BlackAlpha55 as blackAlpha55
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp
import com.valvirex.velmedex.presentation.utils.compose.Gray33 as gray33
import com.valvirex.velmedex.presentation.utils.compose.Gray66 as gray66
import com.valvirex.velmedex.presentation.utils.compose.Gray75 as gray75
import com.valvirex.velmedex.presentation.utils.compose.Gray76 as gray76
import com.valvirex.velmedex.presentation.utils.compose.RedD0 as redD0
import com.valvirex.velmedex.presentation.utils.compose.toFontFamily
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse.pdpFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse.pdpFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.browse.pdpFontWeights
import com.valvirex.velmedex.presentation.utils.extensions.toSentenceCase
import com.valvirex.velmedex.presentation.utils.extensions.toTitleCase

/**
 * Row limit for every brand except GAP; PDPColorsByPrice passes it to PDPColorRows as
 * maxGroupsPerRow.
 */
private const val MAX_GROUPS_PER_ROW = 3
/**
 * Group count at which the container shows the flat list; any other count, zero included, takes
 * the by-price path unless the item is a gift card.
 */
private const val ONE_COLOR_GROUP = 1
/**
 * GAP's row limit, which puts each price group on its own row.
 */
private const val MAX_GROUPS_PER_ROW_GAP = 1

/**
 * Callers invoke this on every composition rather than caching it, so each recomposition uses
 * whatever brand BrandManager reports at that moment.
 */
private fun getCurrentBrand(): Brand {
    return BrandManager.INSTANCE.currentBrand
}

/**
 * Composable that displays either a list of individual colors or color groups based on input parameters.
 * If there's only one color group or the item is a gift card, renders individual colors using [PDPColors].
 * If there are multiple color groups, renders the color groups using [PDPColorsByPrice].
 *
 * @param colorOptions List of [ProductOptionsUIModel] containing individual color options.
 * @param colorGroups List of [ColorByPriceUIModel] containing grouped color options.
 * @param modifier Optional [Modifier] to be applied to the container.
 * @param selectedId ID of the currently selected color.
 * @param showGiftCard Boolean flag indicating whether to show gift card option.
 * @param isGiftCard Boolean flag indicating if the item is a gift card.
 * @param onColorClick Callback triggered when a color option is clicked, returning the selected [ProductOptionsUIModel].
 */
@Composable
fun PDPColorContainer(
    colorOptions: List<ProductOptionsUIModel>,
    colorGroups: List<ColorByPriceUIModel>,
    modifier: Modifier = Modifier,
    selectedId: String? = null,
    showGiftCard: Boolean = false,
    isGiftCard: Boolean = false,
    onColorClick: (ProductOptionsUIModel) -> Unit = {}
) {
    // The 800 ms linear size animation smooths height changes, such as swapping between the flat
    // and grouped layouts or rows growing or shrinking.
    Box(
        modifier = modifier.animateContentSize(
            animationSpec = tween(
                durationMillis = 800,
                easing = LinearEasing
            )
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // Example: one group gives the flat list built from colorOptions, not from colorGroups;
        // three groups give price rows; a gift card always gets the flat list, even with several
        // groups.
        if (colorGroups.size == ONE_COLOR_GROUP || isGiftCard) {
            PDPColors(
                colors = colorOptions,
                selectedId = selectedId,
                isGiftCard = isGiftCard,
                onColorClick = onColorClick
            )
        } else {
            // Only this branch receives showGiftCard, and isGiftCard is always false here because
            // gift cards take the first branch.
            PDPColorsByPrice(
                colorGroups = colorGroups,
                selectedId = selectedId,
                showGiftCard = showGiftCard,
                onColorClick = onColorClick
            )
        }
    }
}

/**
 * Shared frame for both layouts: 16dp padding, 16dp between the title row and the content. The
 * black W500 titleMedium style passed here replaces PDPColorLabel's bold default, so that default
 * applies only to other callers.
 */
@Composable
private fun PDPColorSelector(
    label: String,
    modifier: Modifier = Modifier,
    isGiftCard: Boolean = false,
    content: @Composable () -> Unit = {}
) {
    Column(
        modifier = modifier.padding(dimen16dp),
        verticalArrangement = Arrangement.spacedBy(dimen16dp),
        horizontalAlignment = Alignment.Start
    ) {
        PDPColorLabel(
            text = label,
            style = MaterialTheme.typography.titleMedium.copy(
                color = Color.Black,
                fontWeight = FontWeight.W500
            ),
            isGiftCard = isGiftCard
        )
        // The content lambda runs inside this Column, so whatever it emits stacks below the title
        // row.
        content()
    }
}

/**
 * Composable function for displaying a PDP color label with optional gift card styling.
 *
 * @param text The color name to be displayed.
 * @param modifier Modifier for the composable.
 * @param fallback Title shown before the color name. Defaults to "Color".
 * @param style Text style of the title. Defaults to the bold local text style.
 * @param isGiftCard If true, shows the gift card design title instead of [fallback].
 */
@Composable
private fun PDPColorLabel(
    text: String,
    modifier: Modifier = Modifier,
    fallback: String = stringResource(id = R.string.Color),
    style: TextStyle = LocalTextStyle.current.copy(
        fontWeight = FontWeight.Bold
    ),
    isGiftCard: Boolean = false
) {
    // For a gift card the design title replaces the color title, but the selected name in text is
    // still shown beside it.
    val label = if (isGiftCard) {
        stringResource(id = R.string.pdp_design_gift_card)
    } else {
        fallback
    }
    // All three values come from the same custom theme local, so the color name always uses the
    // PDP title size, weight and family defined there.
    val pdpFontFamilies = LocalCustomTheme.current.pdpFontFamilies
    val pdpFontSizes = LocalCustomTheme.current.pdpFontSizes
    val pdpFontWeights = LocalCustomTheme.current.pdpFontWeights
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(dimen4dp),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = label,
            style = style
        )

        // When nothing is selected, text is empty and only the title appears. GAP and
        // BananaRepublic show the name in sentence case; every other brand uses title case.
        Text(
            text = when (getCurrentBrand()) {
                Brand.GAP, Brand.BananaRepublic -> text.toSentenceCase()
                else -> text.toTitleCase()
            },
            style = MaterialTheme.typography.headlineSmall.copy(
                fontSize = pdpFontSizes.pdpColorTitleFontSize,
                fontWeight = pdpFontWeights.pdpColorTitleFontWeight,
                fontFamily = pdpFontFamilies.pdpColorTitleFontFamily
            ),
        )
    }
}

/**
 * Composable that displays a color selector for PDP (Product Detail Page),
 * grouping colors based on their price.
 *
 * @param colorGroups List of [ColorByPriceUIModel] representing different color groups
 * with their associated price and product options.
 * @param modifier Modifier instance to apply styling to the color selector container.
 * @param selectedId ID of the currently selected color option.
 * @param showGiftCard Boolean flag indicating whether to show gift card option.
 * @param onColorClick Callback triggered when a color is clicked. Provides the clicked [ProductOptionsUIModel].
 */
@Composable
fun PDPColorsByPrice(
    colorGroups: List<ColorByPriceUIModel>,
    modifier: Modifier = Modifier,
    selectedId: String? = null,
    showGiftCard: Boolean = false,
    onColorClick: (ProductOptionsUIModel) -> Unit = {}
) {
    // The first group that holds an option with selectedId is taken. If no group matches,
    // colorByPrice is null and the label below becomes empty.
    val colorByPrice = colorGroups.find { group ->
        group.productOptions.any { it.id == selectedId }
    }

    // The label is looked up again inside the matched group, so a duplicate id in a later group
    // never supplies the name.
    val label = colorByPrice?.productOptions?.firstOrNull { it.id == selectedId }?.label.orEmpty()

    PDPColorSelector(label, modifier) {
        // Example: with five groups, GAP lays them out one per row, while other brands use three
        // per row.
        val maxGroupsPerRow = when (getCurrentBrand()) {
            Brand.GAP -> MAX_GROUPS_PER_ROW_GAP
            else -> MAX_GROUPS_PER_ROW
        }

        // This when has no else branch, so it must list every Brand entry; adding a brand makes
        // this fail to compile until a color is chosen for it.
        val originalPriceStyle = MaterialTheme.typography.labelLarge.copy(
            color = when (getCurrentBrand()) {
                Brand.GAP -> gray76
                Brand.BananaRepublic -> blackAlpha55
                Brand.Athleta -> gray66
                Brand.OldNavy -> gray75
            },
            textDecoration = TextDecoration.LineThrough
        )

        // BananaRepublic gets black text in the lynstone font for sale prices. All other brands
        // get red W500 on the titleMedium base.
        val salePriceStyle = MaterialTheme.typography.titleMedium.let { titleMedium ->
            when (getCurrentBrand()) {
                Brand.BananaRepublic -> titleMedium.copy(
                    color = Color.Black,
                    fontFamily = toFontFamily(R.font.lynstone_book)
                )
                else -> titleMedium.copy(
                    color = redD0,
                    fontWeight = FontWeight.W500
                )
            }
        }

        // GAP and BananaRepublic only recolor labelLarge; other brands use black W500.
        val regularPriceStyle = MaterialTheme.typography.labelLarge.let { labelLarge ->
            when (getCurrentBrand()) {
                Brand.GAP -> labelLarge.copy(color = gray33)
                Brand.BananaRepublic -> labelLarge.copy(color = blackAlpha55)
                else -> labelLarge.copy(
                    color = Color.Black,
                    fontWeight = FontWeight.W500
                )
            }
        }

        // All three price styles are built here and passed on together; PDPColorRows decides which
        // one each group uses.
        PDPColorRows(
            colorGroups = colorGroups,
            selectedId = selectedId,
            maxItemsInEachRow = maxGroupsPerRow,
            strikethroughStyle = originalPriceStyle,
            priceStyle = salePriceStyle,
            discountStyle = regularPriceStyle,
            onColorClick = onColorClick
        )
    }
}

/**
 * Composable function to display a list of color options for PDP (Product Detail Page).
 * It maps the provided [ProductOptionsUIModel] objects to [ColorSwatchModel] and renders them as a color selector ui.
 *
 * @param colors List of [ProductOptionsUIModel] representing available color options.
 * @param modifier Modifier instance to be applied to the container.
 * @param selectedId ID of the currently selected color option. Default is null.
 * @param isGiftCard Boolean flag indicating if the product is a gift card. Default is false.
 * @param onColorClick Callback invoked when a color option is clicked, passing the selected [ProductOptionsUIModel].
 */
@Composable
fun PDPColors(
    colors: List<ProductOptionsUIModel>,
    modifier: Modifier = Modifier,
    selectedId: String? = null,
    isGiftCard: Boolean = false,
    onColorClick: (ProductOptionsUIModel) -> Unit = {}
) {
    // The name shown in the title comes from the selected option, or is empty if selectedId
    // matches no color.
    val label = colors.find { it.id == selectedId }?.label.orEmpty()

    PDPColorSelector(label, modifier, isGiftCard) {
        // Every option gets a swatch in the same order. A null url becomes an empty image string,
        // and isSelected is true only for the option whose id equals selectedId.
        val colorSwatches = colors.map {
            // Only the OUT_OF_STOCK and SELECTED_OUT_OF_STOCK adapter states mark a swatch out of
            // stock; every other state counts as in stock.
            ColorSwatchModel(
                colorUrl = it.url.orEmpty(),
                colorId = it.id,
                colorLabel = it.label,
                isSelected = it.id == selectedId,
                isUnavailable = setOf(
                    ProductOptionAdapter.AdapterState.OUT_OF_STOCK,
                    ProductOptionAdapter.AdapterState.SELECTED_OUT_OF_STOCK
                ).contains(it.state)
            )
        }

        // PDPColorGroup reports clicks by string id, so this maps the id back to its option before
        // calling onColorClick. An id with no matching option is dropped without a callback.
        // Keying remember on colors and onColorClick keeps the same lambda across recompositions
        // until either one changes.
        val onSwatchClick: (String) -> Unit = remember(colors, onColorClick) {
            { colorId: String ->
                colors.find { it.id == colorId }?.let(onColorClick)
            }
        }

        // Selection arrives both as selectedId and as each swatch's isSelected, both derived from
        // the same selectedId.
        PDPColorGroup(
            colors = colorSwatches,
            selectedColorId = selectedId,
            onColorSelected = onSwatchClick
        )
    }
}
