/*
 * Draws a small clickable colour sample from an image URL, a drawable resource or a plain colour,
 * plus two overlays that mark a sample as selected or struck through. Each public ColorSwatch
 * overload builds only its inner swatch. It hands that swatch, along with the caller's modifier,
 * size, shape, click handler and content, to the private ColorSwatch, which lays out the shared
 * frame. The frame draws the swatch first and the content lambda second, so overlays sit on top
 * and receive the swatch shape to match its outline.
 */
package com.valvirex.velmedex.presentation.utils.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.utils.compose.Dimen1dp as dimen1dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen2dp as dimen2dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen36dp as dimen36dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.GrayGapCC as grayGapCC
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero

/**
 * Shared frame for every overload: the click area and outer size cover the swatch plus a dimen8dp
 * margin, not only the swatch itself.
 */
@Composable
private fun ColorSwatch(
    modifier: Modifier = Modifier,
    size: Dp = dimen36dp,
    shape: Shape = RectangleShape,
    content: @Composable BoxScope.(Shape) -> Unit = {},
    onClick: () -> Unit = {},
    swatch: @Composable () -> Unit
) {
    // The outer Box is dimen8dp larger than size and centres its children, so the swatch gets an
    // even margin of half dimen8dp on each side, as the WARNING on the public overloads says.
    Box(
        modifier = modifier
            .clickable { onClick() }
            .size(dimen8dp + size),
        contentAlignment = Alignment.Center
    ) {
        // The swatch is drawn before content, so content overlays it; swapping these lines would
        // hide the overlay under the swatch.
        swatch()
        // Content receives the same shape so a border or strike line follows the swatch outline.
        content(shape)
    }
}

/**
 * @param borderWidth=1.dp sets as Dimen1dp inside the ColorSwatch body
 * WARNING: Swatch size includes a 4dp padding on each side.
 */
@Composable
fun ColorSwatch(
    colorUrl: String,
    modifier: Modifier = Modifier,
    size: Dp = dimen36dp,
    shape: Shape = RectangleShape,
    borderWidth: Dp = dimen1dp,
    borderColor: Color = grayGapCC,
    onClick: () -> Unit = {},
    content: @Composable BoxScope.(Shape) -> Unit = {}
) {
    ColorSwatch(modifier, size, shape, content, onClick) {
        // The border is drawn on the clipped image, then padding of half the border width insets
        // the loaded picture; with a 1dp border the image starts 0.5dp inside the edge.
        AsyncImage(
            model = colorUrl,
            contentDescription = null,
            modifier = Modifier
                .size(size)
                .clip(shape)
                .border(borderWidth, borderColor, shape)
                .padding(borderWidth / 2)
        )
    }
}

/**
 * @param borderWidth=1.dp sets as Dimen1dp inside the ColorSwatch body
 * WARNING: Swatch size includes a 4dp padding on each side.
 */
@Composable
fun ColorSwatch(
    @DrawableRes resId: Int,
    modifier: Modifier = Modifier,
    size: Dp = dimen36dp,
    shape: Shape = RectangleShape,
    borderWidth: Dp = dimen1dp,
    borderColor: Color = grayGapCC,
    onClick: () -> Unit = {},
    content: @Composable BoxScope.(Shape) -> Unit = {}
) {
    ColorSwatch(modifier, size, shape, content, onClick) {
        // Uses the same modifier chain as the URL variant, but the picture comes from a local
        // drawable resource.
        Image(
            painter = painterResource(resId),
            contentDescription = null,
            modifier = Modifier
                .size(size)
                .clip(shape)
                .border(borderWidth, borderColor, shape)
                .padding(borderWidth / 2)
        )
    }
}

/**
 * @param borderWidth=1.dp sets as Dimen1dp inside the ColorSwatch body
 * WARNING: Swatch size includes a 4dp padding on each side.
 */
