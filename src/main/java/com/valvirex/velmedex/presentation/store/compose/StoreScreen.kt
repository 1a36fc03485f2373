/*
 * Shows store details inside a modal bottom sheet that opens itself fully once composed, and hands
 * the model and every callback straight to StoreContent. The sheet's background depends on the
 * brand, and the preview builds a sample model to render it.
 */
package com.valvirex.velmedex.presentation.store.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.store.shared.model.ItemStatus
import com.valvirex.velmedex.presentation.store.shared.model.StockIndicator
import com.valvirex.velmedex.presentation.store.shared.model.StoreDetailsUiModel
import com.valvirex.velmedex.presentation.utils.compose.Dimen50dp as dimen50dp
import com.valvirex.velmedex.presentation.utils.compose.WhiteFB as whiteFB

import unnamed.StoreContent

@Composable
fun StoreDetailsScreen(
    modifier: Modifier = Modifier,
    brand: Brand = Brand.GAP,
    onBack: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onDirections: () -> Unit = {},
    onCall: () -> Unit = {},
    model: StoreDetailsUiModel,
    onStoreSelect: () -> Unit = {},
) {
    // With partial expansion skipped, the sheet has only hidden and fully expanded states.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The Unit key runs this once when the screen enters composition, so recompositions never
    // re-expand a sheet the user is dismissing.
    LaunchedEffect(Unit) {
        sheetState.expand()
    }
    // The same modifier goes to both the sheet (plus top padding) and StoreContent. The empty
    // dragHandle removes the default handle. Athleta gets whiteFB, and every other brand gets
    // plain white.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier.padding(top = dimen50dp),
        containerColor = if (brand == Brand.Athleta) whiteFB else Color.White,
        sheetState = sheetState,
        dragHandle = {},
        content = {
            StoreContent(
                modifier = modifier,
                brand = brand,
                onBack = onBack,
                onDismiss = onDismiss,
                onDirections = onDirections,
                onCall = onCall,
                model = model,
                onStoreSelect = onStoreSelect,
            )
        },
    )
}

/**
 * Uses the Athleta brand, so the preview shows the whiteFB container.
 */
@Preview
@Composable
fun StoreDetailsScreenSimplePreview() {
    val sampleStockIndicator = StockIndicator(
        hasMultipleItems = true,
        itemStatus = ItemStatus.IN_STOCK,
        alertIcon = 1,
        message = "in Stock",
    )
    // Only model and brand are passed, so every callback is a no-op here.
    val storeDetails = StoreDetailsUiModel(
        imageResId = 1,
        name = "Sample Store",
        distance = "0.5 mi",
        stockIndicator = sampleStockIndicator,
        pickupOption = "In-Store & Curbside",
        hours = "Open today 10am - 9pm",
        hoursWeek = "Monday - Saturday",
        hoursToday = "10am - 9pm",
        address = "123 Example Avenue\nSpringfield, FL",
        phone = "(555) 010-0100",
        latitude = 25.7907,
        longitude = -80.1300
    )

    StoreDetailsScreen(
        model = storeDetails,
        brand = Brand.Athleta,
    )
}
