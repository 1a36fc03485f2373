/*
 * Shows a banner image for a product list entry, loaded by Coil from the model's imageUrl and laid
 * out inside a padded Box. Tapping the image hands the same model back to the caller through
 * onBannerClick, with no press indication.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImage
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel
import com.valvirex.velmedex.presentation.utils.compose.clickableWithoutIndication
import com.valvirex.velmedex.presentation.utils.compose.Dimen24dp as dimen24dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp

@Composable
fun ProductListAmsFullItem(
    amsFullItem: ProductUiModel.ProductAmsFullUiModel,
    onBannerClick: (ProductUiModel) -> Unit
) {
    // The padding is on the Box, outside the image, so the clickable area covers only the image
    // and not the inset around it.
    Box(
        modifier = Modifier.padding(
            horizontal = dimen8dp,
            vertical = dimen24dp
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // fillMaxWidth with ContentScale.FillWidth scales the image to the available width, so its
        // height follows the image's own proportions.
        AsyncImage(
            model = amsFullItem.imageUrl,
            contentDescription = stringResource(R.string.product),
            modifier = Modifier
                .fillMaxWidth()
                .clickableWithoutIndication {
                    // The model is passed back typed as ProductUiModel, so one handler can serve
                    // every list item kind that accepts that type.
                    onBannerClick(amsFullItem)
                },
            contentScale = ContentScale.FillWidth
        )
    }
}
