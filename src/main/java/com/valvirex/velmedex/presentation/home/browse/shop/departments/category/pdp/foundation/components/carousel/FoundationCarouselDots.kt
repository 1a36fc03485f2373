/*
 * Draws a row of carousel page indicators in which each entry is a round dot or, for video pages,
 * a play triangle. CarouselDotIndicator takes the selected position and a flag list where true
 * marks a video page. When there are more than ten entries, it uses carouselStateByPosition to
 * show a ten-item window and shrinks the edge dots of that window. SimpleDot and VideoDot paint
 * each entry through drawBehind, using the selected and active flags and an animated size.
 * Whenever the position changes, the selected dot is drawn unselected for a short moment, which
 * makes it blink.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.carousel

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

import com.valvirex.velmedex.presentation.utils.compose.Dimen1dp as dimen1dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen2dp as dimen2dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen6dp as dimen6dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen10dp as dimen10dp

import kotlinx.coroutines.delay

/**
 * Sets how long, in milliseconds, the selected dot stays drawn as unselected after the position
 * changes.
 */
val DELAY_IN_MILLISECONDS = 100L
private const val TWO: Int = 2
/**
 * Sets the radius of the black centre of a selected inactive dot as a fraction of the dot's half
 * width.
 */
private const val SelectedInnerCircleScale = 0.75f
/**
 * Scales up selected dots, and also sets the bottom edge of the enlarged selected video triangle
 * at 1.125 times its height.
 */
private const val SelectedScale = 1.125f

@Composable
fun SimpleDot(selected: Boolean = false, active: Boolean = false, size: Dp = dimen8dp) {
    // An unselected dot uses scale 1, so its drawing is left unchanged.
    val selectedScale = if (selected) SelectedScale else 1f

    Box(
        modifier = Modifier.size(size)
            .shadow(dimen4dp, CircleShape, false)
            .drawBehind {
                val center = this.center
                val canvas = drawContext.canvas

                val originalSize = drawContext.size

                // Saves the canvas so that the scale below affects only this dot's circles; the
                // finally block undoes it even if drawing throws.
                canvas.save()

                try {
                    // Grows all three circles about the centre, so a selected dot is drawn 12.5%
                    // larger than its layout box without changing layout.
                    drawContext.transform.scale(
                        scaleX = selectedScale,
                        scaleY = selectedScale,
                        pivot = center,
                    )

                    drawCircle(
                        color = if (active) {
                            Color.Gray
                        } else {
                            Color.LightGray
                        },
                        radius = this.size.width / TWO,
                        style = Stroke(width = dimen2dp.toPx()),
                    )

                    // Fills the ring 1dp inside its edge: white when inactive, and otherwise black
                    // if selected or gray if not.
                    drawCircle(
                        color = if (active.not()) {
                            Color.White
                        } else {
                            if (selected) {
                                Color.Black
                            } else {
                                Color.Gray
                            }
                        },
                        radius = (this.size.width / TWO) - dimen1dp.toPx(),
                    )

                    // Only an inactive selected dot gets a black centre, so it shows as a black
                    // dot inside a white ring.
                    if (selected && active.not()) {
                        drawCircle(
                            color = Color.Black,
                            radius = (this.size.width / TWO) * SelectedInnerCircleScale,
                        )
                    }
                } finally {
                    // Restores the transform from the save above, and also resets the draw size in
                    // case it was changed.
                    canvas.restore()
                    drawContext.size = originalSize
                }
            },
    )
}

@Composable
fun VideoDot(selected: Boolean = false, active: Boolean = false, size: Dp = dimen8dp) {
    Box(
        modifier = Modifier.size(size).drawBehind {
            // When inactive, the triangle is white. When active, it is black if selected and gray
            // if not.
            if (active.not()) {
                if (selected.not()) {
                    val path = Path().apply {
                        // Draws a triangle from the left edge at one eighth of the width to the
                        // middle of the right edge, so it points right.
                        moveTo(this@drawBehind.size.width / 8, 0f)
                        lineTo(this@drawBehind.size.width, this@drawBehind.size.height / 2)
                        lineTo(this@drawBehind.size.width / 8, this@drawBehind.size.height)
                        close()
                    }

                    drawPath(path, color = Color.White)
                } else {
                    // Play icon
                    val playPath = Path().apply {
                        moveTo(
                            this@drawBehind.size.width / 16,
                            -(this@drawBehind.size.height / 8),
                        )
                        lineTo(
                            x = this@drawBehind.size.width * 1.0625f,
                            y = this@drawBehind.size.height / 2,
                        )
                        lineTo(
                            this@drawBehind.size.width / 16,
                            this@drawBehind.size.height * SelectedScale,
                        )
                        close()
                    }

                    drawPath(playPath, Color.White)

                    // Draws a smaller triangle inside the white one, so the selected inactive play
                    // icon looks black with a white outline.
                    val maskedPlayPath = Path().apply {
                        moveTo(this@drawBehind.size.width * 0.1875f, this@drawBehind.size.height * 0.125f)
                        lineTo(
                            this@drawBehind.size.width * 0.8125f,
                            this@drawBehind.size.height / 2,
                        )
                        lineTo(
                            this@drawBehind.size.width * 0.1875f,
                            this@drawBehind.size.height * 0.875f,
                        )
                        close()
                    }

                    drawPath(maskedPlayPath, Color.Black)
                }
            } else {
                val path = Path().apply {
                    moveTo(this@drawBehind.size.width / 8, 0f)
                    lineTo(this@drawBehind.size.width, this@drawBehind.size.height / 2)
                    lineTo(this@drawBehind.size.width / 8, this@drawBehind.size.height)
                    close()
                }

                drawPath(path, if (selected) Color.Black else Color.Gray)
            }
        },
    )
}

