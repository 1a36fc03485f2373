/*
 * Draws the header of the foundation filter screen: a row with an optional back arrow, a centered
 * title with an item count and a close button, followed by a divider. The composable builds the
 * title from either a fixed string resource or the caller's category title. It recases that title
 * per brand and appends the count, then asks three private helpers for the brand's font size,
 * weight and family. It holds no state of its own: the caller decides which screen is showing and
 * whether the divider appears, and both clicks are passed to the callbacks.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.compose.foundation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.framework.utils.Brand.Athleta
import com.valvirex.velmedex.framework.utils.Brand.BananaRepublic
import com.valvirex.velmedex.framework.utils.Brand.GAP
import com.valvirex.velmedex.framework.utils.Brand.OldNavy
import com.valvirex.velmedex.framework.utils.isBR
import com.valvirex.velmedex.framework.utils.isGP
import com.valvirex.velmedex.presentation.utils.compose.clickableWithoutIndication
import com.valvirex.velmedex.presentation.utils.compose.Dimen20dp as dimen20dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen24dp as dimen24dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen40dp as dimen40dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen48dp as dimen48dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.GrayE0 as grayE0
import com.valvirex.velmedex.presentation.utils.extensions.StringConstants
import com.valvirex.velmedex.presentation.utils.extensions.isZero
import com.valvirex.velmedex.presentation.utils.extensions.toSentenceCase
import com.valvirex.velmedex.presentation.utils.extensions.toTitleCase

@Composable
fun FoundationFilterToolbar(
    count: Int,
    showFoundationTitle: Boolean,
    showDivider: Boolean,
    categoryTitle: String,
    currentBrand: Brand,
    onRightButtonClick: () -> Unit,
    onLeftButtonClick: () -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The fixed 48dp height minus 4dp of vertical padding on each side leaves 40dp, which
        // matches the 40dp boxes that hold both icons.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimen48dp)
                .padding(
                    horizontal = dimen8dp,
                    vertical = dimen4dp
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Back arrow is only shown outside the foundation title screen
            if (!showFoundationTitle) {
                Box(
                    modifier = Modifier
                        .size(dimen40dp)
                        .align(Alignment.CenterStart),
                    contentAlignment = Alignment.Center
                ) {
                    // The click handler is attached to the 20dp icon itself, not to the
                    // surrounding 40dp box, so only the icon area responds; no content description
                    // is given.
                    Icon(
                        imageVector = Icons.Default.ArrowBackIosNew,
                        contentDescription = null,
                        modifier = Modifier
                            .size(dimen20dp)
                            .clickableWithoutIndication(onClick = { onLeftButtonClick() })
                    )
                }
            }
            // The title is chosen first and then recased as a whole: sentence case when isBR or
            // isGP is true for the brand, title case otherwise. The count suffix is appended after
            // the recasing, so it is never altered by it. For example, a count of 3 yields the
            // cased title followed by " (3)", while a count of zero appends the common empty value
            // instead.
            val title = if (showFoundationTitle) {
                stringResource(R.string.filter_foundation_title)
            } else {
                categoryTitle
            }.run {
                if (currentBrand.isBR() || currentBrand.isGP()) {
                    toSentenceCase()
                } else {
                    toTitleCase()
                }
            } + if (count.isZero()) {
                StringConstants.EMPTY
            } else {
                " ($count)"
            }
            // Aligned to the center of the box, so the title stays centered whether or not the
            // back arrow is present.
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = title,
                fontSize = toolbarTitleSize(
                    currentBrand,
                    MaterialTheme.typography
                ),
                fontWeight = toolbarLabelWeight(currentBrand),
                fontFamily = foundationToolbarTextFont(currentBrand)
            )
            Box(
                modifier = Modifier
                    .size(dimen40dp)
                    .align(Alignment.CenterEnd),
                contentAlignment = Alignment.Center
            ) {
                // Unlike the back arrow, the close icon is always shown, and it is drawn at 24dp
                // instead of 20dp.
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    modifier = Modifier
                        .size(dimen24dp)
                        .clickableWithoutIndication(onClick = { onRightButtonClick() })
                )
            }
        }
        // The divider is always laid out and only made fully transparent when showDivider is
        // false, so the toolbar keeps the same height when it toggles.
        HorizontalDivider(modifier = Modifier.alpha(if (showDivider) 1f else 0f), color = grayE0)
    }
}

/**
 * Every branch returns the theme's titleLarge size, so the result follows MaterialTheme
 * typography. The when has no else, so each Brand value needs its own branch here and in the two
 * helpers below.
 */
private fun toolbarTitleSize(
    brand: Brand,
    typography: Typography
) = when (brand) {
    OldNavy -> typography.titleLarge.fontSize
    BananaRepublic -> typography.titleLarge.fontSize
    GAP -> typography.titleLarge.fontSize
    Athleta -> typography.titleLarge.fontSize
}

private fun toolbarLabelWeight(brand: Brand) = when (brand) {
    // This is a numeric weight of 350, which falls between W300 and W400 rather than on a named
    // constant.
    OldNavy -> FontWeight(350)
    BananaRepublic -> FontWeight.W600
    GAP -> FontWeight.W500
    Athleta -> FontWeight.W500
}

/**
 * Each brand maps to one bundled font resource, wrapped in its own single-font FontFamily that is
 * built anew on every call.
 */
private fun foundationToolbarTextFont(brand: Brand) = when (brand) {
    OldNavy -> FontFamily(Font(R.font.on_sans_regular))
    BananaRepublic -> FontFamily(Font(R.font.lynstone_semibold))
    GAP -> FontFamily(Font(R.font.gap_sans_regular))
    Athleta -> FontFamily(Font(R.font.phantom_medium))
}
