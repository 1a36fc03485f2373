/*
 * Lazily builds a 16 by 17 dp map-pin icon whose viewport matches the dp size one to one, and
 * caches it in a file-private property for reuse. Both paths use the same opaque fill and the
 * EvenOdd rule, and each holds an outer and an inner closed contour. Under even-odd filling the
 * inner contour becomes a hole, so each path paints a ring rather than a solid shape. The first
 * path is the small ring in the pin's head, and the second is the pin outline.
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
 *  OrderConfirmationPickupStoreLocationATIcon is the location icon used in the Order Confirmation Screen
 */

private var _OrderConfirmationPickupStoreLocationATIcon: ImageVector? = null

public val orderConfirmationPickupStoreLocationATIcon: ImageVector get() {
    if (_OrderConfirmationPickupStoreLocationATIcon != null) {
        return _OrderConfirmationPickupStoreLocationATIcon!!
    }
    _OrderConfirmationPickupStoreLocationATIcon = ImageVector.Builder(
        name = "OrderConfirmationPickupStoreLocationATIcon",
        defaultWidth = 16.0.dp,
        defaultHeight = 17.0.dp,
        viewportWidth = 16.0f,
        viewportHeight = 17.0f
    ).apply {
        path(
            fill = SolidColor(Color(0xFF024A62)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = EvenOdd
        ) {
            // Outer contour of the head ring: an oval from x 6.019 to 9.918, with its top near y
            // 5.651 and its bottom near y 9.573. The second contour, starting at (7.802, 8.597),
            // lies wholly inside it, so even-odd filling leaves a band about one unit wide.
            moveTo(6.019f, 7.225f)
            curveTo(6.247f, 6.137f, 7.271f, 5.422f, 8.353f, 5.651f)
            curveTo(9.149f, 5.822f, 9.775f, 6.424f, 9.918f, 7.225f)
            curveTo(10.117f, 8.313f, 9.405f, 9.373f, 8.353f, 9.573f)
            curveTo(8.096f, 9.63f, 7.84f, 9.63f, 7.584f, 9.573f)
            curveTo(6.503f, 9.344f, 5.791f, 8.313f, 6.019f, 7.225f)
            close()
            moveTo(7.802f, 8.597f)
            lineTo(7.791f, 8.595f)
            curveTo(7.221f, 8.474f, 6.889f, 7.951f, 6.998f, 7.43f)
            curveTo(7.12f, 6.846f, 7.642f, 6.523f, 8.144f, 6.629f)
            curveTo(8.577f, 6.723f, 8.868f, 7.033f, 8.933f, 7.4f)
            lineTo(8.934f, 7.405f)
            curveTo(9.038f, 7.975f, 8.657f, 8.497f, 8.166f, 8.591f)
            lineTo(8.15f, 8.594f)
            lineTo(8.134f, 8.597f)
            curveTo(8.022f, 8.622f, 7.915f, 8.622f, 7.802f, 8.597f)
            close()
        }
        path(
            fill = SolidColor(Color(0xFF024A62)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = EvenOdd
        ) {
            // Outer pin contour: it starts beside the tip at y 15.514, runs up straight sides and
            // over a rounded top at y 1.6, spanning x 2.0 to 13.924. The inner contour from
            // (3.962, 9.444) is inset by one unit at the top (y 2.6) and the sides (x 3.0 and
            // 12.924), with its tip at y 14.267.
            moveTo(7.697f, 15.514f)
            curveTo(7.796f, 15.636f, 8.028f, 15.666f, 8.161f, 15.575f)
            lineTo(8.227f, 15.514f)
            lineTo(12.731f, 10.083f)
            curveTo(13.493f, 9.167f, 13.924f, 8.069f, 13.924f, 6.909f)
            curveTo(13.924f, 3.98f, 11.241f, 1.6f, 7.962f, 1.6f)
            curveTo(4.683f, 1.6f, 2.0f, 3.98f, 2.0f, 6.909f)
            curveTo(2.0f, 8.069f, 2.431f, 9.167f, 3.192f, 10.083f)
            lineTo(7.697f, 15.514f)
            close()
            moveTo(3.962f, 9.444f)
            lineTo(3.961f, 9.443f)
            curveTo(3.334f, 8.689f, 3.0f, 7.813f, 3.0f, 6.909f)
            curveTo(3.0f, 4.639f, 5.122f, 2.6f, 7.962f, 2.6f)
            curveTo(10.802f, 2.6f, 12.924f, 4.639f, 12.924f, 6.909f)
            curveTo(12.924f, 7.813f, 12.59f, 8.689f, 11.963f, 9.443f)
            lineTo(7.962f, 14.267f)
            lineTo(3.962f, 9.444f)
            close()
        }
    }.build()

    // The force-unwrap holds because the assignment above runs whenever the early return did not.
    return _OrderConfirmationPickupStoreLocationATIcon!!
}
