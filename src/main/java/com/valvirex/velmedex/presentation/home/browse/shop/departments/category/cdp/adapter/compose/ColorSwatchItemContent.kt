/*
 * Draws one tappable color swatch for a lazy list position. It looks up the color at index, picks
 * a square shape for GP or BR brands and a circle otherwise, and loads the color's swatch image
 * through Coil into that clipped, bordered shape. A tap calls onColorSwatchClicked with the color,
 * its index and a newly built ImagesModel, and the image carries a test tag.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.home.browse.search.model.ColorModel
import com.valvirex.velmedex.domain.home.browse.search.model.ImagesModel
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.framework.utils.isBR
import com.valvirex.velmedex.framework.utils.isGP
import com.valvirex.velmedex.presentation.utils.compose.clickableWithoutIndication
import com.valvirex.velmedex.presentation.utils.compose.customGray
import com.valvirex.velmedex.presentation.utils.compose.Dimen18dp as dimen18dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen1dp as dimen1dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp

@OptIn(ExperimentalComposeUiApi::class)
class ColorSwatchItemContent(
    private val items: List<ColorModel>,
    private val currentBrand: Brand,
    private val onColorSwatchClicked: (ColorModel, Int, ImagesModel) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items; any other value throws IndexOutOfBoundsException.
        val item = items[index]
        // The same shape drives both clip and border, so the gray outline follows the clipped
        // edge.
        val shape = if (currentBrand.isGP() || currentBrand.isBR()) {
            RectangleShape
        } else {
            CircleShape
        }

        // Resolved here because stringResource is composable and cannot be called inside the
        // non-composable semantics block.
        val accessibilityColorSwatchId = stringResource(id = R.string.text_plp_accessibility_color_swatch_id)

        AsyncImage(
            modifier = Modifier
                .padding(dimen4dp)
                .size(dimen18dp)
                .clip(shape)
                .border(dimen1dp, Color.customGray(153), shape)
                .clickableWithoutIndication { onColorSwatchClicked.invoke(item, index, ImagesModel()) }
                .semantics {
                    testTag = accessibilityColorSwatchId
                    // Exposes the test tag as a view resource id so UI Automator tests can find
                    // the swatch.
                    testTagsAsResourceId = true
                },
            model = ImageRequest
                .Builder(context = LocalContext.current)
                .data(item.swatchImageUrl)
                .size(72)
                .build(),
            contentDescription = item.name,
        )
    }
}
