/*
 * Shows the bag's Certona recommendations with Compose inside a RecyclerView row. Each bind stores
 * the item in a public property and replaces the ComposeView content with a themed column. The
 * column holds a CertonaProductCarousel, fed the item's myBagItems and the two click callbacks
 * given at construction, then a 1dp spacer.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.wishlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.domain.Brand
import com.valvirex.velmedex.domain.certona.model.CertonaScreen
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.presentation.certona.compose.CertonaProductCarousel
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.utils.compose.Dimen1dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.theme.setVelmedexThemedContent

class MyBagCertonaComposeViewHolder(
    private val composeView: ComposeView,
    private val onCertonaProductClick: (String, Brand, String, String) -> Unit,
    private val onFavoriteClick: (Item, String) -> Unit
) : RecyclerView.ViewHolder(composeView) {

    /**
     * This is null until the first bind. After that it holds the most recently bound item, which
     * other code can read back from the holder.
     */
    var myBagUICertonaRecommendationsItem: MyBagUIModel.MyBagUIComposeCertonaRecommendationsItem? = null

    fun bind(
        myBagUICertonaRecommendationsItem: MyBagUIModel.MyBagUIComposeCertonaRecommendationsItem
    ) {
        this.myBagUICertonaRecommendationsItem = myBagUICertonaRecommendationsItem
        // The content is replaced on every bind, so a recycled holder shows the newly bound item's
        // products instead of the previous ones.
        composeView.setVelmedexThemedContent {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The carousel is tagged with CertonaScreen.MY_BAG and inset 16dp from the start
                // and 8dp from the top. Product and favorite taps go straight to the constructor
                // callbacks without any handling here.
                CertonaProductCarousel(
                    onProductClick = onCertonaProductClick,
                    onFavoriteClick = onFavoriteClick,
                    certonaScreen = CertonaScreen.MY_BAG,
                    modifier = Modifier
                        .padding(
                            start = Dimen16dp,
                            top = Dimen8dp
                        ),
                    myBagItems = myBagUICertonaRecommendationsItem.myBagItems
                )
                Spacer(modifier = Modifier.height(Dimen1dp))
            }
        }
    }
}
