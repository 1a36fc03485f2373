/*
 * Shows one product image that can be zoomed by double-tap or pinch, panned within limits, and
 * used to page the carousel by dragging past its edge. Gesture handlers write the shared state
 * (scale, offset, zoomMode), and the layout reads it back through animations: the mode sets the
 * box height and top padding, while scale and offset drive a graphics layer on the image. The
 * measured container size and the loaded image's intrinsic size together bound the pan offset.
 * Resetting this state happens in three places: a new URL, the third double-tap, and the header's
 * lambda.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.carousel

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateOffsetAsState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlin.math.abs
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceIn

/**
 * [ZoomableImageItem] provides a zoomable, pannable image with three zoom levels:
 *
 * 1. **Normal** – Default scale (`scale = 1.0f`) for regular browsing.
 * 2. **Partial** – Slight zoom (`scale = partialScale`) for inspecting details. Hides carousel dots.
 * 3. **Full** – Full-screen zoom (`scale = doubleTapScale`) with a header for exiting.
 *
 * ## Features
 * - Double-tap to switch between Normal → Partial → Full.
 * - Pinch-to-zoom and pan gestures.
 * - Tracks container and image size to clamp the pan offset.
 * - Exposes callbacks to hide/show dots when toggling zoom modes.
 *
 * ## Parameters
 * @param imageUrl Image URL.
 * @param contentDescription Optional description for accessibility.
 * @param doubleTapScale Zoom factor applied in the Full mode.
 * @param partialScale Zoom factor applied in the Partial mode.
 * @param maxScale Maximum zoom scale allowed via pinch gestures.
 * @param minScale Minimum zoom scale allowed via pinch gestures.
 * @param onSwipeLeft Invoked when the user swipes left at the right edge.
 * @param onSwipeRight Invoked when the user swipes right at the left edge.
 * @param onHideDots Invoked when the carousel dots should be hidden.
 * @param onShowDots Invoked when the carousel dots should be shown.
 */
