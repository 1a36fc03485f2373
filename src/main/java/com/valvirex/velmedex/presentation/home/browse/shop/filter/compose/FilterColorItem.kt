/*
 * Renders one color choice in a shop filter: a swatch with its label underneath, styled per brand.
 * FilterColorItem turns a FilterEntryModel into a ColorSource and hands it to FilterColorSwatch;
 * that source is a parsed color when the entry has a hex string, otherwise a drawable picked from
 * its label. Swatch shape, selection color, font weight and fallback drawables all depend on the
 * brand BrandManager reports at call time. Neither composable keeps selection state; a tap only
 * reports a toggled copy of the entry, so the caller must pass the updated entry back before the
 * look changes.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.core.content.ContextCompat
import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.extensions.stringColorToHEX
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Black as black
import com.valvirex.velmedex.presentation.utils.compose.Blue64 as blue64
import com.valvirex.velmedex.presentation.utils.compose.contentDescription
import com.valvirex.velmedex.presentation.utils.compose.Dimen1dp as dimen1dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen42dp as dimen42dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen60dp as dimen60dp
import com.valvirex.velmedex.presentation.utils.compose.getFontFamilyFromAttr
import com.valvirex.velmedex.presentation.utils.compose.getFontSizeFromAttr

/**
 * Labels that pick a special drawable when an entry has no hex. Any other label, null included,
 * falls back to the silver drawable.
 */
private const val GOLD = "Gold"
private const val MULTI = "Multi"

/**
 * Looked up on every call rather than cached, so each recomposition uses whatever brand is
 * current.
 */
private fun getCurrentBrand(): Brand = BrandManager.INSTANCE.getCurrentBrand()

/**
 * The outer box carries the selection ring, and the inner box draws the color. Both use the same
 * brand shape, so the ring follows the swatch outline.
 */
@Composable
fun FilterColorSwatch(
    color: ColorSource,
    modifier: Modifier = Modifier,
    selected: Boolean = false
) {
    // Two brands get round swatches and every other brand gets square ones. This one shape is used
    // for the clip, both borders and the fill.
    val circleShape = when (getCurrentBrand()) {
        Brand.OldNavy, Brand.Athleta -> CircleShape
        else -> RectangleShape
    }

    Box(
        modifier = modifier
            .wrapContentSize()
            .border(
                width = dimen1dp,
                color = if (selected) {
                    getSelectionColor()
                } else {
                    Color.Transparent
                },
                shape = circleShape
            )
    ) {
        // White swatches get a gray outline so they stay visible
        val borderColor = if ((color as? ColorSource.Hex)?.value == Color.White) {
            colorResource(R.color.dusty_gray)
        } else {
            Color.Transparent
        }

        // The 4dp padding is applied inside the 42dp size, so the colored area is 34dp. This
        // leaves a gap between the color and the outer selection ring.
        Box(
            modifier = Modifier
                .size(dimen42dp)
                .padding(dimen4dp)
                .clip(circleShape)
                .border(dimen1dp, borderColor, circleShape)
                .background((color as? ColorSource.Hex)?.value ?: Color.Transparent, circleShape)
        ) {
            // A Hex source fills the background above. A Drawable source leaves that background
            // transparent and is painted here instead.
            if (color is ColorSource.Drawable) {
                // When getDrawable yields null, nothing is drawn and the swatch shows only its
                // transparent background.
                val imagePainter = ContextCompat.getDrawable(LocalContext.current, color.id)

                imagePainter?.let {
                    Canvas(modifier = Modifier.fillMaxSize()) {
                        it.setBounds(0, 0, size.width.toInt(), size.height.toInt()) // Stretch the drawable over the canvas
                        it.draw(drawContext.canvas.nativeCanvas)
                    }
                }
            }
        }
    }
}

/**
 * Lays out a 60dp-wide column holding the swatch, a 4dp spacer and the label, all centered
 * horizontally.
 */
@Composable
fun FilterColorItem(
    filter: FilterEntryModel,
    contentDescription: String,
    modifier: Modifier = Modifier,
    onClick: (FilterEntryModel) -> Unit
) {
    Column(
        modifier = modifier
            .width(dimen60dp)
            .wrapContentHeight()
            .contentDescription(contentDescription),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Copied into a local val so that the null check below can smart-cast it.
        val hex = filter.hex
        // The hex string is parsed with stringColorToHEX. The click reports a copy with isSelected
        // flipped, so tapping a selected entry hands back an unselected one.
        FilterColorSwatch(
            color = if (hex != null) {
                ColorSource.Hex(stringColorToHEX(hex))
            } else {
                ColorSource.Drawable(
                    getColorResource(filter.label)
                )
            },
            modifier = Modifier.clickable { onClick(filter.copy(isSelected = !filter.isSelected)) },
            selected = filter.isSelected
        )

        Spacer(modifier = Modifier.height(dimen4dp))

        // A null label shows as empty text. Selection switches color, weight and font attribute
        // together.
        Text(
            text = filter.label ?: "",
            color = if (filter.isSelected) {
                getSelectionColor()
            } else {
                Color.Black
            },
            fontSize = getFontSizeFromAttr(R.attr.brandedLargeTextSize),
            fontWeight = getFontWeight(filter.isSelected),
            fontFamily = getFontFamilyFromAttr(
                if (filter.isSelected) {
                    R.attr.appFontMedium
                } else {
                    R.attr.filterTagFont
                }
            )
        )
    }
}

/**
 * For example, the label "Gold" under a square-swatch brand gives ic_gold_filter_br, and a null
 * label gives a silver drawable.
 */
private fun getColorResource(label: String?): Int {
    return if (label == MULTI) {
        when (getCurrentBrand()) {
            Brand.OldNavy, Brand.Athleta -> R.drawable.ic_color_multi
            else -> R.drawable.ic_color_multi_br
        }
    } else if (label == GOLD) {
        when (getCurrentBrand()) {
            Brand.OldNavy, Brand.Athleta -> R.drawable.ic_gold_filter
            else -> R.drawable.ic_gold_filter_br
        }
    } else {
        when (getCurrentBrand()) {
            Brand.OldNavy, Brand.Athleta -> R.drawable.ic_silver_filter
            else -> R.drawable.ic_silver_filter_br
        }
    }
}

/**
 * Shared by the swatch ring and the selected label text so the two always match.
 */
private fun getSelectionColor(): Color {
    return when (getCurrentBrand()) {
        Brand.OldNavy -> blue64
        else -> black
    }
}

/**
 * The when expressions have no else branch, so every Brand value needs its own case, and adding a
 * brand will not compile here until one is added.
 */
private fun getFontWeight(isSelected: Boolean): FontWeight {
    return if (isSelected) {
        when (getCurrentBrand()) {
            Brand.OldNavy -> FontWeight(350)
            Brand.Athleta -> FontWeight.W500
            Brand.GAP -> FontWeight.Normal
            Brand.BananaRepublic -> FontWeight.W600
        }
    } else {
        when (getCurrentBrand()) {
            Brand.OldNavy -> FontWeight(325)
            Brand.Athleta -> FontWeight.Normal
            Brand.GAP -> FontWeight.Normal
            Brand.BananaRepublic -> FontWeight(350)
        }
    }
}
