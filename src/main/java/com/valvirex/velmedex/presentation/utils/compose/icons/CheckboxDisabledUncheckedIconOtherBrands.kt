/*
 * Builds a 26 by 26 dp image of an empty square with a white interior and a thin outline on first
 * read, and keeps it in a file-private field so later reads return the same ImageVector. The
 * getter checks that field, builds both paths only when it is null, stores the result and returns
 * it.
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

public val CheckboxDisabledUncheckedIconOtherBrands: ImageVector
    get() {
        if (_CheckboxDisabledUncheckedIconOtherBrands != null) {
            return _CheckboxDisabledUncheckedIconOtherBrands!!
        }
        _CheckboxDisabledUncheckedIconOtherBrands = Builder(name =
                "CheckboxDisabledUncheckedIconOtherBrands", defaultWidth = 26.0.dp, defaultHeight =
                26.0.dp, viewportWidth = 26.0f, viewportHeight = 26.0f).apply {
            // This path is painted first, so the outline path that follows is drawn on top of the
            // white fill.
            path(fill = SolidColor(Color(0xFFFFFFFF)), fillAlpha = 1.0f, stroke = null, strokeAlpha
                    = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin =
                    DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                // From (1,1), steps of 24 reach the corners (25,1), (25,25) and (1,25), which
                // leaves a 1-unit margin inside the 26-unit viewport.
                moveTo(x = 1.0f, y = 1.0f)
                horizontalLineToRelative(dx = 24.0f)
                verticalLineToRelative(dy = 24.0f)
                horizontalLineToRelative(dx = -24.0f)
                close()
            }
            // This path has no fill. Its 1-unit stroke is centered on the edge, so at x = 1 the
            // stroke spans 0.5 to 1.5 and stays inside the viewport.
            path(fill = null, fillAlpha = 1.0f, stroke = SolidColor(Color(0xFFCCCCCC)), strokeAlpha =
                    1.0f, strokeLineWidth = 1.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                moveTo(x = 1.0f, y = 1.0f)
                horizontalLineToRelative(dx = 24.0f)
                verticalLineToRelative(dy = 24.0f)
                horizontalLineToRelative(dx = -24.0f)
                close()
            }
        }
        .build()
        return _CheckboxDisabledUncheckedIconOtherBrands!!
    }

/**
 * Stays null until the first read of the getter builds the image.
 */
private var _CheckboxDisabledUncheckedIconOtherBrands: ImageVector? = null
