/*
 * Shows a banner image for a single-banner product list entry, loaded by Coil from imageUrl. It
 * has no padding, so it fills the slot its parent gives it, and it reports taps back through
 * onBannerClick.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImage
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel
import com.valvirex.velmedex.presentation.utils.compose.clickableWithoutIndication

@Composable
fun ProductListAmsSingleItem(
    amsFullItem: ProductUiModel.ProductAmsSingleUiModel,
    onBannerClick: (ProductUiModel) -> Unit
) {
    // The Box takes all the space the parent allows, while the image below fills only the width
    // and takes its height from its proportions.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        AsyncImage(
            model = amsFullItem.imageUrl,
            contentDescription = stringResource(R.string.product),
            modifier = Modifier
                .fillMaxWidth()
                .clickableWithoutIndication {
                    // The single-banner model is handed back typed as ProductUiModel, matching the
                    // callback type the full-width banner uses.
                    onBannerClick(amsFullItem)
                },
            contentScale = ContentScale.FillWidth
        )
    }
}
