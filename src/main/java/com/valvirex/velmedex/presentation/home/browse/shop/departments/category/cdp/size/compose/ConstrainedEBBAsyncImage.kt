/*
 * Loads an image through Coil and, once a bitmap arrives, sizes its own box to one of two heights
 * while keeping the bitmap's aspect ratio. The size is kept in remembered state that starts as an
 * empty Modifier, so the first composition is unconstrained. Setting that state on success
 * recomposes the image with the fixed size. Corners are clipped to cornerRadius, or to dimen0dp
 * when none is given.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.size.compose

import android.graphics.drawable.BitmapDrawable

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest

import com.valvirex.velmedex.presentation.utils.compose.Dimen0dp as dimen0dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen214dp as dimen214dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen40dp as dimen40dp

private const val NO_RESOURCE_ID = 0
private const val FLOAT_MAX_SCALE = 120f

@Composable
fun ConstrainedEBBAsyncImage(
    imageUrl: String,
    modifier: Modifier = Modifier,
    placeholderResId: Int = NO_RESOURCE_ID,
    errorResId: Int = NO_RESOURCE_ID,
    cornerRadius: Dp? = null
) {
    val context = LocalContext.current
    val density = LocalDensity.current.density
    val imageSize = remember { mutableStateOf<Modifier>(Modifier) }

    val request = ImageRequest.Builder(context)
        .data(imageUrl)
        .crossfade(true)
        .placeholder(placeholderResId)
        .error(errorResId)
        .allowHardware(false)
        .build()

    SubcomposeAsyncImage(
        model = request,
        contentDescription = null,
        contentScale = ContentScale.Fit,
        modifier = modifier
            .then(imageSize.value)
            .clip(RoundedCornerShape(cornerRadius ?: dimen0dp)),
        success = { state ->
            val drawable = state.result.drawable
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                val width = bitmap.width.toFloat()
                val height = bitmap.height.toFloat()
                // Tall bitmaps get dimen214dp and short ones dimen40dp. A bitmap 600 px high at
                // density 2 measures 300, which is at least 120, so it gets dimen214dp. One 160 px
                // high at density 2 measures 80, so it gets dimen40dp.
                val maxHeight =
                    if ((height / density) >= FLOAT_MAX_SCALE) dimen214dp else dimen40dp
                // Density multiplies and then divides out, so the width is maxHeight times width
                // over height; a 300×600 bitmap gets half of maxHeight as its width.
                val scaled = (maxHeight * density * (width / height)) / density

                imageSize.value = Modifier.size(
                    width = scaled,
                    height = maxHeight
                )
            }
            SubcomposeAsyncImageContent()
        }
    )
}
