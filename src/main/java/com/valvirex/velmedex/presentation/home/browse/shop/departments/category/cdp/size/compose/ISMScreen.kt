/*
 * Shows a full-width banner loaded from the content model's imageUrl, with its alt text as the
 * content description. A tap anywhere in the box calls onClick.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.size.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import coil.compose.AsyncImage

import com.valvirex.velmedex.domain.ams.model.ContentModel

@Composable
fun ISMTopBanner(
    contentModel: ContentModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        // Crop scales the image uniformly to fill its bounds and trims whatever overflows.
        AsyncImage(
            model = contentModel.imageUrl,
            contentDescription = contentModel.accessibilityAltText,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
    }
}
