/*
 * Draws the top bar of a filter screen: a left icon, a centered title with an optional count, and
 * a clickable label on the right. Each private helper switches on the brand that BrandManager
 * reports to pick a font, a text size or a color, and FilterToolbar calls these helpers each time
 * it composes. The left icon always forwards its click, while the right label forwards clicks only
 * while rightEnabled is true.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.clickableWithoutIndication
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase

/**
 * Passed to FontWeight, which accepts 1 to 1000, so this weight sits between W500 and W600.
 */
private const val RIGHT_LABEL_WEIGHT = 550
/**
 * Used as em, so the spacing scales with font size: at 16sp it is 0.02 × 16 = 0.32sp.
 */
private const val TITLE_LETTER_SPACING = 0.02

private fun getCurrentBrand(): Brand = BrandManager.INSTANCE.currentBrand

/**
 * The when has no else branch, so it must cover every Brand; a new Brand constant will not compile
 * until it is given a font here.
 */
private fun getToolbarTitleFont(): Int {
    return when (getCurrentBrand()) {
        Brand.Athleta -> R.font.phantom_regular
        Brand.BananaRepublic -> R.font.banana_regular
        Brand.GAP -> R.font.gap_sans_regular
        Brand.OldNavy -> R.font.on_sans_regular
    }
}

/**
 * Builds a new single-font FontFamily from the brand's resource id on every call.
 */
private fun getToolbarTitleFontFamily(): FontFamily = FontFamily(Font(getToolbarTitleFont()))

/**
 * Reuses the dimension's number as sp, so a 14dp resource becomes 14sp and then follows the user's
 * font scale.
 */
@Composable
private fun getRightTextSize() = when (getCurrentBrand()) {
    Brand.Athleta, Brand.GAP -> dimensionResource(R.dimen.large_text_size).value.sp
    Brand.BananaRepublic, Brand.OldNavy -> dimensionResource(R.dimen.small_text_size).value.sp
}

@Composable
private fun getTitleTextSize() = when (getCurrentBrand()) {
    Brand.Athleta -> dimensionResource(R.dimen.xxl_text_size_18).value.sp
    Brand.BananaRepublic, Brand.OldNavy -> dimensionResource(R.dimen.xl_text_size).value.sp
    Brand.GAP -> dimensionResource(R.dimen.large_text_size).value.sp
}

/**
 * Old Navy takes the theme's primary color, and every other brand gets the black resource.
 */
@Composable
private fun getRightTextColor() = when (getCurrentBrand()) {
    Brand.OldNavy -> MaterialTheme.colorScheme.primary
    else -> colorResource(R.color.black_color)
}

/**
 * For GAP this returns the same black as the enabled color, so a disabled label looks the same and
 * differs only in ignoring clicks.
 */
@Composable
private fun getDisabledRightTextColor() = when (getCurrentBrand()) {
    Brand.GAP -> colorResource(R.color.black_color)
    Brand.OldNavy -> colorResource(R.color.gp_neutral)
    else -> colorResource(R.color.medium_gray)
}

@Composable
fun FilterToolbar(
    title: String = "",
    count: Int = 0,
    rightLabel: String = "",
    showClose: Boolean = false,
    rightEnabled: Boolean = true,
    onRightClick: () -> Unit = {},
    onLeftClick: () -> Unit = {}
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.padding_all_12))
    ) {
        // showClose is checked first, so the close icon wins over the Banana Republic chevron.
        Icon(
            imageVector = when {
                showClose -> Icons.Filled.Close
                getCurrentBrand() == Brand.BananaRepublic -> Icons.Filled.ChevronLeft
                else -> Icons.AutoMirrored.Filled.ArrowBack
            },
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .clickableWithoutIndication(
                    onClick = { onLeftClick() }
                ),
            tint = Color.Black
        )

        // The count is added only when it is positive, so title "Size" with count 3 becomes "SIZE
        // (3)" before toCase runs, and a count of 0 leaves "SIZE". The explicit size, weight,
        // family and spacing arguments take precedence over the matching values in titleMedium.
        Text(
            text = (if (count > 0) "$title ($count)" else title).uppercase()
                .toCase(CaseType.TITLE),
            modifier = Modifier.align(Alignment.Center),
            color = colorResource(R.color.black_color),
            fontSize = getTitleTextSize(),
            fontWeight = FontWeight.W600,
            fontFamily = getToolbarTitleFontFamily(),
            letterSpacing = TITLE_LETTER_SPACING.em,
            style = MaterialTheme.typography.titleMedium,
        )

        // The label keeps its click handler while disabled, so it still takes taps but does
        // nothing with them, and its color comes from the disabled helper.
        Text(
            text = rightLabel,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .clickableWithoutIndication(
                    onClick = {
                        // Clicks on the right label are ignored while it is disabled
                        if (rightEnabled)
                            onRightClick()
                    }),
            color = if (rightEnabled) getRightTextColor() else getDisabledRightTextColor(),
            fontSize = getRightTextSize(),
            fontWeight = FontWeight(RIGHT_LABEL_WEIGHT),
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
