/*
 * Renders a sample CertonaProductCard on a light gray box from fixed item, price and size values.
 * The price is built first, wrapped in a PriceRange and paired with the order-confirmation page
 * style. Both callbacks ignore their two arguments, so selection and accessibility binding do
 * nothing here.
 */
package com.valvirex.velmedex.presentation.utils.compose.layouts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.Price
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceRange
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceStyle
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.presentation.shared.model.CertonaProductPrice
import com.valvirex.velmedex.presentation.shared.model.CertonaProductUi
import com.valvirex.velmedex.presentation.shared.model.PageStyle

object `ComposableSingletons$CertonaProductCardKt` {
  /**
   * Item and CertonaProductUi mix named and positional arguments. Kotlin accepts a positional
   * argument after named ones only while those named ones sit at their declared positions.
   * Reordering either constructor's parameters would break the build or shift the unnamed values
   * into other fields.
   */
  internal val `lambda$343424854`: @Composable () -> Unit = {
    Box(
      modifier = Modifier.background(Color.LightGray),
      contentAlignment = Alignment.TopStart
    ) {
      // Kotlin reads "$15" literally, because a dollar sign followed by a digit starts no string
      // template.
      val price = Price(
        priceWithCurrency = "$15",
        priceStyle = PriceStyle.NORMAL
      )

      // Sample product data shown in the card
      CertonaProductCard(
        certonaProductUi = CertonaProductUi(
          item = Item(
            id = "544320032",
            name = "EveryWear V -Neck T -Shirt for Women",
            imageUrl = "/webcontent/0052/555/614/cn52555614.jpg",
            altImageUrl = "/webcontent/0052/555/605/cn52555605.jpg",
            productPageUrl = "/browse/product.do?pid=544320032&rrec=true",
            modelId = 544320032,
            isOnline = false,
            "12.99",
            "8.00",
            "Best Seller",
            "",
            false,
            "on",
            averageRating = "4.5",
            reviewCount = "4801",
          ),
          price = CertonaProductPrice(
            pageStyle = PageStyle.ORDER_CONFIRMATION,
            priceRange = PriceRange(price),
          ),
          certonaCardSize = 160.dp,
          certonaCardPriceTopPaddingDimen = 120.dp,
          storeName = "Don't forget these items",
          null,
        ),
        onProductSelected = { _, _ -> },
        onBindAccessibility = { _, _ -> }
      )
    }
  }
}
