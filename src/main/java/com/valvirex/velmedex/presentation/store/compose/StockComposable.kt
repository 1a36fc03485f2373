/*
 * Renders a small rounded chip that shows a store item's stock state, plus a preview with one chip
 * for each state. StockStatusChip reads its font size, weight and family from the custom theme. It
 * picks a dot colour from the item status. It then lays out, in one row, a coloured dot, the
 * status message and, for low stock only, a tappable info icon that calls the caller's callback.
 */
package com.valvirex.velmedex.presentation.store.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.store.compose.helper.removeDachToSpace
import com.valvirex.velmedex.presentation.store.shared.model.ItemStatus
import com.valvirex.velmedex.presentation.store.shared.model.StockIndicator
import com.valvirex.velmedex.presentation.utils.compose.Green06 as green06
import com.valvirex.velmedex.presentation.utils.compose.Yellow07 as yellow07
import com.valvirex.velmedex.presentation.utils.compose.GrayGap56 as grayGap56
import com.valvirex.velmedex.presentation.utils.compose.WhiteF2 as whiteF2
import com.valvirex.velmedex.presentation.utils.compose.Dimen2dp as dimen2dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen6dp as dimen6dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen10dp as dimen10dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen22dp as dimen22dp
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse.storeFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.browse.storeFontWeights

/**
 * onClick defaults to a no-op, so callers can omit it. It fires only from the low-stock info icon,
 * never from the rest of the chip.
 */
@Composable
fun StockStatusChip( status: StockIndicator, onClick: () -> Unit = {}) {
    // The theme values come from the nearest LocalCustomTheme provider, so the chip takes its
    // fonts from whatever theme wraps it.
    val theme = LocalCustomTheme.current
    val storeFontSizes = theme.storeFontSizes
    val storeFontWeights = theme.storeFontWeights
    val storeFontFamilies = theme.customVelmedexFontFamily.browseCustomFontFamilies.storeFontFamilies

    // The when covers every ItemStatus value, so adding a status means adding a colour here.
    // ON_ORDER shares the in-stock green, so only the message text tells those two chips apart.
    val dotColor = when (status.itemStatus) {
        ItemStatus.IN_STOCK -> green06
        ItemStatus.LOW_STOCK -> yellow07
        ItemStatus.OUT_OF_STOCK -> grayGap56
        ItemStatus.ON_ORDER -> green06
    }

    Row(
        modifier = Modifier
            .height(dimen22dp)
            .clip(RoundedCornerShape(dimen2dp))
            .background(whiteF2)
            .padding(horizontal = dimen8dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 10dp spacer clipped to a 50 percent rounded shape and filled with dotColor draws the
        // status dot as a circle.
        Spacer(
            modifier = Modifier
                .size(dimen10dp)
                .clip(RoundedCornerShape(50))
                .background(dotColor)
        )
        Spacer(modifier = Modifier.width(dimen6dp))
        Text(
            text = status.message.removeDachToSpace(),
            style = TextStyle(
                color = Color.Black,
                fontSize = storeFontSizes.labelSizeInStockStores,
                fontWeight = storeFontWeights.titleDetailStore,
                fontFamily = storeFontFamilies.titleStoreProduct
            )
        )

        // This gap is added for every status, so a chip without the icon ends with 6dp after the
        // text plus the 8dp row padding.
        Spacer(modifier = Modifier.width(dimen6dp))

        // Tint Unspecified keeps the drawable's own colours instead of tinting it.
        if (status.itemStatus == ItemStatus.LOW_STOCK) {
            Icon(
                painter = painterResource(R.drawable.ic_info_icon),
                contentDescription = null,
                modifier = Modifier.clickable { onClick() },
                tint = Color.Unspecified
            )
        }
    }
}

@Preview(name = "Stock Status Chips")
@Composable
fun PreviewStockStatusChips() {

    // All four statuses are stacked 8dp apart. Only the LOW_STOCK chip shows the icon, and tapping
    // it runs the default no-op callback.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {

        StockStatusChip( status = StockIndicator( false, itemStatus = ItemStatus.IN_STOCK , alertIcon = 0, message = "In Stock"))

        StockStatusChip( status = StockIndicator(false, itemStatus = ItemStatus.LOW_STOCK, alertIcon = 0, message = "Low Stock"))

        StockStatusChip(status = StockIndicator(false, itemStatus = ItemStatus.OUT_OF_STOCK, alertIcon = 0, message = "Out of Stock"))

        StockStatusChip( status = StockIndicator(false, itemStatus = ItemStatus.ON_ORDER, alertIcon = 0, message = "On Order"))
    }
}
