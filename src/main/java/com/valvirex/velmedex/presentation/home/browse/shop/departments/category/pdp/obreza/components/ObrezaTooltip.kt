/*
 * Renders a product tooltip: a white rectangle with a triangular arrow on one side, drawn behind a
 * row that holds an optional thumbnail, the title, a price line and a small arrow icon.
 * ObrezaTooltip asks TooltipDimensions for the rectangle's four edges in dp. It draws that
 * rectangle plus the triangle from getTooltipTriangle as one Path, and pads its content Box to the
 * same edges. Taps on the body call onClick with the pid query parameter of model.link, or with
 * model.productId when that lookup yields null. Taps anywhere else on the canvas are consumed with
 * no effect.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.obreza.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.ParamsUtil
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.obreza.model.ObrezaTooltipModel
import com.valvirex.velmedex.presentation.utils.extensions.doubling
import com.valvirex.velmedex.presentation.utils.extensions.inHalf

const val RECT_WIDTH = 155
const val RECT_WIDTH_SHORT = 136
const val RECT_HEIGHT = 62
const val RECT_HEIGHT_SHORT = 65
const val ARROW_WIDTH = 12
const val ARROW_HEIGHT = 7
const val RECT_HEIGHT_SHORT_ONE_LINE = 50
const val QUERY_PARAM_PID = "pid"

/**
 * The canvas exceeds the rectangle by ARROW_HEIGHT.doubling() in each direction;
 * getTooltipTriangle draws every arrow within ARROW_HEIGHT of a canvas edge, so the arrow sits in
 * this margin.
 */
val CANVAS_WIDTH = ARROW_HEIGHT.doubling() + RECT_WIDTH
val CANVAS_HEIGHT = ARROW_HEIGHT.doubling() + RECT_HEIGHT

/**
 * Sample call with a discount, so the price line shows "$69" struck through, a space, then "$40"
 * in red.
 */
@Composable
private fun MyTooltip() {
    ObrezaTooltip(
        direction = TooltipDirection.LEFT,
        model = ObrezaTooltipModel(
            imageUrl = "https://images.example/webcontent/0055/711/225/cn55711225.jpg",
            title = "Retroplush Revive Crewneck Shirt",
            regularPrice = 69,
            discountPrice = 40,
            link = ""
        )
    )
}

/**
 * The drawn shape and the content padding come from the same four dp edges, so any change in
 * TooltipDimensions moves the body and its content together; the caller's modifier comes before
 * the fixed canvas size.
 */
@Composable
fun ObrezaTooltip(
    direction: TooltipDirection = TooltipDirection.RIGHT,
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit = {},
    model: ObrezaTooltipModel
) {
    // One interaction source is shared by all three clickables, and indication = null means none
    // of them shows a ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The third argument is negated, so it is true for a short title; image presence and title
    // length are passed so the top and bottom edges can depend on them.
    val (verticalStart, verticalEnd) = TooltipDimensions.verticalDimensions(
        direction, model.hasImage(), !model.titleIsLong()
    )
    // Horizontal edges depend only on the direction and image presence, never on the title.
    val (horizontalStart, horizontalEnd) = TooltipDimensions.horizontalDimensions(direction, model.hasImage())
    // Captured here because getTooltipTriangle converts dp to pixels through a Density it receives
    // as a parameter.
    val density = LocalDensity.current

    Box(
        modifier = modifier
            .size(width = CANVAS_WIDTH.dp, height = CANVAS_HEIGHT.dp)
            // Swallows clicks on the area around the tooltip content
            .clickable(
                interactionSource = interactionSource, indication = null
            ) {
            }
            .drawBehind {
                // Rectangle and triangle share one Path, so a single white fill draws the body and
                // the arrow as one shape.
                val path = Path()
                val rectTop = verticalStart.dp.toPx()
                val rectBottom = verticalEnd.dp.toPx()
                val rectLeft = horizontalStart.dp.toPx()
                val rectRight = horizontalEnd.dp.toPx()
                path.addRect(
                    Rect(
                        rectLeft,
                        rectTop,
                        rectRight,
                        rectBottom
                    )
                )
                path.getTooltipTriangle(
                    direction, density
                )
                drawPath(path, Color.White)
            }
    ) {
        // This padding places the Box exactly over the rectangle: the end and bottom paddings are
        // the canvas size minus the far edges, so only the white body triggers onClick.
        Box(
            modifier = Modifier
                .padding(
                    start = horizontalStart.dp,
                    top = verticalStart.dp,
                    end = (CANVAS_WIDTH - horizontalEnd).dp,
                    bottom = (CANVAS_HEIGHT - verticalEnd).dp
                )
                .fillMaxSize()
                .clickable(interactionSource = interactionSource, indication = null) {
                    // Prefers the pid query parameter of model.link; when getQueryParam returns
                    // null, model.productId is sent instead.
                    onClick(
                        ParamsUtil.getQueryParam(model.link, QUERY_PARAM_PID) ?: model.productId
                    )
                },
            contentAlignment = Alignment.TopStart
        ) {
            // The row is inset 4dp when the thumbnail is shown and 8dp otherwise; the thumbnail
            // Box adds a further 8dp before the text column.
            Row(
                Modifier.padding(if (model.hasImage()) 4.dp else 8.dp), verticalAlignment = Alignment.CenterVertically
            ) {
                if (model.hasImage()) {
                    Box(
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .background(Color.LightGray), contentAlignment = Alignment.TopStart
                    ) {
                        AsyncImage(
                            model = model.imageUrl,
                            contentDescription = "Tooltip image",
                            modifier = Modifier
                                .size(width = 40.dp, height = 54.dp)
                                .background(Color.LightGray)
                        )
                    }
                }
                // Fixed column size: 78dp wide for LEFT or RIGHT arrows and 85dp for UP or DOWN;
                // 43dp tall for a long title, which gets two lines, or 30dp for a one-line title.
                // SpaceBetween keeps the title at the top and the price at the bottom.
                Column(
                    modifier = Modifier.size(
                        width = if (setOf(TooltipDirection.LEFT, TooltipDirection.RIGHT).contains(direction)) 78.dp
                        else 85.dp,
                        height = if (model.titleIsLong()) 43.dp else 30.dp
                    ),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = model.title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W500,
                        lineHeight = 13.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = if (model.titleIsLong()) 2 else 1,
                        style = MaterialTheme.typography.displayMedium,
                    )
                    // With a discount the text is the struck-through regular price, a space, and
                    // the red discount price, e.g. regularPrice 69 and discountPrice 40 give "$69
                    // $40"; without one it is just "$69". Values are appended as they are, with no
                    // number formatting.
                    val annotatedString = buildAnnotatedString {
                        if (model.discountPrice != null) {
                            withStyle(
                                style = SpanStyle(
                                    textDecoration = TextDecoration.LineThrough,
                                )
                            ) {
                                append("$" + model.regularPrice)
                            }
                            append(" ")
                            withStyle(
                                style = SpanStyle(
                                    color = Color.Red,
                                )
                            ) {
                                append("$" + model.discountPrice)
                            }
                        } else {
                            append("$" + model.regularPrice)
                        }
                    }
                    Text(
                        text = annotatedString,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W400,
                        lineHeight = 13.sp,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.displayMedium,
                    )
                }
                // The weighted spacer takes the remaining row width, pushing the icon to the right
                // end.
                Spacer(modifier = Modifier.weight(1F))
                // The empty clickable consumes taps on the icon, so touching it never reaches the
                // enclosing Box's onClick.
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_obreza_tooltip_arrow),
                    contentDescription = "",
                    modifier = Modifier.size(width = 6.dp, height = 10.dp).clickable(
                        interactionSource = interactionSource,
                        indication = null
                    ) {
                    }
                )
            }
        }
    }
}

