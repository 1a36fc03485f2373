/*
 * Renders a full-width, padded line of text telling the user they can pick more than one filter
 * value. The text comes from a string resource, and its font size and family come from theme
 * attributes. Its alignment depends on the brand that BrandManager reports when the composable
 * runs.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.getFontFamilyFromAttr
import com.valvirex.velmedex.presentation.utils.compose.getFontSizeFromAttr

/**
 * This getter reads BrandManager on every access, so each composition sees whichever brand is
 * current at that moment.
 */
private val currentBrand: Brand
    get() = BrandManager.INSTANCE.currentBrand

@Composable
fun MultipleSelectionsText(modifier: Modifier = Modifier) {
    val multipleSelectionText = stringResource(R.string.you_can_make_multiple_selections)
    Text(
        text = multipleSelectionText,
        modifier = modifier
            .fillMaxWidth()
            .padding(all = dimensionResource(id = R.dimen.padding_all_16)),
        textAlign =
        when (currentBrand) {
            // The explicit textAlign argument overrides the Center value set in the style below,
            // so GAP text starts at the edge and every other brand is centered.
            Brand.GAP -> TextAlign.Start
            else -> TextAlign.Center
        },
        style = LocalTextStyle.current.copy(
            color = Color.Black,
            fontSize = getFontSizeFromAttr(R.attr.filterPriceBoldTextSize),
            fontFamily = getFontFamilyFromAttr(R.attr.filterPriceBoldText),
            textAlign = TextAlign.Center
        )
    )
}
