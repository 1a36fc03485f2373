/*
 * Renders a product page's color choices as a wrapping grid of swatches and reports which one was
 * tapped by its color id. Selection is not stored here: the caller passes selectedColorId and must
 * update it from onColorSelected for the highlight to move. The preview sets the current brand on
 * the shared BrandManager instance, then wraps the group in the app theme.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.model.ColorSwatchModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme

/** Displays a list of selectable color swatches.
 * Clicking a swatch triggers the `onColorSelected` callback,
 * providing the color id of that swatch.
 *
 * @param colors List of `ColorSwatchModel`, defines the colors.
 * @param modifier Optional [Modifier] for the layout instance.
 * @param selectedColorId Optional. Defines [ColorSwatchModel] which is selected.Defaults to `null`
 * @param onColorSelected Optional. Called with the color id of the clicked [ColorSwatchModel].Defaults to a no-op.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PDPColorGroup(
    colors: List<ColorSwatchModel>,
    modifier: Modifier = Modifier,
    selectedColorId: String? = null,
    onColorSelected: (colorId: String) -> Unit = {}
) {
    // Spacing is the same 8dp on both axes, so rows wrap with even gaps. Clip overflow cuts off
    // rows that do not fit a bounded height instead of showing an expand indicator.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(dimen8dp),
        verticalArrangement = Arrangement.spacedBy(dimen8dp),
        overflow = FlowRowOverflow.Clip
    ) {
        // Swatches keep the list order, and an empty list yields an empty row. Availability is the
        // negation of isUnavailable. A swatch is selected only when its colorId equals
        // selectedColorId, so a null id selects none. For example, "3" marks only the third
        // swatch, while duplicate ids would mark several.
        colors.forEach { color ->
            PDPColorSwatch(
                colorUrl = color.colorUrl,
                inStock = !color.isUnavailable,
                isSelected = selectedColorId?.let { it == color.colorId } ?: false
            ) {
                // The lambda captures this iteration's color, so each swatch reports its own
                // colorId rather than the last one in the list.
                onColorSelected(color.colorId)
            }
        }
    }
}

/**
 * Preview-only composable that shows the group with sample data.
 */
@Preview
@Composable
private fun PDPColorGroupPreview() {
    // This changes process-wide singleton state every time the preview composes, and it runs
    // before the theme is entered.
    BrandManager.INSTANCE.setCurrentBrand(Brand.OldNavy)
    VelmedexTheme {
        // None of the eight available swatches shows as selected because selectedColorId is left
        // null. The isDefaultSelection flag on the first model is never read by PDPColorGroup, so
        // the caller must turn it into a selectedColorId.
        PDPColorGroup(
            colors = listOf(
                ColorSwatchModel(
                    colorId = "1",
                    isUnavailable = false,
                    colorUrl = "https://cdn.example/swatches/11009145.swatch.png",
                    isSelected = true,
                    colorLabel = ""
                ),
                ColorSwatchModel(
                    colorId = "2",
                    isUnavailable = false,
                    colorUrl = "https://cdn.example/swatches/541866.swatch.png",
                    isSelected = false,
                    colorLabel = ""
                ),
                ColorSwatchModel(
                    colorId = "3",
                    isUnavailable = false,
                    colorUrl = "https://images.example/webcontent/0049/740/873/cn49740873.jpg",
                    isSelected = false,
                    colorLabel = ""
                ),
                ColorSwatchModel(
                    colorId = "4",
                    isUnavailable = false,
                    colorUrl = "https://images.example/webcontent/0048/895/959/cn48895959.jpg",
                    isSelected = false,
                    colorLabel = ""
                ),
                ColorSwatchModel(
                    colorId = "5",
                    isUnavailable = false,
                    colorUrl = "https://images.example/webcontent/0050/772/731/cn50772731.jpg",
                    isSelected = false,
                    colorLabel = ""
                ),
                ColorSwatchModel(
                    colorId = "6",
                    isUnavailable = false,
                    colorUrl = "https://images.example/webcontent/0049/350/115/cn49350115.jpg",
                    isSelected = false,
                    colorLabel = ""
                ),
                ColorSwatchModel(
                    colorId = "7",
                    isUnavailable = false,
                    colorUrl = "https://images.example/webcontent/0049/993/322/cn49993322.jpg",
                    isSelected = false,
                    colorLabel = ""
                ),
                ColorSwatchModel(
                    colorId = "8",
                    isUnavailable = false,
                    colorUrl = "https://images.example/webcontent/0048/671/204/cn48671204.jpg",
                    isSelected = false,
                    colorLabel = ""
                )
            ),
            onColorSelected = {}
        )
    }
}
