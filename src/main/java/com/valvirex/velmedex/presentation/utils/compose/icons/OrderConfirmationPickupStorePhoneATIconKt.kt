/*
 * Builds a filled teal vector icon on first read and caches it in a file-private backing property,
 * so every later read returns the same ImageVector instance. The getter checks that cache and
 * otherwise runs an ImageVector.Builder whose one clip group holds three filled paths: a
 * rounded-rectangle ring, a small circle near its bottom and a short rounded bar near its top, all
 * in a 16 by 17 viewport.
 */
package com.valvirex.velmedex.presentation.utils.compose.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val OrderConfirmationPickupStorePhoneATIcon: ImageVector
    get() {
        // A non-null field means the vector was already built, so the whole builder is skipped.
        if (_OrderConfirmationPickupStorePhoneATIcon != null) {
            return _OrderConfirmationPickupStorePhoneATIcon!!
        }
        // Viewport and default size match, so one viewport unit draws as one dp when the icon is
        // shown at its default 16 by 17 dp.
        _OrderConfirmationPickupStorePhoneATIcon = ImageVector.Builder(
            name = "OrderConfirmationPickupStorePhoneATIcon",
            defaultWidth = 16.dp,
            defaultHeight = 17.dp,
            viewportWidth = 16f,
            viewportHeight = 17f
        ).apply {
            // The clip is a 16 by 16 square from y = 0.6 to 16.6, leaving 0.6 above and 0.4 below
            // inside the 17-high viewport; the ring's outer edge touches its top and bottom
            // exactly.
            group(
                clipPathData = PathData {
                    moveTo(x = 0f, y = 0.6f)
                    horizontalLineToRelative(dx = 16f)
                    verticalLineToRelative(dy = 16f)
                    horizontalLineToRelative(dx = -16f)
                    close()
                }
            ) {
                // ARGB with alpha FF, so the fill is fully opaque; stroke is null, so only the
                // fill draws whatever the line settings say.
                path(
                    fill = SolidColor(value = Color(color = 0xFF024A62)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4f,
                    pathFillType = NonZero
                ) {
                    // Outer contour spans x 3.0 to 12.778 and y 0.6 to 16.6, each corner one cubic
                    // curve of radius 2.222 (5.222 minus 3.0).
                    moveTo(x = 10.555f, y = 0.6f)
                    horizontalLineTo(x = 5.222f)
                    curveTo(x1 = 3.997f, y1 = 0.6f, x2 = 3.0f, y2 = 1.597f, x3 = 3.0f, y3 = 2.822f)
                    verticalLineTo(y = 14.378f)
                    curveTo(x1 = 3.0f, y1 = 15.602f, x2 = 3.997f, y2 = 16.6f, x3 = 5.222f, y3 = 16.6f)
                    horizontalLineTo(x = 10.555f)
                    curveTo(x1 = 11.78f, y1 = 16.6f, x2 = 12.778f, y2 = 15.602f, x3 = 12.778f, y3 = 14.378f)
                    verticalLineTo(y = 2.822f)
                    curveTo(x1 = 12.778f, y1 = 1.596f, x2 = 11.78f, y2 = 0.6f, x3 = 10.555f, y3 = 0.6f)
                    close()
                    // Inner contour is inset by 0.889 (3.889 minus 3.0) and wound the opposite
                    // way, so under NonZero its winding cancels the outer one and the middle stays
                    // empty, leaving a ring 0.889 thick.
                    moveTo(x = 11.889f, y = 14.377f)
                    curveTo(x1 = 11.889f, y1 = 15.112f, x2 = 11.291f, y2 = 15.71f, x3 = 10.555f, y3 = 15.71f)
                    horizontalLineTo(x = 5.222f)
                    curveTo(x1 = 4.487f, y1 = 15.71f, x2 = 3.889f, y2 = 15.112f, x3 = 3.889f, y3 = 14.377f)
                    verticalLineTo(y = 2.822f)
                    curveTo(x1 = 3.889f, y1 = 2.087f, x2 = 4.487f, y2 = 1.488f, x3 = 5.222f, y3 = 1.488f)
                    horizontalLineTo(x = 10.555f)
                    curveTo(x1 = 11.291f, y1 = 1.488f, x2 = 11.889f, y2 = 2.087f, x3 = 11.889f, y3 = 2.822f)
                    verticalLineTo(y = 14.377f)
                    close()
                }
                path(
                    fill = SolidColor(value = Color(color = 0xFF024A62)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4f,
                    pathFillType = NonZero
                ) {
                    // Four cubic quarter-arcs approximate a circle centred at (7.889, 14.377) with
                    // radius about 0.888.
                    moveTo(x = 7.889f, y = 15.265f)
                    curveTo(x1 = 8.379f, y1 = 15.265f, x2 = 8.777f, y2 = 14.868f, x3 = 8.777f, y3 = 14.377f)
                    curveTo(x1 = 8.777f, y1 = 13.886f, x2 = 8.379f, y2 = 13.488f, x3 = 7.889f, y3 = 13.488f)
                    curveTo(x1 = 7.398f, y1 = 13.488f, x2 = 7.0f, y2 = 13.886f, x3 = 7.0f, y3 = 14.377f)
                    curveTo(x1 = 7.0f, y1 = 14.868f, x2 = 7.398f, y2 = 15.265f, x3 = 7.889f, y3 = 15.265f)
                    close()
                }
                path(
                    fill = SolidColor(value = Color(color = 0xFF024A62)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4f,
                    pathFillType = NonZero
                ) {
                    // A bar from x 6.555 to 9.221 and y 1.933 to 2.821, each end a half-circle of
                    // radius 0.444 made of two curves.
                    moveTo(x = 8.777f, y = 1.933f)
                    horizontalLineTo(x = 6.999f)
                    curveTo(x1 = 6.753f, y1 = 1.933f, x2 = 6.555f, y2 = 2.131f, x3 = 6.555f, y3 = 2.377f)
                    curveTo(x1 = 6.555f, y1 = 2.623f, x2 = 6.753f, y2 = 2.821f, x3 = 6.999f, y3 = 2.821f)
                    horizontalLineTo(x = 8.777f)
                    curveTo(x1 = 9.023f, y1 = 2.821f, x2 = 9.221f, y2 = 2.623f, x3 = 9.221f, y3 = 2.377f)
                    curveTo(x1 = 9.221f, y1 = 2.131f, x2 = 9.023f, y2 = 1.933f, x3 = 8.777f, y3 = 1.933f)
                    close()
                }
            }
        }.build()

        // The field was assigned just above, so the non-null assertion holds on this path.
        return _OrderConfirmationPickupStorePhoneATIcon!!
    }

/**
 * Silences the naming check for the underscore-prefixed name; the field stays null until the
 * getter first runs.
 */
@Suppress("ObjectPropertyName")
private var _OrderConfirmationPickupStorePhoneATIcon: ImageVector? = null
