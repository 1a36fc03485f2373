/*
 * Draws a bottom sheet header: a centered bar at the top, then a row with a close button at the
 * start and a title centered across the full width, and finally a thin divider. The title's font
 * size, weight and family come from the custom theme read through LocalCustomTheme. Its color, and
 * all sizes and other colors, come from fixed shared constants. The preview functions set a
 * current brand before rendering the same header.
 */
package com.valvirex.velmedex.presentation.utils.compose.layouts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.GrayE0 as grayE0
import com.valvirex.velmedex.presentation.utils.compose.GrayGapCC as grayGapCC
import com.valvirex.velmedex.presentation.utils.compose.Dimen1dp as dimen1dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen2dp as dimen2dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen30dp as dimen30dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen6dp as dimen6dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.buy.checkoutFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.buy.checkoutFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.buy.checkoutFontWeights

/**
 * Test tags that UI tests can use to find the title and the close button by these exact strings.
 */
const val TAG_BOTTOM_SHEET_TITLE = "bottomSheetTitle"
const val TAG_BOTTOM_SHEET_CLOSE_BUTTON = "bottomSheetClose"

@Composable
fun BottomSheetHeader(
    title: String,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The theme is read from the enclosing composition, so the title's font follows whatever
    // custom theme the caller provides.
    val theme = LocalCustomTheme.current
    val checkoutFontWeights = theme.checkoutFontWeights
    val checkoutFontSizes = theme.checkoutFontSizes
    val checkoutFontFamilies = theme.checkoutFontFamilies
    // The caller's modifier is applied first, and full width plus 8dp top padding are chained
    // after it.
    Column(modifier.fillMaxWidth().padding(top = dimen8dp)) {
        // A centered bar, 30dp wide and 4dp tall with 2dp rounded corners, drawn in a fixed gray
        // at the top of the header.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .width(dimen30dp)
                .height(dimen4dp)
                .background(
                    color = grayGapCC,
                    shape = RoundedCornerShape(dimen2dp)
                )
        )
        Spacer(modifier = Modifier.height(dimen6dp))
        // The button and the title share one Box. The button sits at the top start and the title
        // is aligned to the Box's center, so the title stays centered over the full width rather
        // than in the space left by the button.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            IconButton(
                onClick = onCloseClick,
                modifier = Modifier.testTag(TAG_BOTTOM_SHEET_CLOSE_BUTTON)
            ) {
                // "Close" is the content description that accessibility services read for the
                // icon.
                Icon(Icons.Default.Close, "Close")
            }
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.Center)
                    .testTag(TAG_BOTTOM_SHEET_TITLE),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = Color.Black,
                    fontSize = checkoutFontSizes.bottomSheetTitleFontSize,
                    fontWeight = checkoutFontWeights.bottomSheetTitleFontWeight,
                    fontFamily = checkoutFontFamilies.bottomSheetTitleFontFamily
                )
            )
        }
        // A 1dp divider that separates the header from whatever follows it in the column.
        HorizontalDivider(
            thickness = dimen1dp,
            color = grayE0
        )
    }
}

/**
 * Each preview renders the same header with a different brand passed to the shared helper.
 */
@Composable
@Preview
fun BottomSheetHeaderPreviewAT() {
    BottomSheetHeaderPreview(Brand.Athleta)
}

@Composable
@Preview
fun BottomSheetHeaderPreviewBR() {
    BottomSheetHeaderPreview(Brand.BananaRepublic)
}

@Composable
@Preview
fun BottomSheetHeaderPreviewON() {
    BottomSheetHeaderPreview(Brand.OldNavy)
}

@Composable
@Preview
fun BottomSheetHeaderPreviewGAP() {
    BottomSheetHeaderPreview(Brand.GAP)
}

@Composable
fun BottomSheetHeaderPreview(brand: Brand) {
    // Sets the brand on the shared BrandManager instance before the header composes, and repeats
    // this on every recomposition of the preview.
    BrandManager.INSTANCE.setCurrentBrand(brand)
    BottomSheetHeader(title = "Bottom Sheet Title", onCloseClick = {})
}
