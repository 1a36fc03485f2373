package com.valvirex.velmedex.presentation.home.buy.checkout.neworder.compose.sections

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.NewOrderConfirmationItem

/**
 * Composable for rendering a Separator item in the Order Confirmation screen.
 */
@Composable
fun SeparatorItemComposable(item: NewOrderConfirmationItem.OrderConfirmationSeparatorItem) {
    // Add a vertical space (height) between the elements
    Spacer(modifier = Modifier.height(item.dimenRes))
}
