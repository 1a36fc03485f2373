/*
 * Lazily builds a one-path black cross as an ImageVector with a 30-unit viewport drawn at
 * dimen32dp. The result is cached in a file-private property, so every call after the first
 * returns the same instance without rebuilding.
 */
package com.valvirex.velmedex.presentation.utils.compose.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import com.valvirex.velmedex.presentation.utils.compose.Dimen32dp as dimen32dp

/**
 *  IconGPClose is the black close cross icon.
 */
private var IconGapInstance: ImageVector? = null

val iconGPClose: ImageVector get() {
    if (IconGapInstance != null) {
        return IconGapInstance!!
    }
    IconGapInstance = ImageVector.Builder(
        name = "Acme",
        defaultWidth = dimen32dp,
        defaultHeight = dimen32dp,
        viewportWidth = 30.0f,
        viewportHeight = 30.0f
    ).apply {
        path(
            fill = SolidColor(Color.Black),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            // Twelve straight segments trace the cross outline through its four arms. The points
            // span x 7.0 to 17.708 and y 7.873 to 18.581, so the arms meet at (12.354, 13.227),
            // left of and above the viewport centre (15, 15).
            moveTo(17.708f, 9.808f)
            lineTo(15.774f, 7.873f)
            lineTo(12.354f, 11.293f)
            lineTo(8.935f, 7.873f)
            lineTo(7.0f, 9.808f)
            lineTo(10.42f, 13.227f)
            lineTo(7.0f, 16.647f)
            lineTo(8.935f, 18.581f)
            lineTo(12.354f, 15.162f)
            lineTo(15.774f, 18.581f)
            lineTo(17.708f, 16.647f)
            lineTo(14.289f, 13.227f)
            lineTo(17.708f, 9.808f)
            close()
        }
    }.build()

    // The property was just assigned, so the force-unwrap always succeeds.
    return IconGapInstance!!
}
