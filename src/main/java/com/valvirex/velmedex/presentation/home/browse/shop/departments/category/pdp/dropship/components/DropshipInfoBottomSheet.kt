/*
 * Shows a modal bottom sheet about dropship orders. It has a top bar with a close icon and a
 * brand-dependent title, a scrolling body of description text with two bulleted sections built
 * from string-array resources, and a bottom bar with two full-width outlined buttons. The caller
 * owns the SheetState and all three callbacks, and the sheet only forwards dismissal, close-icon
 * taps and button taps to them. Fonts, button shapes and borders come from ThemeSelector, and
 * ComposeVelmedexTheme wraps everything so those styles resolve against the app theme.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.dropship.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.size.util.ThemeSelector
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.ComposeVelmedexTheme

import java.util.Locale

/**
 * Each bullet row draws this marker as its own Text before the bullet string, so wrapped bullet
 * lines stay to the right of the marker and do not run under it.
 */
private const val BULLET_CHAR = "\u2022"

@Composable
fun DropshipInfoBottomSheet(
    sheetState: SheetState,
    updateVisibility: () -> Unit,
    onShippingPolicyClick: () -> Unit,
    onReturnPolicyClick: () -> Unit
) {
    ComposeVelmedexTheme {
        // Swiping down or tapping the scrim calls updateVisibility, and the caller must then hide
        // the state or stop composing this sheet, because the sheet never removes itself. The
        // 150dp top padding keeps the sheet from reaching the top of the screen.
        ModalBottomSheet(
            onDismissRequest = updateVisibility,
            modifier = Modifier.padding(top = 150.dp),
            sheetState = sheetState,
            containerColor = Color.White
        ) {
            // Scaffold keeps the top and bottom bars in place and passes their measured heights to
            // the content as paddingValues, so the scrolling body sits between them. The
            // transparent container lets the sheet's white background show through.
            Scaffold(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                topBar = {
                    DropShipTopBar(updateVisibility)
                },
                bottomBar = {
                    DropShipBottomBar(onShippingPolicyClick, onReturnPolicyClick)
                },
                containerColor = Color.Transparent
            ) { paddingValues ->
                DropShipContent(paddingValues)
            }
        }
    }
}

@Composable
private fun DropShipTopBar(onClose: () -> Unit) {
    // A Box lets the close icon sit at the start while the title stays centered across the full
    // width, independent of the icon.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 16.dp, end = 8.dp, bottom = 16.dp)
    ) {
        // The clickable has no indication, so a tap on the icon shows no ripple and calls the same
        // callback as dismissing the sheet. The interaction source is remembered so it survives
        // recomposition.
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.CenterStart)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClose
                )
        )

        Text(
            text = getTitle(),
            modifier = Modifier.align(Alignment.Center),
            style = ThemeSelector.setDropshipInfoTitleFont()
        )
    }
}


// Gap shows the title as written; the other brands show it in upper case.
@Composable
private fun getTitle(): String {
    // Upper-casing uses Locale.ROOT, so the title does not change with the device locale, for
    // example with the Turkish dotted i.
    return when (BrandManager.INSTANCE.currentBrand) {
        Brand.GAP -> stringResource(R.string.dropship_bottom_sheet_title)
        else -> stringResource(R.string.dropship_bottom_sheet_title).uppercase(Locale.ROOT)
    }
}

@Composable
internal fun DropShipContent(paddingValues: PaddingValues) {
    // Padding comes before verticalScroll, so the scroll viewport itself is inset by the bar
    // heights. In the reverse order the content would scroll under the bars.
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .verticalScroll(rememberScrollState())
    ) {
        Text(
            text = stringResource(R.string.dropship_info_desc),
            modifier = Modifier.padding(bottom = 16.dp),
            style = ThemeSelector.setDropshipInfoTextFont()
        )

        // Each section reads its bullets from a string-array resource, so adding or removing
        // bullets needs only resource changes. An empty array renders just the subtitle.
        DropShipSection(
            title = stringResource(R.string.dropship_bottom_sheet_shipping_returns_subtitle),
            bullets = stringArrayResource(R.array.dropship_info_shipping_bullets)
        )

        DropShipSection(
            title = stringResource(R.string.dropship_bottom_sheet_data_sharing_subtitle),
            bullets = stringArrayResource(R.array.dropship_info_data_sharing_bullets)
        )

        Text(
            text = stringResource(R.string.dropship_info_more_details),
            modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
            style = ThemeSelector.setDropshipInfoTextFont()
        )
    }
}

@Composable
private fun DropShipSection(title: String, bullets: Array<String>) {
    // The subtitle and the Column are emitted straight into the caller's layout, so this function
    // relies on being called inside a vertical container such as DropShipContent's Column.
    Text(
        text = title,
        modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
        style = ThemeSelector.setDropshipInfoSubTitleFont()
    )

    Column(
        modifier = Modifier.padding(start = 8.dp, bottom = 16.dp)
    ) {
        // There is one Row per array entry, in array order, with 3dp between rows.
        bullets.forEach { bullet ->
            Row(
                modifier = Modifier
                    .padding(bottom = 3.dp)
            ) {
                Text(
                    text = BULLET_CHAR,
                    modifier = Modifier.padding(end = 8.dp),
                    style = ThemeSelector.setDropshipInfoTextFont()
                )
                Text(
                    text = bullet,
                    style = ThemeSelector.setDropshipInfoTextFont()
                )
            }
        }
    }
}

@Composable
private fun DropShipBottomBar(onShippingPolicyClick: () -> Unit, onReturnPolicyClick: () -> Unit) {
    Column {
        // Both buttons take their shape and border from ThemeSelector. The first has 16dp below it
        // to separate it from the second, and the second has 8dp.
        OutlinedButton(
            onClick = onShippingPolicyClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            shape = ThemeSelector.setDropshipInfoButtonShape(),
            border = ThemeSelector.setDropshipInfoButtonBorder(),
            content = ComposableSingletonsDropshipInfoBottomSheetKt.shippingPolicyButtonLambda
        )
        OutlinedButton(
            onClick = onReturnPolicyClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            shape = ThemeSelector.setDropshipInfoButtonShape(),
            border = ThemeSelector.setDropshipInfoButtonBorder(),
            content = ComposableSingletonsDropshipInfoBottomSheetKt.returnPolicyButtonLambda
        )
    }
}

@Preview
@Composable
private fun MyBottomSheet() {
    // The preview builds a SheetState directly with skipPartiallyExpanded and an Expanded start,
    // so the whole sheet renders at once. The callbacks are no-ops, so taps in the preview do
    // nothing.
    DropshipInfoBottomSheet(
        sheetState = LocalDensity.current.let { density ->
            SheetState(
                skipPartiallyExpanded = true,
                positionalThreshold = { with(density) { 56.dp.toPx() } },
                velocityThreshold = { with(density) { 125.dp.toPx() } },
                initialValue = SheetValue.Expanded
            )
        },
        updateVisibility = {},
        onShippingPolicyClick = {},
        onReturnPolicyClick = {}
    )
}
