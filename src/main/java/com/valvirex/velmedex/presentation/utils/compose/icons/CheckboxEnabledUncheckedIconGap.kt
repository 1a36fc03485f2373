/*
 * Lazily builds a 30 by 29 dp image of an empty square with a white interior and a 1-unit dark
 * outline, and caches it in a file-private field that later reads return.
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

public val CheckboxEnabledUncheckedIconGap: ImageVector
    get() {
        if (_CheckboxEnabledUnchecked != null) {
            return _CheckboxEnabledUnchecked!!
        }
        _CheckboxEnabledUnchecked = Builder(name = "CheckboxUncheckedEnabledGap", defaultWidth =
                30.0.dp, defaultHeight = 29.0.dp, viewportWidth = 30.0f, viewportHeight = 29.0f).apply {
            // The square spans x from 3 to 27 and y from 1.5 to 25.5, so the 30 by 29 viewport
            // leaves 3 units on each side, 1.5 above and 3.5 below.
            path(fill = SolidColor(Color(0xFFFFFFFF)), fillAlpha = 1.0f, stroke = null, strokeAlpha
                    = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin =
                    DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                moveTo(x = 3.0f, y = 1.5f)
                horizontalLineToRelative(dx = 24.0f)
                verticalLineToRelative(dy = 24.0f)
                horizontalLineToRelative(dx = -24.0f)
                close()
            }
            // This is the same square as the fill, drawn after it, so the outline is painted on
            // top of the white interior.
            path(fill = null, fillAlpha = 1.0f, stroke = SolidColor(Color(0xFF2B2B2B)), strokeAlpha =
                    1.0f, strokeLineWidth = 1.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                moveTo(x = 3.0f, y = 1.5f)
                horizontalLineToRelative(dx = 24.0f)
                verticalLineToRelative(dy = 24.0f)
                horizontalLineToRelative(dx = -24.0f)
                close()
            }
        }
        .build()
        return _CheckboxEnabledUnchecked!!
    }

/**
 * The field is private to this file, so it is separate from the field of the same name in
 * CheckboxEnabledUncheckedIconON.kt. It stays null until the first read.
 */
private var _CheckboxEnabledUnchecked: ImageVector? = null
