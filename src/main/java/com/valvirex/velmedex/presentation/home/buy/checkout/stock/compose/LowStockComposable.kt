/*
 * Shows a low-stock notice in a modal bottom sheet. ShowLowStockBottomSheet creates the sheet
 * state, opens it fully on entry, picks a container colour by brand and hosts LowStockSheet as its
 * content. LowStockSheet draws a toolbar with a close button, the given message styled from the
 * custom theme, and a bottom gap. One onDismiss callback serves both the sheet's dismiss request
 * and the toolbar's close button, so every way of closing reaches the caller the same way.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.stock.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.store.compose.FoundationStoreToolbar
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen25dp as dimen25dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen50dp as dimen50dp
import com.valvirex.velmedex.presentation.utils.compose.GrayGapCC as grayGapCC
import com.valvirex.velmedex.presentation.utils.compose.WhiteFB as whiteFB
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse.storeFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.browse.storeFontWeights

/**
 * Sample message used only by the preview below.
 */
private const val text_low_stock_items_subtitle =
    "You’ll be emailed if your order is cancelled due to low stock. You won’t be charged and any hold on your account will be reflected in 2-10 business days."

@Composable
fun ShowLowStockBottomSheet(
    modifier: Modifier = Modifier,
    brand: Brand = Brand.GAP,
    message: String,
    onDismiss: () -> Unit
) {
    // With skipPartiallyExpanded set, the sheet has no half-open stop, so it is either fully
    // expanded or hidden.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // The Unit key makes this run once, when the sheet first enters composition, so a later
    // recomposition with a new message does not expand it again.
    LaunchedEffect(Unit) {
        sheetState.expand()
    }
    // Athleta gets the whiteFB container and every other brand gets plain white.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier.padding(top = dimen50dp),
        sheetState = sheetState,
        containerColor = if (brand == Brand.Athleta) whiteFB else Color.White,
        dragHandle = {
            BottomSheetDefaults.DragHandle(
                color = grayGapCC
            )
        },
        content = {
            LowStockSheet(
                modifier = Modifier,
                message = message,
                onDismiss = onDismiss
            )
        }
    )
}

@Composable
fun LowStockSheet(
    modifier: Modifier = Modifier,
    message: String,
    onDismiss: () -> Unit
) {
    // Sizes, weights and families all come from the current custom theme, which is why the preview
    // wraps this content in VelmedexTheme.
    val customTheme = LocalCustomTheme.current
    val storeFontSizes = customTheme.storeFontSizes
    val storeFontWeights = customTheme.storeFontWeights
    val storeFontFamilies =
        customTheme.customVelmedexFontFamily.browseCustomFontFamilies.storeFontFamilies

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // onDismiss is the close button's handler, so the close button calls the same
        // callback as the sheet's own dismiss request.
        FoundationStoreToolbar(
            hideBackButton = true,
            title = stringResource(id = R.string.text_low_stock),
            onRightButtonClick = onDismiss
        )
        // The text colour is fixed to black and does not change with the brand's container colour.
        Text(
            modifier = Modifier.padding(dimen16dp),
            text = message,
            style = TextStyle(
                color = Color.Black,
                fontSize = storeFontSizes.labelSizeGeneralInfo,
                fontWeight = storeFontWeights.labelLowStock,
                fontFamily = storeFontFamilies.titleStoreProduct
            )
        )

        // Bottom space
        Spacer(
            modifier = Modifier
                .height(dimen25dp)
        )
    }
}

/**
 * The empty trailing lambda is onDismiss, so tapping close in the preview does nothing.
 */
@Composable
@Preview
fun PreviewImage() {
    VelmedexTheme {
        Surface {
            LowStockSheet(
                message = text_low_stock_items_subtitle,
            ) {
            }
        }
    }
}
