/*
 * Draws a fixed-size product tooltip: a white rectangle with a triangular pointer on one side,
 * holding an optional image, a title, a price line and a trailing arrow icon. PositionCalculator
 * supplies the rectangle's bounds in dp from the direction, whether there is an image and the
 * title length. The same bounds drive both the drawn shape in drawBehind and the padding of the
 * inner content box, so content and shape line up. Tapping the content reports the link's "pid"
 * query value, or the model's product id if that value is null.
 */
package obreza

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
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
import com.valvirex.mobile.bananarepublic.R
import app.ui.extensions.halve
import app.ui.extensions.timesTwo
import dortaren.ObrezaTooltipModel
import util.UrlUtils

/**
 * Tooltip size in dp as plain numbers. The 7 added to each dimension matches the 7-dp arrow depth
 * used in addArrowPath.
 */
private val tooltipWidth = 7.timesTwo() + 155
private val tooltipHeight = 7.timesTwo() + 62

@Composable
fun ObrezaTooltip(
    direction: Direction = Direction.RIGHT,
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit = {},
    model: ObrezaTooltipModel
) {
    // One interaction source is shared by all three clickables. With indication set to null, none
    // of them shows a ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Top and bottom bounds of the tooltip body
    val popupOffsetWithLines = PositionCalculator.getPopupOffsetWithLines(
        direction,
        model.hasImageUrl(),
        !model.isTitleLong()
    )

    // Left and right bounds of the tooltip body
    val popupOffset = PositionCalculator.getPopupOffset(
        direction = direction,
        hasImage = model.hasImageUrl()
    )

    // Read from the composition because addArrowPath takes an explicit Density to turn its dp
    // values into pixels.
    val density = LocalDensity.current

    // The outer clickable has an empty handler, so taps anywhere on the tooltip, including the
    // arrow and the margins around the body, are consumed and never reach what lies underneath.
    Box(
        modifier = modifier
            .size(width = tooltipWidth.dp, height = tooltipHeight.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {}
            )
            .drawBehind {
                // A new path is built on every draw. The rectangle and the triangle go into the
                // same path, so one fill paints them as one white shape.
                val path = Path()
                path.addRect(
                    Rect(
                        left = popupOffset.first.dp.toPx(),
                        top = popupOffsetWithLines.first.dp.toPx(),
                        right = popupOffset.second.dp.toPx(),
                        bottom = popupOffsetWithLines.second.dp.toPx()
                    )
                )
                path.addArrowPath(
                    direction = direction,
                    density = density
                )
                drawPath(
                    path = path,
                    color = Color.White
                )
            },
        contentAlignment = Alignment.TopStart
    ) {
        // The padding turns the rectangle's bounds into insets. Start and top are the left and top
        // bounds, while end and bottom are measured from the far edges. For example, a right bound
        // of tooltipWidth - 7 gives an end padding of 7 dp, so only the body area is tappable.
        Box(
            modifier = Modifier
                .padding(
                    start = popupOffset.first.dp,
                    top = popupOffsetWithLines.first.dp,
                    end = (tooltipWidth - popupOffset.second).dp,
                    bottom = (tooltipHeight - popupOffsetWithLines.second).dp
                )
                .fillMaxSize()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        onClick(UrlUtils.getQueryParameter(model.getLink(), "pid") ?: model.getProductId())
                    }
                )
        ) {
            // With an image the padding shrinks from 8 dp to 4 dp, leaving room for the 40×54 dp
            // picture inside the fixed width.
            Row(
                modifier = Modifier.padding((if (model.hasImageUrl()) 4 else 8).dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (model.hasImageUrl()) {
                    Box(
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .background(Color.Transparent)
                    ) {
                        AsyncImage(
                            model = model.getImageUrl(),
                            contentDescription = "Tooltip image",
                            modifier = Modifier
                                .size(
                                    width = 40.dp,
                                    height = 54.dp
                                )
                                .background(Color.Transparent)
                        )
                    }
                }
                // The text column is narrower for LEFT and RIGHT (78 dp versus 85 dp), since a
                // side arrow takes horizontal space. A long title gets 43 dp of height for two
                // 13-sp lines, otherwise 30 dp for one. SpaceBetween places the title at the top
                // and the price at the bottom.
                Column(
                    modifier = Modifier.size(
                        width = if (direction in listOf(Direction.LEFT, Direction.RIGHT)) 78.dp else 85.dp,
                        height = if (model.isTitleLong()) 43.dp else 30.dp
                    ),
                    verticalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = model.getTitle(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 13.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = if (model.isTitleLong()) 2 else 1,
                        style = MaterialTheme.typography.caption
                    )
                    Text(
                        text = buildAnnotatedString {
                            // With a discount, the regular price is struck through and the
                            // discount follows in red after a space. For example, regular 40 and
                            // discount 25 reads "$40 $25". Without a discount, only the regular
                            // price appears, unstyled.
                            if (model.getDiscountPrice() != null) {
                                withStyle(
                                    style = SpanStyle(
                                        textDecoration = TextDecoration.LineThrough
                                    )
                                ) {
                                    append("$" + model.getRegularPrice())
                                }
                                append(" ")
                                withStyle(
                                    style = SpanStyle(color = Color.Red)
                                ) {
                                    append("$" + model.getDiscountPrice())
                                }
                            } else {
                                append("$" + model.getRegularPrice())
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 13.sp,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.caption
                    )
                }

                // The weighted spacer takes the leftover row width, pushing the arrow icon to the
                // end of the row.
                Spacer(modifier = Modifier.weight(1f))

                // The icon's own empty clickable consumes taps on it, so tapping the icon does not
                // trigger the product onClick of the enclosing box.
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_obreza_tooltip_arrow),
                    contentDescription = "",
                    modifier = Modifier
                        .size(width = 6.dp, height = 10.dp)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = {}
                        )
                )
            }
        }
    }

}