@Composable
fun CarouselDotIndicator(position: Int = 0, dots: List<Boolean> = listOf(), active: Boolean = false) {
    // Lists of up to ten dots are shown in full. Longer lists pick a ten-item window based on the
    // position.
    val state = if (dots.size <= 10) CarouselDotState.NONE else carouselStateByPosition(position, dots.lastIndex)

    val dotList = when (state) {
        CarouselDotState.START -> {
            dots.take(10)
        }

        CarouselDotState.MIDDLE -> {
            // Takes ten items from position-4 through position+5. carouselStateByPosition ensures
            // that position-4 ≥ 1 and position+5 ≤ lastIndex.
            dots.slice((position - 4)..(position + 5))
        }

        CarouselDotState.END -> {
            dots.takeLast(10)
        }

        CarouselDotState.NONE -> {
            dots
        }
    }

    // Maps the position into the shortened list. In END, with 15 dots (lastIndex 14) and position
    // 11, takeLast covers indices 5..14, so 9-(14-11) gives 6, which is original index 11.
    val syncSelectedIndexToShortenedList = when (state) {
        CarouselDotState.START, CarouselDotState.NONE -> position
        CarouselDotState.MIDDLE -> 4
        CarouselDotState.END -> 9 - (dots.lastIndex - position)
    }

    // Kept across recompositions so the blink toggle survives. Starts true, so the first frame
    // shows the selection.
    val shouldAnimate = remember {
        mutableStateOf(true)
    }

    // Restarts on every position change and shows the selected dot as unselected for
    // DELAY_IN_MILLISECONDS to make it blink. An older run is cancelled if the position changes
    // again.
    LaunchedEffect(position) {
        shouldAnimate.value = false
        delay(DELAY_IN_MILLISECONDS)
        shouldAnimate.value = true
    }

    Row(
        modifier = Modifier.padding(dimen10dp),
        horizontalArrangement = Arrangement.spacedBy(dimen8dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Dots at the edges of the window shrink to 6dp and then 4dp on any side where more dots
        // are hidden. NONE keeps all dots at 8dp.
        repeat(dotList.size) { index ->
            val dimensionToScale = when (state) {
                CarouselDotState.START -> {
                    when {
                        index < 8 -> dimen8dp
                        index == 8 -> dimen6dp
                        else -> dimen4dp
                    }
                }

                CarouselDotState.MIDDLE -> {
                    when (index) {
                        in 2..7 -> {
                            dimen8dp
                        }

                        else -> {
                            when (index) {
                                1, 8 -> dimen6dp
                                else -> dimen4dp
                            }
                        }
                    }
                }

                CarouselDotState.END -> {
                    when {
                        index > 1 -> dimen8dp
                        index == 1 -> dimen6dp
                        else -> dimen4dp
                    }
                }

                CarouselDotState.NONE -> {
                    dimen8dp
                }
            }

            // Animates between sizes, so dots grow or shrink smoothly when the window slides or
            // the state changes.
            val dotSize = animateDpAsState(dimensionToScale)
            // Only the dot at the mapped index is drawn as selected, and only while the blink flag
            // is set.
            val shouldBlinkSelectedDot = index == syncSelectedIndexToShortenedList && shouldAnimate.value

            // A true flag draws a video triangle, and a false flag draws a round dot.
            if (dotList[index]) {
                VideoDot(
                    selected = shouldBlinkSelectedDot,
                    active = active,
                    size = dotSize.value,
                )
            } else {
                SimpleDot(
                    selected = shouldBlinkSelectedDot,
                    active = active,
                    size = dotSize.value,
                )
            }
        }
    }
}

/**
 * Because START is checked first, positions 0 to 4 are always START. END then applies once
 * position+5 reaches maxPosition; for example, with maxPosition 14, positions 9 and above are
 * END.
 */
fun carouselStateByPosition(position: Int, maxPosition: Int): CarouselDotState = when {
    position <= 4 -> CarouselDotState.START
    position + 5 >= maxPosition -> CarouselDotState.END
    else -> CarouselDotState.MIDDLE
}
