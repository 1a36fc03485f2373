/*
 * Builds the filled shape behind favoritesSelectedIconAT once, on first read, and keeps it in a
 * file-private cache so every later read returns that same ImageVector. The getter checks the
 * cache and returns early if it is set. Otherwise it runs ImageVector.Builder with one even-odd
 * path that has an opaque solid fill and no stroke, stores the built vector, and returns it. The
 * viewport is 24 by 24, the same as the 24 dp default size, so one path unit equals one dp when
 * drawn at default size.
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
 * Null until the getter's first run, then holds the built vector for the rest of the process.
 */
private var favoriteSelectedAT: ImageVector? = null

val favoritesSelectedIconAT: ImageVector
    get() {
        if (favoriteSelectedAT != null) return favoriteSelectedAT!!
        favoriteSelectedAT = ImageVector.Builder(
            name = "FavoriteSelectedAT",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Stroke is null and its width is 0, so only the fill is drawn; even-odd decides which
            // enclosed regions count as inside.
            path(
                fill = SolidColor(Color(0xFF024A62)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outline starts at the bottom point (11.913, 18.899) and sweeps up the left
                // lobe to the top notch at (11.913, 6.706). It then comes back down the right lobe
                // to the same point.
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
                // This curve ends on the start point, so close() adds no visible edge.
                curveTo(16.122f, 14.506f, 11.913f, 18.899f, 11.913f, 18.899f)
                close()
            }
        }.build()
        // The cache was assigned just above, so the non-null assertion holds here.
        return favoriteSelectedAT!!
    }
