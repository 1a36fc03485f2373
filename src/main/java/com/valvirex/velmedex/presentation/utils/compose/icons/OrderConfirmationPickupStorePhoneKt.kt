/*
 * Builds a filled black vector icon lazily: the getter returns the cached ImageVector if the
 * file-private field holds one, otherwise it builds, stores and returns it. The drawing is one
 * clipped group of three filled paths in a 16 by 17 viewport: a rounded-rectangle ring, a circle
 * near its bottom and a pill-shaped bar near its top.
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

val OrderConfirmationPickupStorePhoneIcon: ImageVector
    get() {
        // Once built, the same instance is returned on every read and nothing is rebuilt.
        if (_OrderConfirmationPickupStorePhoneIcon != null) {
            return _OrderConfirmationPickupStorePhoneIcon!!
        }
        // Matching viewport and default size means one viewport unit equals one dp at the default
        // 16 by 17 dp.
        _OrderConfirmationPickupStorePhoneIcon = ImageVector.Builder(
            name = "OrderConfirmationPickupStorePhoneIcon",
            defaultWidth = 16.dp,
            defaultHeight = 17.dp,
            viewportWidth = 16f,
            viewportHeight = 17f
        ).apply {
            // The clip square runs from y = 0.15 to 16.15, leaving 0.15 above and 0.85 below in
            // the 17-high viewport; the ring's outer edge meets its top and bottom.
            group(
                clipPathData = PathData {
                    moveTo(x = 0f, y = 0.15f)
                    horizontalLineToRelative(dx = 16f)
                    verticalLineToRelative(dy = 16f)
                    horizontalLineToRelative(dx = -16f)
                    close()
                }
            ) {
                // Alpha FF makes the black fill opaque; with stroke null the cap, join and miter
                // values do not change what is drawn.
                path(
                    fill = SolidColor(value = Color(color = 0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4f,
                    pathFillType = NonZero
                ) {
                    // Outer contour covers x 3.0 to 12.778 and y 0.15 to 16.15, with corners of
                    // radius 2.222 drawn as single cubic curves.
                    moveTo(x = 10.555f, y = 0.15f)
                    horizontalLineTo(x = 5.222f)
                    curveTo(x1 = 3.997f, y1 = 0.15f, x2 = 3.0f, y2 = 1.147f, x3 = 3.0f, y3 = 2.372f)
                    verticalLineTo(y = 13.928f)
                    curveTo(x1 = 3.0f, y1 = 15.153f, x2 = 3.997f, y2 = 16.15f, x3 = 5.222f, y3 = 16.15f)
                    horizontalLineTo(x = 10.555f)
                    curveTo(x1 = 11.78f, y1 = 16.15f, x2 = 12.778f, y2 = 15.153f, x3 = 12.778f, y3 = 13.928f)
                    verticalLineTo(y = 2.372f)
                    curveTo(x1 = 12.778f, y1 = 1.147f, x2 = 11.78f, y2 = 0.15f, x3 = 10.555f, y3 = 0.15f)
                    close()
                    // This contour sits 0.889 inside the outer one and winds the other way, so the
                    // NonZero rule treats its interior as outside and leaves a hollow ring 0.889
                    // wide.
                    moveTo(x = 11.889f, y = 13.927f)
                    curveTo(x1 = 11.889f, y1 = 14.662f, x2 = 11.291f, y2 = 15.261f, x3 = 10.555f, y3 = 15.261f)
                    horizontalLineTo(x = 5.222f)
                    curveTo(x1 = 4.487f, y1 = 15.261f, x2 = 3.889f, y2 = 14.662f, x3 = 3.889f, y3 = 13.927f)
                    verticalLineTo(y = 2.372f)
                    curveTo(x1 = 3.889f, y1 = 1.637f, x2 = 4.487f, y2 = 1.039f, x3 = 5.222f, y3 = 1.039f)
                    horizontalLineTo(x = 10.555f)
                    curveTo(x1 = 11.291f, y1 = 1.039f, x2 = 11.889f, y2 = 1.637f, x3 = 11.889f, y3 = 2.372f)
                    verticalLineTo(y = 13.927f)
                    close()
                }
                path(
                    fill = SolidColor(value = Color(color = 0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4f,
                    pathFillType = NonZero
                ) {
                    // A circle of radius about 0.888 centred at (7.889, 13.927), built from four
                    // cubic quarter-arcs.
                    moveTo(x = 7.889f, y = 14.816f)
                    curveTo(x1 = 8.379f, y1 = 14.816f, x2 = 8.777f, y2 = 14.418f, x3 = 8.777f, y3 = 13.927f)
                    curveTo(x1 = 8.777f, y1 = 13.436f, x2 = 8.379f, y2 = 13.038f, x3 = 7.889f, y3 = 13.038f)
                    curveTo(x1 = 7.398f, y1 = 13.038f, x2 = 7.0f, y2 = 13.436f, x3 = 7.0f, y3 = 13.927f)
                    curveTo(x1 = 7.0f, y1 = 14.418f, x2 = 7.398f, y2 = 14.816f, x3 = 7.889f, y3 = 14.816f)
                    close()
                }
                path(
                    fill = SolidColor(value = Color(color = 0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4f,
                    pathFillType = NonZero
                ) {
                    // Bar from x 6.555 to 9.222 and y 1.483 to 2.371; its rounded ends have radius
                    // 0.444, two curves each.
                    moveTo(x = 8.777f, y = 1.483f)
                    horizontalLineTo(x = 6.999f)
                    curveTo(x1 = 6.754f, y1 = 1.483f, x2 = 6.555f, y2 = 1.682f, x3 = 6.555f, y3 = 1.927f)
                    curveTo(x1 = 6.555f, y1 = 2.173f, x2 = 6.754f, y2 = 2.371f, x3 = 6.999f, y3 = 2.371f)
                    horizontalLineTo(x = 8.777f)
                    curveTo(x1 = 9.023f, y1 = 2.371f, x2 = 9.222f, y2 = 2.173f, x3 = 9.222f, y3 = 1.927f)
                    curveTo(x1 = 9.222f, y1 = 1.682f, x2 = 9.023f, y2 = 1.483f, x3 = 8.777f, y3 = 1.483f)
                    close()
                }
            }
        }.build()

        // Assigned just above, so the non-null assertion cannot fail here.
        return _OrderConfirmationPickupStorePhoneIcon!!
    }

/**
 * The suppression covers the underscore-prefixed name; null means not yet built.
 */
@Suppress("ObjectPropertyName")
private var _OrderConfirmationPickupStorePhoneIcon: ImageVector? = null
