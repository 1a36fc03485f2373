/*
 * Builds favoritesUnselectedIconBR once and caches it in a file-private variable; the getter
 * returns the cached vector on every read after the first. The single path has no fill and a
 * 1.5-unit white stroke, so it draws only an outline. The shape uses straight segments at its
 * notch and bottom tip. It is mirrored about x = 12: for example 4.75 and 19.25 both lie 7.25 from
 * the centre, and 11.345 and 12.655 both lie 0.655 from it. The viewport and default size are 24
 * by 25.
 */
package com.valvirex.velmedex.presentation.utils.compose.icons.favorites

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until the getter first builds the vector.
 */
private var favoriteBR: ImageVector? = null

val favoritesUnselectedIconBR: ImageVector
    get() {
        if (favoriteBR != null) return favoriteBR!!
        favoriteBR = ImageVector.Builder(
            name = "FavoriteBR",
            defaultWidth = 24.dp,
            defaultHeight = 25.dp,
            viewportWidth = 24f,
            viewportHeight = 25f
        ).apply {
            // The fill is null, so nothing is filled and the default fill type has no visible
            // effect. Half of the 1.5 stroke, 0.75, pushes the left edge from 4.75 out to 4.0.
            path(
                fill = null,
                fillAlpha = 1f,
                stroke = SolidColor(Color(0xFFFFFFFF)),
                strokeAlpha = 1f,
                strokeLineWidth = 1.5f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType
            ) {
                // These short steps of 0.001 units start the outline just left of the bottom tip,
                // at (12.0, 19.316).
                moveTo(11.345f, 18.719f)
                lineTo(11.344f, 18.718f)
                curveTo(9.269f, 16.837f, 7.607f, 15.326f, 6.456f, 13.917f)
                curveTo(5.312f, 12.518f, 4.75f, 11.311f, 4.75f, 10.05f)
                curveTo(4.75f, 7.993f, 6.349f, 6.4f, 8.4f, 6.4f)
                curveTo(9.565f, 6.4f, 10.696f, 6.946f, 11.431f, 7.802f)
                // These two lines form the V-shaped notch, dipping from y 7.802 to 8.466 at x 12.
                lineTo(12f, 8.466f)
                lineTo(12.569f, 7.802f)
                curveTo(13.304f, 6.946f, 14.435f, 6.4f, 15.6f, 6.4f)
                curveTo(17.651f, 6.4f, 19.25f, 7.993f, 19.25f, 10.05f)
                curveTo(19.25f, 11.311f, 18.688f, 12.518f, 17.544f, 13.917f)
                curveTo(16.393f, 15.326f, 14.731f, 16.837f, 12.656f, 18.718f)
                lineTo(12.655f, 18.719f)
                // These lines run to the bottom tip and back to the start point. close() then
                // joins the stroke ends with the default join, leaving no gap.
                lineTo(12.0f, 19.316f)
                lineTo(11.345f, 18.719f)
                close()
            }
        }.build()
        return favoriteBR!!
    }