@Composable
fun ZoomableImageItem(
    imageUrl: String,
    contentDescription: String? = null,
    doubleTapScale: Float = 2f,
    partialScale: Float = 1.3f,
    maxScale: Float = 6f,
    minScale: Float = 1f,
    onSwipeLeft: (() -> Unit)? = null,
    onSwipeRight: (() -> Unit)? = null,
    onHideDots: (() -> Unit)? = null,
    onShowDots: (() -> Unit)? = null,
) {
    // Target zoom factor; the image draws an animated copy of it, so gestures read and update this
    // value, not the one on screen.
    var scale by remember { mutableStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    // Stays IntSize.Zero until first measured, and pan clamping is skipped until both this and
    // imageSize are known.
    var containerSize by remember { mutableStateOf(IntSize.Zero) }
    var imageSize by remember { mutableStateOf(IntSize.Zero) }
    var zoomMode by remember { mutableStateOf(ZoomMode.NORMAL) }
    // Set once a drag has paged the carousel, and cleared when the next gesture presses down.
    var swipeHandled by remember { mutableStateOf(false) }

    // Runs on first composition and again whenever the URL changes, so a new image never inherits
    // the previous zoom or pan.
    LaunchedEffect(imageUrl) {
        scale = 1f
        zoomMode = ZoomMode.NORMAL
        offset = Offset.Zero
    }

    // Keyed on the target scale, so the dots callbacks fire on every change, including once at
    // start with 1f, which calls onShowDots.
    LaunchedEffect(scale) {
        if (scale >= partialScale) onHideDots?.invoke() else onShowDots?.invoke()
    }

    BoxWithConstraints(Modifier.fillMaxSize().zIndex(2f)) {
        // For example, with maxHeight 800dp the header is 40dp, the top padding 48dp, and the
        // non-full box is 680dp.
        val headerHeight = maxHeight * 0.05f
        val topPadding = maxHeight * 0.06f

        val targetHeight = when (zoomMode) {
            ZoomMode.NORMAL, ZoomMode.PARTIAL -> maxHeight * 0.85f
            ZoomMode.FULL -> maxHeight
        }
        val animatedHeight by animateDpAsState(targetHeight)

        val targetPadding = when (zoomMode) {
            ZoomMode.NORMAL, ZoomMode.PARTIAL -> topPadding + headerHeight
            ZoomMode.FULL -> 0.dp
        }
        val animatedTopPadding by animateDpAsState(targetPadding)

        val animatedScale by animateFloatAsState(scale)
        val animatedOffset by animateOffsetAsState(offset)

        // Height is applied before padding, so in NORMAL and PARTIAL the 88dp padding from the
        // 800dp example comes out of the 680dp box; onSizeChanged sits after padding and so
        // measures only the inner area.
        Box(
            modifier = Modifier
                .height(animatedHeight)
                .padding(top = animatedTopPadding)
                .fillMaxWidth()
                .pointerInput(Unit) {
                    // Keyed on Unit, but it reads zoomMode through state, so each tap sees the
                    // current mode. Taps cycle NORMAL to PARTIAL (1.3f) to FULL (2f) and back to
                    // NORMAL (1f), and always recentre.
                    detectTapGestures(
                        onPress = { swipeHandled = false },
                        onDoubleTap = {
                            zoomMode = when (zoomMode) {
                                ZoomMode.NORMAL -> ZoomMode.PARTIAL
                                ZoomMode.PARTIAL -> ZoomMode.FULL
                                ZoomMode.FULL -> ZoomMode.NORMAL
                            }
                            scale = when (zoomMode) {
                                ZoomMode.NORMAL -> 1f
                                ZoomMode.PARTIAL -> partialScale
                                ZoomMode.FULL -> doubleTapScale
                            }
                            offset = Offset.Zero
                        }
                    )
                }
                .pointerInput(Unit) {
                    // Keyed on Unit so a pinch is not restarted; the lambda reads scale, mode and
                    // sizes through state, so each event sees the current values.
                    detectTransformGestures { _, pan, zoom, _ ->
                        // Make zoom more pronounced - amplify zoom changes, ignore tiny ones
                        val zoomFactor = if (abs(zoom - 1f) > 0.05f) {
                            // For example, a pinch step of 1.1 becomes 1.98 and a step of 0.9
                            // becomes 0.54, while a step of 1.03 is treated as 1.
                            val amplifiedZoom = if (zoom > 1f) 1.8f else 0.6f
                            amplifiedZoom * zoom
                        } else 1f

                        // Clamped to the pinch range, so from scale 1 a 1.1 step gives 1.98, which
                        // is above partialScale and moves the mode to FULL.
                        val newScale = (scale * zoomFactor).coerceIn(minScale, maxScale)

                        // Switch zoom modes based on the new scale relative to partialScale
                        if (newScale > partialScale && zoomMode != ZoomMode.FULL) {
                            // Pinch moves only between PARTIAL and FULL and keeps the pinched
                            // scale, not doubleTapScale; pinching down to minScale leaves the mode
                            // PARTIAL.
                            zoomMode = ZoomMode.FULL
                        } else if (newScale <= partialScale && zoomMode == ZoomMode.FULL) {
                            zoomMode = ZoomMode.PARTIAL
                        }

                        scale = newScale

                        // Until both sizes are known, pinch still changes scale, but the offset is
                        // left unchanged and no swipe callbacks fire.
                        if (containerSize != IntSize.Zero && imageSize != IntSize.Zero) {
                            val imageRatio = imageSize.width / imageSize.height.toFloat()
                            val containerRatio = containerSize.width / containerSize.height.toFloat()

                            val baseWidth: Float
                            val baseHeight: Float

                            // Mirrors ContentScale.Fit. For example, an 800x600 image in a
                            // 1000x2000 container has ratio 1.33 against 0.5, so it fits at
                            // 1000x750.
                            if (imageRatio > containerRatio) {
                                baseWidth = containerSize.width.toFloat()
                                baseHeight = containerSize.width / imageRatio
                            } else {
                                baseHeight = containerSize.height.toFloat()
                                baseWidth = containerSize.height * imageRatio
                            }

                            val scaledWidth = baseWidth * scale
                            val scaledHeight = baseHeight * scale

                            // Continuing the example, at scale 2 the image is 2000x1500, so
                            // maxOffsetX is 500 and maxOffsetY is 0, which locks vertical pan.
                            val maxOffsetX = ((scaledWidth - containerSize.width) / 2f).coerceAtLeast(0f)
                            val maxOffsetY = ((scaledHeight - containerSize.height) / 2f).coerceAtLeast(0f)

                            val requestedOffset = (offset.x + pan.x)
                            val clampedX = requestedOffset.coerceIn(-maxOffsetX, maxOffsetX)
                            val clampedY = (offset.y + pan.y).coerceIn(-maxOffsetY, maxOffsetY)

                            // Edges are tested on the offset before this event's pan, with a 5px
                            // tolerance. When maxOffsetX is 0, as at scale 1 in the example,
                            // offset 0 counts as both edges.
                            val isAtLeftEdge = offset.x <= -maxOffsetX + 5f
                            val isAtRightEdge = offset.x >= maxOffsetX - 5f

                            when {
                                // A drag of more than 15px outward while already at an edge pages
                                // the carousel once per gesture; the clamped offset is still
                                // stored below.
                                swipeHandled -> Unit
                                isAtLeftEdge && pan.x < -15f -> {
                                    swipeHandled = true
                                    onSwipeLeft?.invoke()
                                }
                                isAtRightEdge && pan.x > 15f -> {
                                    swipeHandled = true
                                    onSwipeRight?.invoke()
                                }
                            }

                            offset = Offset(clampedX, clampedY)
                        }
                    }
                }
                .onSizeChanged { containerSize = it },
            contentAlignment = Alignment.TopStart
        ) {
            AsyncImage(
                model = imageUrl,
                contentDescription = contentDescription,
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        // Translation and scale only change drawing, not layout, so the gesture
                        // area keeps the container's bounds.
                        translationX = animatedOffset.x
                        translationY = animatedOffset.y
                        scaleX = animatedScale
                        scaleY = animatedScale
                        // Scaling from the centre matches the symmetric ±maxOffset bounds computed
                        // in the transform handler.
                        transformOrigin = TransformOrigin(0.5f, 0.5f)
                    }
                    .align(Alignment.Center),
                contentScale = ContentScale.Fit,
                onSuccess = { state ->
                    imageSize = IntSize(
                        width = state.result.drawable.intrinsicWidth,
                        height = state.result.drawable.intrinsicHeight
                    )
                }
            )
        }

        // The header is drawn only in PARTIAL and FULL, and zIndex 3f places it above the image
        // box.
        if (zoomMode != ZoomMode.NORMAL) {
            HeaderBar(
                modifier = Modifier
                    .zIndex(3f)
                    .fillMaxWidth()
                    .padding(top = topPadding)
                    .height(headerHeight)
            ) {
                // Resets the same three values as a new URL does, and the scale change then
                // triggers onShowDots through the scale effect.
                zoomMode = ZoomMode.NORMAL
                offset = Offset.Zero
                scale = 1f
            }
        }
    }
}
