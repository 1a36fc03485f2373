/*
 * Lazily builds a 24 by 24 dp image of a solid black square that covers the whole viewport, with a
 * white check mark over it, and caches it in a file-private field on first read.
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

public val CheckboxEnabledCheckedIconOtherBrands: ImageVector
    get() {
        // Once the field is set, reads skip the builder entirely and return the same instance.
        if (_CheckboxEnabledCheckedIconOtherBrands != null) {
            return _CheckboxEnabledCheckedIconOtherBrands!!
        }
        _CheckboxEnabledCheckedIconOtherBrands = Builder(name =
                "CheckboxEnabledCheckedIconOtherBrands", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // This path is drawn before the check, so the white mark stays visible on top.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha
                    = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin =
                    DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                // Steps of 24 from (0,0) give the corners (24,0), (24,24) and (0,24), which fills
                // the viewport edge to edge.
                moveTo(x = 0.0f, y = 0.0f)
                horizontalLineToRelative(dx = 24.0f)
                verticalLineToRelative(dy = 24.0f)
                horizontalLineToRelative(dx = -24.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin =
                    DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                // The final lineTo returns to the start point (17.246,6.568) before close(), so
                // the outline ends at the tip of the long arm.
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
        return _CheckboxEnabledCheckedIconOtherBrands!!
    }

/**
 * Stays null until the getter's first build.
 */
private var _CheckboxEnabledCheckedIconOtherBrands: ImageVector? = null
