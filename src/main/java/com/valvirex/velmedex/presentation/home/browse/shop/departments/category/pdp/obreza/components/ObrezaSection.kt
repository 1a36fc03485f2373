/*
 * Renders a section of Obreza cards. It draws nothing when the list is empty and adds a header
 * only on the product detail screen. With several cards it shows a horizontally scrolling row, and
 * with exactly one it shows a single full-width card. Any card click passes that card's id string
 * straight to onItemClick.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.obreza.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.obreza.model.ObrezaCardModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.obreza.model.ObrezaTooltipModel

@Composable
fun ObrezaSection(
    itemList: List<ObrezaCardModel>,
    tooltipMap: Map<Int, Pair<Int, ObrezaTooltipModel>> = mapOf(),
    onItemClick: (String) -> Unit = {},
    screen: ObrezaScreen? = ObrezaScreen.PRODUCT_DETAIL,
) {
    // An empty list emits no layout at all, header and spacing included, and it guarantees the
    // else branch below always has an element for itemList.first().
    if (itemList.isNotEmpty()) {

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only PRODUCT_DETAIL gets the header; any other screen, or a null screen, starts
            // directly with the 20 dp spacer.
            if (screen == ObrezaScreen.PRODUCT_DETAIL) {
                Text(
                    text = stringResource(id = R.string.obreza_header),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 20.dp),
                    style = MaterialTheme.typography.titleLarge,
                )
            }
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(20.dp),
            )
            // Two or more items scroll horizontally; exactly one falls to the else branch, since
            // zero was excluded above.
            if (itemList.size > 1) {
                LazyRow(
                    modifier = Modifier.padding(bottom = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(13.dp),
                ) {
                    // These empty leading and trailing items still receive the 13 dp spacedBy gap,
                    // so the first and last cards sit inset from the row's edges.
                    item { Spacer(modifier = Modifier) }
                    items(itemList.size) { index ->
                        val item = itemList[index]

                        ObrezaCard(
                            model = item,
                            onTooltipAction = { id -> onItemClick(id) },
                        )
                    }
                    item { Spacer(modifier = Modifier) }
                }
            } else {
                val item = itemList.first()
                ObrezaCard(
                    model = item,
                    isSingleImage = true,
                    onTooltipAction = { id -> onItemClick(id) },
                )

                // Gives the single-card layout the same 16 dp bottom gap the row gets from its
                // padding.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(16.dp),
                )
            }
        }
    }
}
