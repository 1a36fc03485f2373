/*
 * Lazily builds the close icon as a two-layer vector in a 30-unit viewport, sized by
 * closeButtonSize, and caches it in a file-private property so later calls return the same
 * instance. The first layer is a full circle filled with whiteF2. The second, drawn above it, is a
 * cross filled with gray75 whose arms meet at the viewport centre.
 */
package com.valvirex.velmedex.presentation.utils.compose.icons

import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import com.valvirex.velmedex.presentation.utils.compose.CloseButtonSize as closeButtonSize
import com.valvirex.velmedex.presentation.utils.compose.Gray75 as gray75
import com.valvirex.velmedex.presentation.utils.compose.WhiteF2 as whiteF2

/**
 *  IconClose is the close icon: a gray cross on a light circle.
 */
private var IconCloseInstance: ImageVector? = null

val iconClose: ImageVector get() {
    if (IconCloseInstance != null) {
        return IconCloseInstance!!
    }

    IconCloseInstance = ImageVector.Builder(
        name = "Close",
        defaultWidth = closeButtonSize,
        defaultHeight = closeButtonSize,
        viewportWidth = 30.0f,
        viewportHeight = 30.0f
    ).apply {
        path(
            fill = SolidColor(whiteF2),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            // Moving to (15, 15) and then 15 units left puts the pen at (0, 15). The two radius-15
            // arcs, each spanning 30 units, go to (30, 15) and back. Together they trace a circle
            // centred on (15, 15) that touches all four viewport edges.
            moveTo(15.0f, 15.0f)
            moveToRelative(-15.0f, 0.0f)
            arcToRelative(15.0f, 15.0f, 0.0f, true, true, 30.0f, 0.0f)
            arcToRelative(15.0f, 15.0f, 0.0f, true, true, -30.0f, 0.0f)
        }
        path(
            fill = SolidColor(gray75),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            // The cross is a single outline. Its inner corners at x or y 13.574 and 16.426 sit
            // 1.426 units either side of 15, so the arms meet around (15, 15). Each pair of
            // curveTo calls rounds one of the four arm tips.
            moveTo(10.627f, 9.211f)
            lineTo(10.722f, 9.295f)
            lineTo(15.0f, 13.574f)
            lineTo(19.278f, 9.295f)
            curveTo(19.672f, 8.902f, 20.311f, 8.902f, 20.705f, 9.295f)
            curveTo(21.068f, 9.659f, 21.096f, 10.231f, 20.788f, 10.627f)
            lineTo(20.705f, 10.722f)
            lineTo(16.426f, 15.0f)
            lineTo(20.705f, 19.278f)
            curveTo(21.098f, 19.672f, 21.098f, 20.311f, 20.705f, 20.705f)
            curveTo(20.341f, 21.068f, 19.769f, 21.096f, 19.374f, 20.788f)
            lineTo(19.278f, 20.705f)
            lineTo(15.0f, 16.426f)
            lineTo(10.722f, 20.705f)
            curveTo(10.328f, 21.098f, 9.689f, 21.098f, 9.295f, 20.705f)
            curveTo(8.932f, 20.341f, 8.904f, 19.769f, 9.211f, 19.374f)
            lineTo(9.295f, 19.278f)
            lineTo(13.574f, 15.0f)
            lineTo(9.295f, 10.722f)
            curveTo(8.902f, 10.328f, 8.902f, 9.689f, 9.295f, 9.295f)
            curveTo(9.659f, 8.932f, 10.231f, 8.904f, 10.627f, 9.211f)
            close()
        }
    }.build()

    // Safe to force-unwrap, because the branch above either returned early or assigned the
    // property.
    return IconCloseInstance!!
}