// Adds the arrow triangle pointing in the given direction on the canvas edge.
private fun Path.getTooltipTriangle(
    direction: TooltipDirection = TooltipDirection.RIGHT,
    density: Density
) {
    // with(density) supplies the Dp.toPx conversions; every point is given in canvas dp and
    // converted to pixels.
    with(density) {
        when (direction) {
            // Tip on the right canvas edge at CANVAS_HEIGHT.inHalf(); both base points lie
            // ARROW_HEIGHT inward, at the inHalf of CANVAS_HEIGHT plus ARROW_WIDTH and of
            // CANVAS_HEIGHT minus ARROW_WIDTH, so the base straddles the tip's height.
            TooltipDirection.RIGHT -> {
                moveTo(
                    CANVAS_WIDTH.dp.toPx(),
                    CANVAS_HEIGHT.inHalf().dp.toPx()
                )
                lineTo(
                    (CANVAS_WIDTH - ARROW_HEIGHT).dp.toPx(),
                    (CANVAS_HEIGHT + ARROW_WIDTH).inHalf().dp.toPx()
                )
                lineTo(
                    (CANVAS_WIDTH - ARROW_HEIGHT).dp.toPx(),
                    (CANVAS_HEIGHT - ARROW_WIDTH).inHalf().dp.toPx()
                )
                // close() joins the last base point back to the tip, completing the triangle as a
                // contour of its own beside the rectangle in the same path.
                close()
            }

            // Mirror of RIGHT: the tip is at x = 0 and the base is on the line x = ARROW_HEIGHT.
            TooltipDirection.LEFT -> {
                moveTo(0F, CANVAS_HEIGHT.inHalf().dp.toPx())
                lineTo(
                    ARROW_HEIGHT.dp.toPx(),
                    (CANVAS_HEIGHT + ARROW_WIDTH).inHalf().dp.toPx()
                )
                lineTo(
                    ARROW_HEIGHT.dp.toPx(),
                    (CANVAS_HEIGHT - ARROW_WIDTH).inHalf().dp.toPx()
                )
                close()
            }

            // Tip on the top edge at CANVAS_WIDTH.inHalf(), with the base on the line y =
            // ARROW_HEIGHT and spread by ARROW_WIDTH around the tip's x.
            TooltipDirection.UP -> {
                moveTo(
                    CANVAS_WIDTH.inHalf().dp.toPx(),
                    0F
                )
                lineTo(
                    (CANVAS_WIDTH + ARROW_WIDTH).inHalf().dp.toPx(),
                    ARROW_HEIGHT.dp.toPx()
                )
                lineTo(
                    (CANVAS_WIDTH - ARROW_WIDTH).inHalf().dp.toPx(),
                    ARROW_HEIGHT.dp.toPx()
                )
                close()
            }

            // Tip on the bottom edge, with the base ARROW_HEIGHT above it and the same horizontal
            // positions as UP.
            TooltipDirection.DOWN -> {
                moveTo(
                    CANVAS_WIDTH.inHalf().dp.toPx(),
                    CANVAS_HEIGHT.dp.toPx()
                )
                lineTo(
                    (CANVAS_WIDTH + ARROW_WIDTH).inHalf().dp.toPx(),
                    (CANVAS_HEIGHT - ARROW_HEIGHT).dp.toPx()
                )
                lineTo(
                    (CANVAS_WIDTH - ARROW_WIDTH).inHalf().dp.toPx(),
                    (CANVAS_HEIGHT - ARROW_HEIGHT).dp.toPx()
                )
                close()
            }
        }
    }
}
