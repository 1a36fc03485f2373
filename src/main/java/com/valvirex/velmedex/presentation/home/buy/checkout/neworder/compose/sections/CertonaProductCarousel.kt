/*
 * Shows a product carousel section: a header line in sentence case followed by a horizontally
 * scrolling row of product cards. The click and favorite callbacks pass unchanged to every card,
 * so the caller handles navigation and favoriting.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder.compose.sections

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.NewOrderConfirmationItem
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomFontSizes
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.headerTextStyle
import com.valvirex.velmedex.presentation.utils.compose.layouts.CertonaProductCard
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase

@Composable
fun CertonaProductCarousel(
    carousel: NewOrderConfirmationItem.OrderConfirmationXMLCarousel,
    onProductClick: (productID: String, productName: String) -> Unit,
    onFavoriteClick: (listItem: Item, source: String) -> Unit,
) {
    val header = carousel.header.toCase(CaseType.SENTENCE)
    // The font size comes from the LocalCustomFontSizes composition local, so it follows whatever
    // value an enclosing provider supplies.
    val textStyle =
        headerTextStyle(LocalCustomFontSizes.current.brandedGap_AT_18_otherBrands_16)

    // The Text and the LazyRow have no wrapping layout here, so the caller's layout decides how
    // they are arranged.
    Text(
        text = header,
        modifier = Modifier
            .wrapContentSize()
            .padding(bottom = dimen8dp),
        style = textStyle,
    )

    LazyRow(
        modifier = Modifier.wrapContentSize(),
    ) {
        // Keys must be unique in a LazyRow, and Compose throws if two items share a product id.
        items(carousel.items, key = { it.productItem.id }) {
            CertonaProductCard(
                it,
                onProductClick,
                onFavoriteClick,
            )
            // The spacer follows every card, including the last, which leaves a trailing 8dp gap.
            Spacer(modifier = Modifier.width(dimen8dp))
        }
    }
}