/**
 * These return the dp dimensions as plain numbers, without the dp unit.
 */
fun getTooltipHeight() = tooltipHeight

fun getTooltipWidth() = tooltipWidth

// Adds the pointer triangle on the side of the tooltip given by [direction].
private fun Path.addArrowPath(
    direction: Direction,
    density: Density
) {
    // Inside with(density), the dp-to-px conversions work outside a DrawScope, using the density
    // passed in.
    with(density) {
        when (direction) {
            // The apex sits on the right edge at tooltipHeight.halve(). The two base points sit 7
            // dp further in, at the halves of tooltipHeight + 12 and tooltipHeight - 12, which
            // straddle the apex's height.
            Direction.RIGHT -> {
                moveTo(
                    x = tooltipWidth.dp.toPx(),
                    y = tooltipHeight.halve().dp.toPx()
                )
                lineTo(
                    x = (tooltipWidth - 7).dp.toPx(),
                    y = (tooltipHeight + 12).halve().dp.toPx()
                )
                lineTo(
                    x = (tooltipWidth - 7).dp.toPx(),
                    y = (tooltipHeight - 12).halve().dp.toPx()
                )
                close()
            }

            // This mirrors RIGHT along the bottom edge. The apex is at the full height, and the
            // base is 7 dp above it, spanning the halves of tooltipWidth ± 12.
            Direction.DOWN -> {
                moveTo(
                    x = tooltipWidth.halve().dp.toPx(),
                    y = tooltipHeight.dp.toPx()
                )
                lineTo(
                    x = (tooltipWidth + 12).halve().dp.toPx(),
                    y = (tooltipHeight - 7).dp.toPx()
                )
                lineTo(
                    x = (tooltipWidth - 12).halve().dp.toPx(),
                    y = (tooltipHeight - 7).dp.toPx()
                )
                close()
            }

            // The apex is at x = 0 on the left edge, with the base 7 dp to its right. The vertical
            // spread is the same as in RIGHT.
            Direction.LEFT -> {
                moveTo(
                    x = 0f,
                    y = tooltipHeight.halve().dp.toPx()
                )
                lineTo(
                    x = 7.dp.toPx(),
                    y = (tooltipHeight + 12).halve().dp.toPx()
                )
                lineTo(
                    x = 7.dp.toPx(),
                    y = (tooltipHeight - 12).halve().dp.toPx()
                )
                close()
            }

            // The apex is at y = 0 on the top edge, with the base 7 dp below it. The horizontal
            // spread is the same as in DOWN.
            Direction.UP -> {
                moveTo(
                    x = tooltipWidth.halve().dp.toPx(),
                    y = 0f
                )
                lineTo(
                    x = (tooltipWidth + 12).halve().dp.toPx(),
                    y = 7.dp.toPx()
                )
                lineTo(
                    x = (tooltipWidth - 12).halve().dp.toPx(),
                    y = 7.dp.toPx()
                )
                // close() joins the last base point back to the apex, completing the triangle as a
                // closed subpath of the shared path.
                close()
            }
        }
    }
}
