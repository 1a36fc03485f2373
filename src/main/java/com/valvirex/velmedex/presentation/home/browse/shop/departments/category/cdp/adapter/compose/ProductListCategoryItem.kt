/*
 * Shows a category header in the product list: the item's description, passed through
 * toSentenceCase, drawn in black with font settings taken from the custom theme.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse.plpFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse.plpFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.browse.plpFontWeights
import com.valvirex.velmedex.presentation.utils.extensions.toSentenceCase

@Composable
fun ProductListCategoryItem(categoryItem: ProductUiModel.ProductCategoryUiModel) {
    // Reading the composition local ties the header to whichever custom theme is provided higher
    // in the tree, so the same item can look different under another theme.
    val theme = LocalCustomTheme.current
    val fontWeights = theme.plpFontWeights
    val fontSizes = theme.plpFontSizes
    val fontFamilies = theme.plpFontFamilies
    // Only the color is fixed to black. Size, weight, family and line height all come from the
    // theme's plp sets.
    Text(
        text = categoryItem.description.toSentenceCase(),
        style = TextStyle(
            color = Color.Black,
            fontSize = fontSizes.plpCategoryHeaderFontSize,
            fontWeight = fontWeights.plpCategoryHeaderFontWeight,
            fontFamily = fontFamilies.plpDefaultRegularFontFamily,
            lineHeight = fontSizes.plpCategoryHeaderLineHeight
        )
    )
}
