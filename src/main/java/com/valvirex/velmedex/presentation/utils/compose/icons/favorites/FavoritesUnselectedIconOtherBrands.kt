/*
 * Builds favoritesUnselectedIconOtherBrands lazily and caches it in a file-private variable, so
 * only the first read runs ImageVector.Builder. The single even-odd path uses the same commands
 * and the same 24 by 25 size as favoritesUnselectedIconAT. Its light grey fill also matches. Only
 * the builder name and the 1-unit stroke, which is white here, differ. That places the outline's
 * bottom point at (11.913, 19.549), 0.65 lower than in the selected OtherBrands icon, which is 24
 * units tall.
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
 * Empty until the first read stores the built vector here.
 */
private var favoriteOtherBrands: ImageVector? = null

val favoritesUnselectedIconOtherBrands: ImageVector
    get() {
        // Early return keeps every later caller on the same instance.
        if (favoriteOtherBrands != null) return favoriteOtherBrands!!
        favoriteOtherBrands = ImageVector.Builder(
            name = "FavoriteOtherBrands",
            defaultWidth = 24.dp,
            defaultHeight = 25.dp,
            viewportWidth = 24f,
            viewportHeight = 25f
        ).apply {
            // The stroke width of 1 draws half a unit outside the fill edge. The lowest drawn
            // point is about 19.549 + 0.5 = 20.05, within the viewport height of 25.
            path(
                fill = SolidColor(Color(0xFFCCCCCC)),
                fillAlpha = 1f,
                stroke = SolidColor(Color(0xFFFFFFFF)),
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(11.913f, 19.549f)
                curveTo(11.913f, 19.549f, 10.403f, 17.96f, 9.65f, 17.175f)
                curveTo(8.337f, 15.807f, 7.025f, 14.438f, 5.732f, 13.05f)
                curveTo(4.606f, 11.842f, 4.236f, 10.391f, 4.688f, 8.779f)
                curveTo(5.138f, 7.175f, 6.191f, 6.14f, 7.76f, 5.779f)
                curveTo(9.339f, 5.416f, 10.687f, 5.92f, 11.775f, 7.168f)
                curveTo(11.818f, 7.217f, 11.913f, 7.356f, 11.913f, 7.356f)
                curveTo(11.913f, 7.356f, 12.023f, 7.201f, 12.051f, 7.168f)
                curveTo(13.197f, 5.812f, 14.584f, 5.359f, 16.255f, 5.831f)
                curveTo(17.948f, 6.309f, 18.964f, 7.528f, 19.261f, 9.325f)
                curveTo(19.49f, 10.714f, 19.113f, 11.966f, 18.165f, 12.977f)
                curveTo(16.122f, 15.156f, 11.913f, 19.549f, 11.913f, 19.549f)
                close()
            }
        }.build()
        // Non-null because it was set just above.
        return favoriteOtherBrands!!
    }
