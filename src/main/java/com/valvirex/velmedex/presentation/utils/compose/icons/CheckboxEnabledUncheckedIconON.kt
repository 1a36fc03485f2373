/*
 * Lazily builds a 26 by 26 dp image of an outlined rounded square with no fill, so whatever lies
 * behind it shows through its interior. The single path is only stroked, and the result is cached
 * in a file-private field so later reads return the same ImageVector.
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

public val CheckboxEnabledUncheckedIconON: ImageVector
    get() {
        // The field of the same name in CheckboxEnabledUncheckedIconGap.kt is a separate
        // file-private variable, so the two icons never share a cached image.
        if (_CheckboxEnabledUnchecked != null) {
            return _CheckboxEnabledUnchecked!!
        }
        _CheckboxEnabledUnchecked = Builder(name = "UncheckedMelteNex", defaultWidth =
                26.0.dp, defaultHeight = 26.0.dp, viewportWidth = 26.0f, viewportHeight = 26.0f).apply {
            // The outline runs from x 1.25 to 25.25 and from y 1.088 to 25.088, a 24-unit square.
            // With the 1-unit stroke centered on it, the ink spans about 0.75 to 25.75
            // horizontally, inside the 26-unit viewport.
            path(fill = null, fillAlpha = 1.0f, stroke = SolidColor(Color(0xFF003764)),
                    strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin =
                    DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                moveTo(x = 5.25f, y = 1.088f)
                lineTo(x = 21.25f, y = 1.088f)
                // Each radius-4 arc rounds one corner, for example from (21.25,1.088) to
                // (25.25,5.088). The straight edges stop 4 units short of every corner to make
                // room for the arcs.
                arcTo(horizontalEllipseRadius = 4.0f, verticalEllipseRadius = 4.0f,
                        theta = 0.0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 25.25f,
                        y1 = 5.088f)
                lineTo(x = 25.25f, y = 21.088f)
                arcTo(horizontalEllipseRadius = 4.0f, verticalEllipseRadius = 4.0f,
                        theta = 0.0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 21.25f,
                        y1 = 25.088f)
                lineTo(x = 5.25f, y = 25.088f)
                arcTo(horizontalEllipseRadius = 4.0f, verticalEllipseRadius = 4.0f,
                        theta = 0.0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 1.25f,
                        y1 = 21.088f)
                lineTo(x = 1.25f, y = 5.088f)
                arcTo(horizontalEllipseRadius = 4.0f, verticalEllipseRadius = 4.0f,
                        theta = 0.0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 5.25f,
                        y1 = 1.088f)
                close()
            }
        }
        .build()
        return _CheckboxEnabledUnchecked!!
    }

/**
 * Stays null until the first read stores the built image.
 */
private var _CheckboxEnabledUnchecked: ImageVector? = null
