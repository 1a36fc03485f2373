/*
 * Lazily creates a black 16 by 17 dp location-pin ImageVector, with one viewport unit per dp, and
 * keeps it in a file-private property so only the first call builds it. The icon is two EvenOdd
 * paths, each pairing an outer contour with a smaller inner one. Because even-odd filling leaves
 * the region inside both contours unpainted, each path draws an outline ring: first the circle in
 * the pin's head, then the pin body around it.
 */
package com.valvirex.velmedex.presentation.utils.compose.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 *  OrderConfirmationPickupStoreLocationIcon is the icon used to display the location icon in the
 *  Order Confirmation Screen.
 */


private var _OrderConfirmationPickupStoreLocation: ImageVector? = null

val orderConfirmationPickupStoreLocationIcon: ImageVector get() {
    if (_OrderConfirmationPickupStoreLocation != null) {
        return _OrderConfirmationPickupStoreLocation!!
    }
    _OrderConfirmationPickupStoreLocation = ImageVector.Builder(
        name = "OrderConfirmationPickupStoreLocationIcon",
        defaultWidth = 16.0.dp,
        defaultHeight = 17.0.dp,
        viewportWidth = 16.0f,
        viewportHeight = 17.0f
    ).apply {
        path(
            fill = SolidColor(Color(0xFF000000)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = EvenOdd
        ) {
            // Outer edge of the head ring spans x 6.019 to 9.918 and y about 5.201 to 9.123. The
            // inner contour beginning at (7.802, 8.147) stays within it, so only the band between
            // the two contours is painted.
            moveTo(6.019f, 6.775f)
            curveTo(6.247f, 5.688f, 7.271f, 4.972f, 8.353f, 5.201f)
            curveTo(9.149f, 5.373f, 9.775f, 5.974f, 9.918f, 6.775f)
            curveTo(10.117f, 7.863f, 9.405f, 8.923f, 8.353f, 9.123f)
            curveTo(8.096f, 9.18f, 7.84f, 9.18f, 7.584f, 9.123f)
            curveTo(6.503f, 8.894f, 5.791f, 7.863f, 6.019f, 6.775f)
            close()
            moveTo(7.802f, 8.147f)
            lineTo(7.791f, 8.145f)
            curveTo(7.221f, 8.024f, 6.889f, 7.501f, 6.998f, 6.98f)
            curveTo(7.12f, 6.396f, 7.642f, 6.073f, 8.144f, 6.179f)
            curveTo(8.577f, 6.273f, 8.868f, 6.583f, 8.933f, 6.95f)
            lineTo(8.934f, 6.956f)
            curveTo(9.038f, 7.525f, 8.657f, 8.047f, 8.166f, 8.141f)
            lineTo(8.15f, 8.144f)
            lineTo(8.134f, 8.147f)
            curveTo(8.022f, 8.172f, 7.915f, 8.172f, 7.802f, 8.147f)
            close()
        }
        path(
            fill = SolidColor(Color(0xFF000000)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = EvenOdd
        ) {
            // Pin body outer edge: the tip sits near (7.962, 15.064), and the rounded top reaches
            // y 1.15 between x 2.0 and 13.924. The inner edge from (3.962, 8.994) is one unit
            // inside at the top (y 2.15) and at both sides, and its tip rises to y 13.817.
            moveTo(7.697f, 15.064f)
            curveTo(7.796f, 15.186f, 8.028f, 15.217f, 8.161f, 15.125f)
            lineTo(8.227f, 15.064f)
            lineTo(12.731f, 9.633f)
            curveTo(13.493f, 8.717f, 13.924f, 7.619f, 13.924f, 6.459f)
            curveTo(13.924f, 3.53f, 11.241f, 1.15f, 7.962f, 1.15f)
            curveTo(4.683f, 1.15f, 2.0f, 3.53f, 2.0f, 6.459f)
            curveTo(2.0f, 7.619f, 2.431f, 8.717f, 3.192f, 9.633f)
            lineTo(7.697f, 15.064f)
            close()
            moveTo(3.962f, 8.994f)
            lineTo(3.961f, 8.993f)
            curveTo(3.334f, 8.239f, 3.0f, 7.363f, 3.0f, 6.459f)
            curveTo(3.0f, 4.189f, 5.122f, 2.15f, 7.962f, 2.15f)
            curveTo(10.802f, 2.15f, 12.924f, 4.189f, 12.924f, 6.459f)
            curveTo(12.924f, 7.363f, 12.59f, 8.239f, 11.963f, 8.993f)
            lineTo(7.962f, 13.817f)
            lineTo(3.962f, 8.994f)
            close()
        }
    }.build()

    // Always non-null at this point, since the property is assigned just before whenever the cache
    // was empty.
    return _OrderConfirmationPickupStoreLocation!!
}
