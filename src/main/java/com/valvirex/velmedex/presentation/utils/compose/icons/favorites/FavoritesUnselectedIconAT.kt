/*
 * Builds favoritesUnselectedIconAT lazily and caches it in a file-private variable, using the same
 * check, build, store and return steps as the selected icons. The one even-odd path has a light
 * grey fill and a 1-unit outline stroke. The stroke color is the same value the selected AT icon
 * uses for its fill. The viewport and default size are 24 by 25. Every y coordinate is the
 * selected outline's y plus about 0.65. For example, the bottom point 18.899 becomes 19.549 and
 * the notch 6.706 becomes 7.356.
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
 * Null before the first read, after which it holds the built vector.
 */
private var favoriteAT: ImageVector? = null

val favoritesUnselectedIconAT: ImageVector
    get() {
        if (favoriteAT != null) return favoriteAT!!
        // The height is 25 here against 24 for the selected icons. A layout that swaps between the
        // two icons therefore gets a one-dp taller box when unselected.
        favoriteAT = ImageVector.Builder(
            name = "FavoriteAT",
            defaultWidth = 24.dp,
            defaultHeight = 25.dp,
            viewportWidth = 24f,
            viewportHeight = 25f
        ).apply {
            // The stroke is centred on the path, so the 1-unit width spreads 0.5 each side. The
            // top edge at y 5.359 is drawn from about 4.86.
            path(
                fill = SolidColor(Color(0xFFCCCCCC)),
                fillAlpha = 1f,
                stroke = SolidColor(Color(0xFF024A62)),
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
        // Assigned in the statement above, so not null.
        return favoriteAT!!
    }
