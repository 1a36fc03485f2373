/*
 * Builds favoritesSelectedIconOtherBrands once and caches it the same way as
 * favoritesSelectedIconAT. On first read the getter runs ImageVector.Builder with a single
 * even-odd path, stores the result in a file-private variable, and returns it. Every later read
 * gets the cached instance back. The path commands and the 24 by 24 size match the AT selected
 * icon exactly. Only the builder name and the opaque fill color differ, so a change to one outline
 * should be made in both files.
 */
package com.valvirex.velmedex.presentation.utils.compose.icons.favorites

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Stays null until first access, then keeps the single built instance.
 */
private var favoriteSelectedOtherBrands: ImageVector? = null

val favoritesSelectedIconOtherBrands: ImageVector
    get() {
        // A cached vector skips the builder, so the path is built at most once per cache lifetime.
        if (favoriteSelectedOtherBrands != null) return favoriteSelectedOtherBrands!!
        favoriteSelectedOtherBrands = ImageVector.Builder(
            name = "FavoriteSelectedOtherBrands",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // There is no stroke and the stroke width is 0, so the drawn size comes only from the
            // fill. The outline reaches x 4.688 to about 19.3 and y 5.129 to 18.899, inside the
            // 24-unit viewport.
            path(
                fill = SolidColor(Color(0xFFD00000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outline runs from the bottom point up the left lobe to the notch at x
                // 11.913, then down the right lobe.
                moveTo(11.913f, 18.899f)
                curveTo(11.913f, 18.899f, 10.403f, 17.31f, 9.65f, 16.525f)
                curveTo(8.337f, 15.157f, 7.025f, 13.788f, 5.732f, 12.4f)
                curveTo(4.606f, 11.192f, 4.236f, 9.741f, 4.688f, 8.129f)
                curveTo(5.138f, 6.525f, 6.191f, 5.49f, 7.76f, 5.129f)
                curveTo(9.339f, 4.766f, 10.687f, 5.27f, 11.775f, 6.518f)
                curveTo(11.818f, 6.567f, 11.913f, 6.706f, 11.913f, 6.706f)
                curveTo(11.913f, 6.706f, 12.023f, 6.551f, 12.051f, 6.518f)
                curveTo(13.197f, 5.162f, 14.584f, 4.709f, 16.255f, 5.181f)
                curveTo(17.948f, 5.659f, 18.964f, 6.878f, 19.261f, 8.675f)
                curveTo(19.49f, 10.063f, 19.113f, 11.316f, 18.165f, 12.327f)
                curveTo(16.122f, 14.506f, 11.913f, 18.899f, 11.913f, 18.899f)
                close()
            }
        }.build()
        // Returns the value stored above.
        return favoriteSelectedOtherBrands!!
    }
