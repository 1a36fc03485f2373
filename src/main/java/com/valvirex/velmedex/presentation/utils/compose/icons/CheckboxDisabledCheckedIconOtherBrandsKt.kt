/*
 * Builds a gray square with sharp corners and a white check mark, taking its colors from the
 * shared grayGapCC and white constants. It uses the same lazy getter: the first read builds the
 * ImageVector and stores it, and later reads return the stored one.
 */
@file:JvmName("CheckboxDisabledCheckedIconOtherBrandsKt")

package com.valvirex.velmedex.presentation.utils.compose.icons

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import com.valvirex.velmedex.presentation.utils.compose.GrayGapCC as grayGapCC
import com.valvirex.velmedex.presentation.utils.compose.White as white

public val CheckboxDisabledCheckedIconOtherBrands: ImageVector
    get() {
        if (_CheckboxDisabledChecked != null) {
            return _CheckboxDisabledChecked!!
        }
        _CheckboxDisabledChecked = Builder(name =
                "CheckboxDisabledChecked", defaultWidth = 24.0.dp, defaultHeight = 25.0.dp,
                viewportWidth = 24.0f, viewportHeight = 25.0f).apply {
            path(fill = SolidColor(grayGapCC), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineMiter = 4.0f) {
                // Relative moves trace a 24 by 24 square. They start at (0, 0.5), go right to x
                // 24, down to y 24.5 and back to x 0, then close returns to the start.
                moveTo(0.0f, 0.5f)
                horizontalLineToRelative(24.0f)
                verticalLineToRelative(24.0f)
                horizontalLineToRelative(-24.0f)
                close()
            }
            // The check mark has the same points as the rounded variant, so the two icons differ
            // only in the background corners and color source.
            path(fill = SolidColor(white), stroke = null, strokeLineWidth = 0.0f,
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
 * This field is file-private and separate from the field of the same name beside the rounded
 * variant.
 */
private var _CheckboxDisabledChecked: ImageVector? = null
