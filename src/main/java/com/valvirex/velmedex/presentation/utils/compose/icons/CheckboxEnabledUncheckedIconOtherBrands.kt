/*
 * Builds a 30 by 30 dp unchecked check box once and returns that same ImageVector on every later
 * call. The first call finds the file-private property null, stacks two paths over one square (a
 * white fill, then a black outline), stores the result and returns it.
 */
package com.valvirex.velmedex.presentation.utils.compose.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 *  CheckboxEnabledUnchecked is the unchecked state of the check box for other brands:
 *  a white square with a black outline.
 */
private var _CheckboxEnabledUnchecked: ImageVector? = null

public val checkboxEnabledUncheckedIconOtherBrands: ImageVector get() {
    if (_CheckboxEnabledUnchecked != null) {
        return _CheckboxEnabledUnchecked!!
    }
    _CheckboxEnabledUnchecked = ImageVector.Builder(
        name = "CheckboxEnabledUncheckedImageVectorOtherBrands",
        defaultWidth = 30.0.dp,
        defaultHeight = 30.0.dp,
        viewportWidth = 30.0f,
        viewportHeight = 30.0f
    ).apply {
        // This fill path is emitted first, so the outline path after it paints on top. The square
        // runs from (3, 2) to (27, 26) in the 30-unit viewport, which leaves 3 units on the left
        // and right, 2 above and 4 below.
        path(
            fill = SolidColor(Color(0xFFFFFFFF)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            moveTo(3.0f, 2.0f)
            horizontalLineToRelative(24.0f)
            verticalLineToRelative(24.0f)
            horizontalLineToRelative(-24.0f)
            close()
        }
        // The stroke of width 1 is centred on the square's edges, so it covers half a unit on each
        // side; the left edge, for example, spans x 2.5 to 3.5. Because fill is null, the white
        // layer beneath shows through inside.
        path(
            fill = null,
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 1.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            moveTo(3.0f, 2.0f)
            horizontalLineToRelative(24.0f)
            verticalLineToRelative(24.0f)
            horizontalLineToRelative(-24.0f)
            close()
        }
    }.build()

    // The `!!` cannot fail here, because the property was assigned just above and nothing clears
    // it.
    return _CheckboxEnabledUnchecked!!
}
