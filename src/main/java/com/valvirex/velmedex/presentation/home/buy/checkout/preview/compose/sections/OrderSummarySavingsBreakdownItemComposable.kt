/*
 * Draws the order summary's savings breakdown as a full-width gray card with rounded corners and
 * passes the breakdown content to the shared totals-container composable. The public composable
 * unwraps the checkout item to its nested totals-container breakdown and forwards the state
 * regulatory icon callback unchanged, so the caller handles clicks. Private previews run one
 * helper per brand.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview.compose.sections

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.model.CheckoutPreviewItem
import com.valvirex.velmedex.presentation.home.buy.shared.compose.totalscontainer.breakdown.TotalsContainerSavingsBreakDownComposable
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.ComposeVelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.GrayF7 as grayF7
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomBorderRadius as localCustomBorderRadius

/**
 * One preview per brand, each passing only its Brand value to the shared helper.
 */
@Preview
@Composable
private fun OrderSummaryItemPreviewBR() {
  OrderSummarySavingsBreakdownComposablePreview(brand = Brand.BananaRepublic)
}

@Preview
@Composable
private fun OrderSummaryItemPreviewGAP() {
  OrderSummarySavingsBreakdownComposablePreview(brand = Brand.GAP)
}

@Preview
@Composable
private fun OrderSummaryItemPreviewON() {
  OrderSummarySavingsBreakdownComposablePreview(brand = Brand.OldNavy)
}

@Preview
@Composable
private fun OrderSummaryItemPreviewAT() {
  OrderSummarySavingsBreakdownComposablePreview(brand = Brand.Athleta)
}

@Composable
private fun OrderSummarySavingsBreakdownComposablePreview(brand: Brand) {
  // The brand is set on the shared BrandManager singleton before the theme is composed.
  BrandManager.INSTANCE.setCurrentBrand(brand)
  ComposeVelmedexTheme {
  }
}

@Composable
fun OrderSummarySavingsBreakdownItemComposable(
  item: CheckoutPreviewItem.CheckoutPreviewOrderSummarySavingsBreakdownItem,
  onLantaViaIconClick: () -> Unit
) {
  // Modifier order matters: background paints the rounded gray shape, clip keeps child drawing
  // inside the same corners, padding insets the content by 16dp inside the gray area, and
  // animateContentSize, applied last, animates changes in the content's size when the breakdown
  // grows or shrinks.
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    modifier = Modifier
      .fillMaxWidth()
      .background(
        color = grayF7,
        shape = RoundedCornerShape(localCustomBorderRadius.current.cornerRadius6)
      )
      .clip(
        RoundedCornerShape(localCustomBorderRadius.current.cornerRadius6)
      )
      .padding(dimen16dp)
      .animateContentSize()
  ) {
    // Only the nested breakdown item is passed on; the checkout item adds nothing else to the
    // card.
    TotalsContainerSavingsBreakDownComposable(
      item = item.totalsContainerSavingsBreakdownItem,
      onLantaViaIconClick = onLantaViaIconClick
    )
  }
}
