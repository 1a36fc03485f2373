/*
 * Lazily builds a 24 by 24 dp image of a filled dark square with a white check mark over it, and
 * caches it in a file-private field on the first read. Later reads return the cached ImageVector
 * without rebuilding the paths.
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

public val CheckboxEnabledCheckedIconGAP: ImageVector
    get() {
        if (_CheckboxEnabledCheckedIconGAP != null) {
            return _CheckboxEnabledCheckedIconGAP!!
        }
        _CheckboxEnabledCheckedIconGAP = Builder(name = "CheckboxEnabledCheckedIconGAP",
                defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight
                = 24.0f).apply {
            // The background path comes first, and the check path after it paints over it, so
            // swapping their order would hide the mark.
            path(fill = SolidColor(Color(0xFF2B2B2B)), fillAlpha = 1.0f, stroke = null, strokeAlpha
                    = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin =
                    DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                // Relative steps of 24 from the origin cover the whole viewport, from (0,0) to
                // (24,24), with no margin.
                moveTo(x = 0.0f, y = 0.0f)
                horizontalLineToRelative(dx = 24.0f)
                verticalLineToRelative(dy = 24.0f)
                horizontalLineToRelative(dx = -24.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin =
                    DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                // This is a closed outline of a thick check. The long arm runs from (17.246,6.568)
                // down to the tip near (9.978,17.432), the short arm climbs to (5.428,12.304), and
                // the inner edge returns through (9.977,14.76).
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
        return _CheckboxEnabledCheckedIconGAP!!
    }

/**
 * Stays null until the getter's first read stores the built image.
 */
private var _CheckboxEnabledCheckedIconGAP: ImageVector? = null