@Composable
fun ColorSwatch(
    color: Color,
    modifier: Modifier = Modifier,
    size: Dp = dimen36dp,
    shape: Shape = RectangleShape,
    borderWidth: Dp = dimen1dp,
    borderColor: Color = grayGapCC,
    onClick: () -> Unit = {},
    content: @Composable BoxScope.(Shape) -> Unit = {}
) {
    ColorSwatch(modifier, size, shape, content, onClick) {
        // There is no clip here. The background is drawn with the shape itself and comes after the
        // padding, so the fill sits half a border width inside the border.
        Box(
            modifier = Modifier
                .size(size)
                .border(borderWidth, borderColor, shape)
                .padding(borderWidth / 2)
                .background(color, shape)
        )
    }
}

@Composable
fun SelectedColorBorder(
    colorShape: Shape,
    modifier: Modifier = Modifier,
    borderWidth: Dp = dimen1dp,
    borderColor: Color = Color.Black
) {
    // Fills the whole frame rather than just the swatch, so this ring lies in the margin around
    // the swatch.
    Box(modifier.fillMaxSize().border(borderWidth, borderColor, colorShape))
}

@Composable
fun ColorStrikeThrough(
    colorShape: Shape,
    modifier: Modifier = Modifier,
    strokeWidth: Dp = dimen1dp,
    lineColor: Color = Color.Black,
    outlineColor: Color? = null
) {
    // drawLine takes widths in pixels, so Dp is converted; for example, a 1dp stroke at density 2
    // becomes 2px.
    val density = LocalDensity.current
    val strokeWidthPx = with(density) { strokeWidth.toPx() }
    // The outline is dimen2dp wider than the main line, so it shows as a rim on both sides. When
    // outlineColor is null, orZero gives zero, and the width goes unused because the outline draw
    // is skipped.
    val outlineStrokeWidthPx = outlineColor?.let { with(density) { strokeWidth.toPx() + dimen2dp.toPx() } }.orZero()
    // Clipping to colorShape trims the diagonal to the swatch outline, so on a CircleShape the
    // line stops at the circle edge instead of the box corners.
    Box(
        modifier
            .fillMaxSize()
            .clip(colorShape)
            .drawBehind {
                // Diagonal from top-right to bottom-left; the optional outline is drawn wider underneath
                outlineColor?.let {
                    // The outline is drawn first, so the narrower main line lands on top of it.
                    drawLine(
                        color = outlineColor,
                        start = Offset(size.width, 0f),
                        end = Offset(0f, size.height),
                        strokeWidth = outlineStrokeWidthPx
                    )
                }
                drawLine(
                    color = lineColor,
                    start = Offset(size.width, 0f),
                    end = Offset(0f, size.height),
                    strokeWidth = strokeWidthPx
                )
            }
    )
}

@Preview
@Composable
private fun ColorSwatchPreview() {
    ColorSwatch(colorUrl = "")
}

@Preview
@Composable
private fun RoundColorSwatchPreview() {
    ColorSwatch(colorUrl = "", shape = CircleShape)
}

@Preview
@Composable
private fun ColorSwatchSelectedPreview() {
    // The trailing lambda binds to content, the last parameter, so the border is drawn over the
    // swatch.
    ColorSwatch(colorUrl = "") {
        SelectedColorBorder(colorShape = RectangleShape)
    }
}

@Preview
@Composable
private fun RoundColorSwatchSelectedPreview() {
    ColorSwatch(colorUrl = "", shape = CircleShape) {
        SelectedColorBorder(colorShape = CircleShape)
    }
}

@Preview
@Composable
private fun ColorSwatchWithColorValuePreview() {
    // The Color overload with a strike-through overlay at its default black line.
    ColorSwatch(color = Color.White, shape = RectangleShape) {
        ColorStrikeThrough(colorShape = RectangleShape)
    }
}

@Preview
@Composable
private fun ColorSwatchWithResourcePreview() {
    ColorSwatch(resId = R.drawable.ic_color_multi_br, shape = CircleShape) {
        SelectedColorBorder(colorShape = CircleShape)
    }
}
