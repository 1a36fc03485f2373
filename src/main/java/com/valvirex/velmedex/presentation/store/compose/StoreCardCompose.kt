/*
 * Renders one selectable row in a store list. StoreOption turns a StoreListUiModel into the plain
 * strings, id and stock indicator that PlateOption needs. PlateOption decorates the row according
 * to selection and shows either a radio button or a cross icon. It lays out the underlined name,
 * the address and the distance/status line, merges them into one accessibility description, and
 * adds a stock chip when an indicator exists. Theme sizes, weights, families, colors and corner
 * radii are read from localCustomTheme.current on every composition, so theme changes restyle the
 * card.
 */
package com.valvirex.velmedex.presentation.store.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.store.compose.helper.removeDachToSpace
import com.valvirex.velmedex.presentation.store.shared.model.ItemStatus
import com.valvirex.velmedex.presentation.store.shared.model.StockIndicator
import com.valvirex.velmedex.presentation.store.shared.model.StoreListUiModel
import com.valvirex.velmedex.presentation.utils.compose.Dimen05dp as dimen05dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp as dimen12dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen15dp as dimen15dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen1dp as dimen1dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen2dp as dimen2dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.Gray5A as gray5A
import com.valvirex.velmedex.presentation.utils.compose.GrayE0 as grayE0
import com.valvirex.velmedex.presentation.utils.compose.components.CustomRadioButton
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme as localCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.shared.appCornerRadius
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse.storeFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.browse.storeFontWeights

/**
 * Accessibility label for the image drawn by CrossCircleIcon.
 */
private const val crossCircleContentDescription = "Cross circle icon"

/**
 * Draws a 1dp black line along the bottom edge of the Box behind the text. The Box wraps the text,
 * so the underline is as wide as the text unless the caller's modifier widens it. The line is
 * centred on y = size.height, so half of its stroke lies below the box bounds.
 */
@Composable
private fun UnderlinedHeader(
    text: String,
    modifier: Modifier = Modifier
) {
    val storeFontSizes = localCustomTheme.current.storeFontSizes
    val storeFontWeights = localCustomTheme.current.storeFontWeights
    val storeFontFamilies =
        localCustomTheme.current.customVelmedexFontFamily.browseCustomFontFamilies.storeFontFamilies
    Box(
        modifier = modifier.drawBehind {
            // Inside drawBehind, toPx converts dp with the current screen density, so the stroke
            // keeps its visual thickness across devices.
            val strokeWidth = dimen1dp.toPx()
            drawLine(
                color = Color.Black,
                start = Offset(0f, size.height),
                end = Offset(size.width, size.height),
                strokeWidth = strokeWidth
            )
        }
    ) {
        Text(
            text = text, style = TextStyle(
                color = Color.Black,
                fontSize = storeFontSizes.labelDetailStore,
                fontWeight = storeFontWeights.titleDetailStore,
                fontFamily = storeFontFamilies.titleStoreProduct,
            )
        )
    }
}


/**
 * Taps anywhere on the card and on the radio button both call onSelect(id). A tap on the header
 * calls onDetailSelect instead, because the header's own clickable handles it before the card's
 * clickable. The id is passed through only so onSelect can report which row was chosen.
 */
