/*
 * Lazily builds a 24 by 24 dp image of a filled square with rounded corners and a white check mark
 * on top, and stores it in a file-private field on first read so later reads reuse the same
 * ImageVector. The square is one path of four straight edges joined by quarter-circle arcs, and
 * the check is a second path painted over it.
 */
package com.valvirex.velmedex.presentation.utils.compose.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val CheckboxEnabledCheckedIconON: ImageVector
    get() {
        if (_CheckboxEnabledCheckedIconON != null) {
            return _CheckboxEnabledCheckedIconON!!
        }
        _CheckboxEnabledCheckedIconON = Builder(name = "CheckboxEnabledCheckedIconON", defaultWidth
                = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // This path is painted first, so the check path after it lands on top.
            path(fill = SolidColor(Color(0xFF003764)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth =
                    0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType) {
                // Each straight edge stops 4 units short of a corner, and an arc of radius 4
                // bridges the gap, for example from (20,0) to (24,4) around the top-right corner.
                moveTo(x = 4.0f, y = 0.0f)
                lineTo(x = 20.0f, y = 0.0f)
                // isMoreThanHalf set to false picks the short quarter arc, and isPositiveArc set
                // to true sweeps it so the corner bulges outward instead of cutting into the
                // square.
                arcTo(horizontalEllipseRadius = 4.0f, verticalEllipseRadius = 4.0f,
                        theta = 0.0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 24.0f,
                        y1 = 4.0f)
                lineTo(x = 24.0f, y = 20.0f)
                arcTo(horizontalEllipseRadius = 4.0f, verticalEllipseRadius = 4.0f,
                        theta = 0.0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 20.0f,
                        y1 = 24.0f)
                lineTo(x = 4.0f, y = 24.0f)
                arcTo(horizontalEllipseRadius = 4.0f, verticalEllipseRadius = 4.0f,
                        theta = 0.0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 0.0f,
                        y1 = 20.0f)
                lineTo(x = 0.0f, y = 4.0f)
                arcTo(horizontalEllipseRadius = 4.0f, verticalEllipseRadius = 4.0f,
                        theta = 0.0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 4.0f,
                        y1 = 0.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin =
                    DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                // This is the same seven-point check outline as the other checked icons: the long
                // arm, the tip near (9.978,17.432), and the short arm back to (5.428,12.304).
                moveTo(x = 17.246f, y = 6.568f)
                lineTo(x = 18.573f, y = 7.745f)
                lineTo(x = 9.978f, y = 17.432f)
                lineTo(x = 5.428f, y = 12.304f)
                lineTo(x = 6.754f, y = 11.127f)
                lineTo(x = 9.977f, y = 14.76f)
                lineTo(x = 17.246f, y = 6.568f)
                close()
            }
        }
        .build()
        return _CheckboxEnabledCheckedIconON!!
    }

/**
 * Stays null until the first read builds the image.
 */
private var _CheckboxEnabledCheckedIconON: ImageVector? = null
