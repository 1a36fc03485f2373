/*
 * Renders a titled section of product cards from a list of card models and draws nothing when the
 * list is empty. With more than one model the cards sit in a horizontally scrolling row; with
 * exactly one, a single card is drawn and asked for its minimum width. Every card gets the same
 * click and tooltip-load callbacks, and a card's deep-link string is passed unchanged to onClick.
 */
package obreza

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailModel
import com.valvirex.mobile.bananarepublic.R
import kotlinx.coroutines.flow.Flow
import dortaren.ObrezaCardModel
import dortaren.ObrezaTooltipModel
import app.result.AuthError
import app.result.Result2

/**
 * onTooltipLoad returns a Flow of either product details or an auth error; this function only
 * hands it to each card.
 */
@Composable
fun ObrezaSection(
    itemList: List<ObrezaCardModel>,
    tooltipMap: Map<Int, Pair<Int, ObrezaTooltipModel>> = emptyMap(),
    onClick: (String) -> Unit = {},
    onTooltipLoad: (Int, Int, String) -> Flow<Result2<ProductDetailModel, AuthError>>,
) {
    // Several items are shown in a horizontal row; a single item is shown on its own.
    if (itemList.isNotEmpty()) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(id = R.string.obreza_header),
                style = MaterialTheme.typography.h6,
                modifier = Modifier.fillMaxWidth()
                    .padding(start = 16.dp, top = 20.dp),
            )
            // Fixed 20.dp gap between the header text and the cards.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = 20.dp)
            )
            // The isNotEmpty guard means size is at least 1 here, so the else branch always has
            // exactly one item and index 0 exists.
            if (itemList.size > 1) {
                LazyRow(
                    modifier = Modifier.padding(bottom = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(13.dp),
                ) {
                    // Zero-width spacers at both ends of the row still get the 13.dp spacedBy gap,
                    // which adds 13.dp of space before the first card and after the last; for 3
                    // cards the row holds 5 entries with 4 gaps.
                    item {
                        Spacer(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(width = 0.dp)
                        )
                    }
                    // items(count) supplies an index, and each card model is read from itemList by
                    // that index.
                    items(itemList.size) { index ->
                        ObrezaProductCard(
                            itemList[index],
                            onClick = { deepLink ->
                                onClick.invoke(deepLink)
                            },
                            onTooltipLoad = onTooltipLoad,
                        )
                    }
                    item {
                        Spacer(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(width = 0.dp)
                        )
                    }
                }
            }else {
                val singlePixelItem: ObrezaCardModel = itemList[0]
                ObrezaProductCard(
                    obrezaProductCard = singlePixelItem,
                    withMinWidth = true,
                    onClick = { deepLink ->
                        onClick.invoke(deepLink)
                    },
                    onTooltipLoad = onTooltipLoad,
                )
                // Adds 16.dp of bottom space, the same amount as the row's bottom padding in the
                // multi-item case.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(height = 16.dp)
                )
            }
        }
    }
}