@Composable
fun PlateOption(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onSelect: (Int) -> Unit,
    onDetailSelect: () -> Unit,
    onStockStatusClick: () -> Unit = {},
    id: Int,
    header: String,
    lineMiddle: String,
    lineBottom: String,
    indicator: StockIndicator? = null
) {

    val storeFontSizes = localCustomTheme.current.storeFontSizes
    val storeFontWeights = localCustomTheme.current.storeFontWeights
    val storeFontFamilies =
        localCustomTheme.current.customVelmedexFontFamily.browseCustomFontFamilies.storeFontFamilies
    val appCornerRadius = localCustomTheme.current.appCornerRadius
    val storeColors =
        localCustomTheme.current.customVelmedexColors.browseCustomColors.storeColors

    // When selected, the card gets a 2dp rounded border in the store border color. When not
    // selected, it gets a thin gray divider along its bottom, so neighbouring unselected rows look
    // separated.
    val selectableModifier = if (selected) {
        modifier.border(
            width = dimen2dp,
            color = storeColors.storeCardBorderColor,
            shape = RoundedCornerShape(appCornerRadius.storeCornerSelectedStoreRadius),
        )
    } else {
        modifier.drawBehind {
            val strokeWidth = dimen05dp.toPx()
            // Raising y by half the stroke keeps the whole line inside the bounds. For example,
            // 0.5dp at density 2 gives a 1px stroke centred at height − 0.5px, so it ends exactly
            // at the bottom edge.
            val y = size.height - strokeWidth / 2
            drawLine(
                color = grayE0,
                start = Offset(0f, y),
                end = Offset(size.width, y),
                strokeWidth = strokeWidth
            )
        }
    }

    // clickable is added after the caller's modifier and the border or divider, so the tap area
    // covers the whole decorated card, including the padding added below.
    Box(modifier = selectableModifier.clickable { onSelect(id) }) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimen16dp, vertical = dimen12dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(dimen12dp),
        ) {
            // Only OUT_OF_STOCK swaps the radio button for the cross icon. A null indicator or any
            // other status keeps the radio button. The out-of-stock card still responds to taps
            // through the Box's clickable.
            if (indicator?.itemStatus == ItemStatus.OUT_OF_STOCK) {
                CrossCircleIcon(
                    modifier = Modifier.padding(top = dimen2dp)
                )
            } else {
                // The radio button's click callback calls onSelect(id), the same as tapping the
                // card, so both paths select this row.
                CustomRadioButton(
                    selected,
                    Modifier.padding(top = dimen2dp),
                    dimen15dp,
                    storeColors.storeCardBorderColor,
                    { onSelect(id) },
                )
            }
            // weight(1f) gives the text column all the width left after the leading icon and the
            // 12dp spacing.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clearAndSetSemantics {
                        // clearAndSetSemantics drops the descendants' own semantics and replaces
                        // them with one sentence joining header, address, bottom line and
                        // indicator message with periods. A screen reader therefore announces the
                        // card as a single item, and the header's separate click is not exposed on
                        // its own.
                        contentDescription =
                            "$header. $lineMiddle. $lineBottom." +
                                (indicator?.message?.removeDachToSpace()?.let { " $it." } ?: "")
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The modifier given here becomes the header Box's modifier, so the clickable area
                // and the drawn underline cover the same bounds.
                UnderlinedHeader(
                    text = header, modifier = Modifier
                        .clickable { onDetailSelect() }
                )
                Spacer(modifier = Modifier.height(dimen2dp))
                Text(
                    text = lineMiddle,
                    style = TextStyle(
                        color = gray5A,
                        fontSize = storeFontSizes.labelSizeGeneralInfo,
                        fontWeight = storeFontWeights.subtitleDetailStore,
                        fontFamily = storeFontFamilies.titleStoreProduct
                    ),
                )
                Spacer(modifier = Modifier.height(dimen2dp))
                Text(
                    text = lineBottom,
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = storeFontSizes.labelSizeGeneralInfo,
                        fontWeight = storeFontWeights.subtitleDetailStore,
                        fontFamily = storeFontFamilies.titleStoreProduct,
                    ),
                )
                // The chip appears whenever an indicator is present; showIndicator is not read
                // here. The chip's taps go to onStockStatusClick, which defaults to doing nothing.
                indicator?.let {
                    Spacer(modifier = Modifier.height(dimen8dp))
                    StockStatusChip(indicator, onStockStatusClick)
                }
            }
        }
    }
}

/**
 * With the default Color.Unspecified no color filter is applied and the drawable keeps its own
 * colors. Any other color tints the whole image with that color.
 */
@Composable
fun CrossCircleIcon(modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Image(
        painter = painterResource(id = R.drawable.ic_cancel_store),
        contentDescription = crossCircleContentDescription,
        modifier = modifier,
        contentScale = ContentScale.Fit,
        colorFilter = if (tint != Color.Unspecified) ColorFilter.tint(tint) else null
    )

@Composable
fun StoreOption(
    modifier: Modifier = Modifier,
    store: StoreListUiModel,
    selected: Boolean,
    onSelect: (Int) -> Unit,
    onDetailSelect: () -> Unit,
    onStockStatusClick: () -> Unit = {}
) {
    // Builds the bottom line from distance and open/close text. For example, "0.5 mi" and "Open
    // close text" give "0.5 mi • Open close text". A null distance becomes an empty string, so the
    // line then starts with " • ".
    val lineBottom = (store.distanceString ?: "") + " • " + store.openCloseText
    PlateOption(
        modifier = modifier,
        selected = selected,
        onSelect = onSelect,
        onDetailSelect = onDetailSelect,
        onStockStatusClick = onStockStatusClick,
        id = store.id,
        header = store.storeName,
        lineMiddle = store.address,
        lineBottom = lineBottom,
        indicator = store.stockIndicator
    )
}

/**
 * Previews the selected state at a fixed 358dp width, so the 2dp rounded border shows instead of
 * the bottom divider.
 */
@Preview
@Composable
private fun StoreOptionInStockPreview() {
    val indicator = StockIndicator(
        hasMultipleItems = true,
        itemStatus = ItemStatus.IN_STOCK,
        alertIcon = 1,
        message = "In Stock"
    )
    val model = StoreListUiModel(
        id = 1,
        storeName = "Hillsdale",
        distanceString = "0.5 mi",
        address = "123 Example Street, Springfield",
        openCloseText = "Open close text",
        stockIndicator = indicator,
        pickupTypesString = "In-Store & Curbside"
    )
    StoreOption(
        modifier = Modifier.width(358.dp),
        store = model,
        selected = true,
        onSelect = {},
        onDetailSelect = {}
    )
}

/**
 * Previews the unselected state with the same data, so the bottom divider shows and the radio
 * button is empty.
 */
@Preview
@Composable
private fun StoreOptionOutStockPreview() {
    val indicator = StockIndicator(
        hasMultipleItems = true,
        itemStatus = ItemStatus.IN_STOCK,
        alertIcon = 1,
        message = "In Stock"
    )
    val model = StoreListUiModel(
        id = 1,
        storeName = "Hillsdale",
        distanceString = "0.5 mi",
        address = "123 Example Street, Springfield",
        openCloseText = "Open close text",
        stockIndicator = indicator,
        pickupTypesString = "In-Store & Curbside"
    )
    StoreOption(
        modifier = Modifier.width(358.dp),
        store = model,
        selected = false,
        onSelect = {},
        onDetailSelect = {}
    )
}
