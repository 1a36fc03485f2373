/*
 * Shows one remote image that fills its bounds, cropped to cover them, and reports double taps to
 * the caller through onZoomRequested; the image itself never zooms.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.carousel

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

@Composable
fun NormalImageItem(
    modifier: Modifier = Modifier,
    imageUrl: String,
    contentDescription: String? = null,
    onZoomRequested: () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // Only a double tap triggers the callback, while single taps and long presses are
                // detected but ignored.
                detectTapGestures(onDoubleTap = { onZoomRequested() })
            },
        contentAlignment = Alignment.TopStart
    ) {
        // Coil loads the URL asynchronously, and Crop scales the image to cover the box, trimming
        // edges when aspect ratios differ.
        AsyncImage(
            model = imageUrl,
            contentDescription = contentDescription,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
}
