/*
 * Builds a light gray rounded square with a white check mark once, then serves that copy. The
 * getter reads the file-private field, builds the ImageVector from two filled paths only while the
 * field is null, stores the result and returns the stored value on every later read.
 */
@file:JvmName("CheckboxDisabledCheckedIconONKt")

package com.valvirex.velmedex.presentation.utils.compose.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val CheckboxDisabledCheckedIconON: ImageVector
    get() {
        if (_CheckboxDisabledChecked != null) {
            return _CheckboxDisabledChecked!!
        }
        // The viewport matches the dp size, so one path unit is one dp. The square spans y 0.5 to
        // 24.5 in a viewport 25 tall, which leaves half a unit free above and below it.
        _CheckboxDisabledChecked = Builder(name = "CheckboxDisabledChecked", defaultWidth =
                24.0.dp, defaultHeight = 25.0.dp, viewportWidth = 24.0f, viewportHeight = 25.0f).apply {
            path(fill = SolidColor(Color(0xFFCCCCCC)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineMiter = 4.0f) {
                moveTo(4.0f, 0.5f)
                lineTo(20.0f, 0.5f)
                // Each arcTo rounds one corner with radius 4. This one runs from (20, 0.5) to (24,
                // 4.5), so each straight edge is 16 units long.
                arcTo(4.0f, 4.0f, 0.0f, false, true, 24.0f, 4.5f)
                lineTo(24.0f, 20.5f)
                arcTo(4.0f, 4.0f, 0.0f, false, true, 20.0f, 24.5f)
                lineTo(4.0f, 24.5f)
                arcTo(4.0f, 4.0f, 0.0f, false, true, 0.0f, 20.5f)
                lineTo(0.0f, 4.5f)
                arcTo(4.0f, 4.0f, 0.0f, false, true, 4.0f, 0.5f)
                close()
            }
            // The check mark comes after the square, so it is painted on top. Its outline runs
            // from the upper-right tip down to the bottom vertex near (9.98, 17.93) and back up
            // the short left arm.
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineMiter = 4.0f) {
                moveTo(17.246f, 7.068f)
                lineTo(18.573f, 8.245f)
                lineTo(9.978f, 17.932f)
                lineTo(5.428f, 12.804f)
                lineTo(6.754f, 11.627f)
                lineTo(9.977f, 15.26f)
                lineTo(17.246f, 7.068f)
                close()
            }
        }
        .build()
        return _CheckboxDisabledChecked!!
    }

/**
 * The field is private to this file, so the field of the same name in the sibling icon file
 * doesn't clash with it.
 */
private var _CheckboxDisabledChecked: ImageVector? = null
