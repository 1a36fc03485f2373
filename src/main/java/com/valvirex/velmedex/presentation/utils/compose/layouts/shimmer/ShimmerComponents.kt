/*
 * Draws a loading placeholder: a full-width card filled with a gradient band that sweeps across
 * it. ShimmerCard gets its size and corner radius from its arguments or the custom theme. It then
 * asks verticalShimmerBrush for a new brush on every composition. The brush reads an animated
 * value, so the card recomposes on each frame while the sweep runs.
 */
package com.valvirex.velmedex.presentation.utils.compose.layouts.shimmer

import android.os.Build
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import com.valvirex.velmedex.presentation.utils.compose.Dimen0dp as dimen0dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimens80dp as dimens80dp
import com.valvirex.velmedex.presentation.utils.compose.ShimmerBase as shimmerBase
import com.valvirex.velmedex.presentation.utils.compose.ShimmerHighlight as shimmerHighlight
import com.valvirex.velmedex.presentation.utils.compose.ShimmerShadow as shimmerShadow
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme as localCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.shared.appCornerRadius

@Composable
fun ShimmerCard(
    modifier: Modifier = Modifier,
    height: Dp = dimens80dp,
    horizontalPadding: Dp = dimen16dp,
    cornerRadius: Dp? = null
) {
    val customTheme = localCustomTheme.current
    val appCornerRadius = customTheme.appCornerRadius
    // A null cornerRadius falls back to the theme's general radius.
    val radius = cornerRadius ?: appCornerRadius.generalCornerRadius

    // The card is transparent, has no elevation and always uses the theme radius. The cornerRadius
    // argument only shapes the shimmer fill inside it. The horizontal padding comes after the
    // width and height, so it narrows the filled area without changing the height.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .padding(
                horizontal = horizontalPadding
            ),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        shape = RoundedCornerShape(appCornerRadius.generalCornerRadius),
        elevation = CardDefaults.cardElevation(defaultElevation = dimen0dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = verticalShimmerBrush(),
                    shape = RoundedCornerShape(radius)
                )
        )
    }
}


/**
 * Returns a brush rather than a modifier, so it can fill any shape. It must be called from a
 * composable because it remembers an infinite transition.
 */
@Composable
fun verticalShimmerBrush(enabled : Boolean = true): Brush {
    if (enabled) {
        val shimmerColorList = listOf(shimmerBase, shimmerHighlight, shimmerShadow)

        // The transition is only remembered while enabled is true. Turning enabled off and on
        // again restarts the sweep from its first position.
        val transition = rememberInfiniteTransition("")

        // The offset runs linearly from -1000 to 1000 over 1200 ms and then jumps back to the
        // start. For example, at 600 ms it is 0.
        val translateAnimation =
            transition.animateFloat(
                initialValue = -1f * 1000,
                targetValue = 1000f,
                animationSpec =
                infiniteRepeatable(
                    animation = tween(durationMillis = 1200, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart
                ),
                label = ""
            )

        // The three colors span a 500-pixel band that starts at the offset. At offset 0 the band
        // covers x 0 to 500. With the default clamp tiling, points to its left show the base color
        // and points to its right show the shadow color.
        return Brush.horizontalGradient(
            colors = shimmerColorList,
            startX = translateAnimation.value,
            endX = translateAnimation.value + 500
        )
    }
    else{
       // A fully transparent gradient keeps the return type the same while drawing nothing.
       return Brush.horizontalGradient(
           listOf(Color.Transparent , Color.Transparent)
        )
    }

}
@Preview(
    showBackground = true,
    name = "Shimmer Card",
    apiLevel = Build.VERSION_CODES.P
)
@Composable
fun ShimmerCardPreview(){
    MaterialTheme {
        ShimmerCard()
    }
}
