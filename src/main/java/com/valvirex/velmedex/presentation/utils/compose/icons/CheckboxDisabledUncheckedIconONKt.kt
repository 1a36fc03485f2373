/*
 * Builds an empty white rounded square with a light gray outline one unit wide, on a 26 by 26
 * canvas. The getter returns the cached field when it is set. Otherwise it builds the ImageVector
 * once, stores it and returns it.
 */
@file:JvmName("CheckboxDisabledUncheckedIconONKt")

package com.valvirex.velmedex.presentation.utils.compose.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val CheckboxDisabledUncheckedIconON: ImageVector
    get() {
        if (_CheckboxDisabledUncheckedIconON != null) {
            return _CheckboxDisabledUncheckedIconON!!
        }
        // The square runs from 1 to 25 inside a 26-unit viewport. This leaves one unit on every
        // side, so the half of the 1-wide stroke that falls outside the edge (0.5 to 1) stays
        // inside the viewport.
        _CheckboxDisabledUncheckedIconON = Builder(name =
                "CheckboxDisabledUncheckedIconON", defaultWidth = 26.0.dp, defaultHeight =
                26.0.dp, viewportWidth = 26.0f, viewportHeight = 26.0f).apply {
            // Both paths trace the same outline. This first one paints the white interior, and the
            // second strokes the border on top of it.
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineMiter = 4.0f) {
                moveTo(5.0f, 1.0f)
                lineTo(21.0f, 1.0f)
                // Corner arcs have radius 4, for example from (21, 1) to (25, 5).
                arcTo(4.0f, 4.0f, 0.0f, false, true, 25.0f, 5.0f)
                lineTo(25.0f, 21.0f)
                arcTo(4.0f, 4.0f, 0.0f, false, true, 21.0f, 25.0f)
                lineTo(5.0f, 25.0f)
                arcTo(4.0f, 4.0f, 0.0f, false, true, 1.0f, 21.0f)
                lineTo(1.0f, 5.0f)
                arcTo(4.0f, 4.0f, 0.0f, false, true, 5.0f, 1.0f)
                close()
            }
            // Because fill is null, this path only strokes, so the white fill beneath stays
            // visible.
            path(fill = null, stroke = SolidColor(Color(0xFFCCCCCC)), strokeLineWidth = 1.0f,
                    strokeLineMiter = 4.0f) {
                moveTo(5.0f, 1.0f)
                lineTo(21.0f, 1.0f)
                arcTo(4.0f, 4.0f, 0.0f, false, true, 25.0f, 5.0f)
                lineTo(25.0f, 21.0f)
                arcTo(4.0f, 4.0f, 0.0f, false, true, 21.0f, 25.0f)
                lineTo(5.0f, 25.0f)
                arcTo(4.0f, 4.0f, 0.0f, false, true, 1.0f, 21.0f)
                lineTo(1.0f, 5.0f)
                arcTo(4.0f, 4.0f, 0.0f, false, true, 5.0f, 1.0f)
                close()
            }
        }
        .build()
        return _CheckboxDisabledUncheckedIconON!!
    }

/**
 * This file-private cache stays null until the first read of the getter.
 */
private var _CheckboxDisabledUncheckedIconON: ImageVector? = null
