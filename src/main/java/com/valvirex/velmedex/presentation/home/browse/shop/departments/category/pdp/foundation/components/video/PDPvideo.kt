/*
 * Shows one video slide of a product image pager. VideoItem embeds an Android VideoPlayerView in
 * Compose and covers it with a spinner until the player reports it is prepared. It also puts a
 * play/pause toggle in the bottom-end corner. Player callbacks arrive on the main thread and write
 * into remembered Compose state, which recomposes the spinner and the toggle glyph. The toggle
 * flips its own isPlaying flag and calls start or pause on the view saved when it was created.
 * PlayIcon and PauseIcon draw the glyphs on a Canvas, with every point given as a fraction of the
 * canvas size.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.video

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.libraries.videoplayer.ui.MediaPlayerWrapper
import com.valvirex.velmedex.libraries.videoplayer.ui.VideoPlayerView
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductViewPagerItem

private val iconSizePlayPause = 24.dp
private val paddingButtonIcon = 16.dp
/**
 * Shared by both glyphs so the triangle and the pause bars match.
 */
private val colorPlayPause = Color(0xFF090909)

/**
 * A tap anywhere except the toggle sends the slide index and the whole list to onItemClick. Player
 * errors go unchanged to onVideoError. onViewCreated receives the view only when the factory
 * builds it.
 */
@Composable
fun VideoItem(
    index: Int,
    urlZoomList: List<ProductViewPagerItem>,
    onItemClick: (Int, List<ProductViewPagerItem>) -> Unit,
    onVideoError: (Int, Int, String, MediaPlayerWrapper.State) -> Unit,
    onViewCreated: (VideoPlayerView) -> Unit = {}
) {
    // Starts true, so the spinner shows before the first frame is ready.
    val isLoading = remember { mutableStateOf(true) }
    val isPlaying = remember { mutableStateOf(false) }
    // Null until the factory runs; the toggle's ?. calls do nothing before then.
    val videoView = remember { mutableStateOf<VideoPlayerView?>(null) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable { onItemClick(index, urlZoomList) }
    ) {
        // The factory runs once per view instance, so only one listener is attached to it.
        AndroidView(
            factory = { context ->
                VideoPlayerView(context).apply {
                    id = R.id.vid_player
                    videoView.value = this
                    onViewCreated(this)
                    addMediaPlayerListener(object :
                        MediaPlayerWrapper.MainThreadMediaPlayerListener {
                        override fun onVideoPreparedMainThread() {
                            isLoading.value = false
                            // Marks playback as running, so the toggle shows the pause glyph.
                            isPlaying.value = true
                        }

                        override fun onVideoCompletionMainThread() {
                            isPlaying.value = false
                        }

                        override fun onErrorMainThread(
                            what: Int,
                            extra: Int,
                            url: String,
                            state: MediaPlayerWrapper.State
                        ) {
                            onVideoError(what, extra, url, state)
                        }

                        override fun onVideoStoppedMainThread() {
                            // Brings the spinner back but leaves isPlaying unchanged.
                            isLoading.value = true
                        }

                        override fun onVideoSizeChangedMainThread(width: Int, height: Int) {
                        }

                        override fun onBufferingUpdateMainThread(percent: Int) {
                        }

                    })
                }
            },
            modifier = Modifier.fillMaxSize()
        )

        // Drawn after the AndroidView in the same Box, so it sits on top of the video.
        if (isLoading.value) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }

        // Declared last so it is drawn above the player and the spinner. Its own click handles the
        // tap, so a tap on it does not reach onItemClick.
        IconButton(
            onClick = {
                if (isPlaying.value) {
                    isPlaying.value = false
                    videoView.value?.pause()
                } else {
                    isPlaying.value = true
                    videoView.value?.start()
                }
            },
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(paddingButtonIcon)
        ) {
            if (isPlaying.value) {
                PauseIcon()
            } else {
                PlayIcon()
            }
        }
    }
}

@Composable
fun PlayIcon(modifier: Modifier = Modifier.size(iconSizePlayPause)) {
    Canvas(
        modifier = modifier
    ) {
        val width = size.width
        val height = size.height

        // Draw the white circle
        val radiusCircle = width / 2
        drawCircle(
            color = Color.White,
            radius = radiusCircle,
            center = Offset(radiusCircle, height / 2)
        )

        // Draw the dark play icon (triangle)
        val path = Path().apply {
            // On a 48 px canvas the points are (15,36), (15,12) and (35.4,24), which gives a
            // right-pointing triangle inside the circle.
            moveTo(width * 0.3125f, height * 0.75f) // Bottom-left point
            lineTo(width * 0.3125f, height * 0.25f)  // Top-left point
            lineTo(width * 0.7375f, height * 0.5f) // Right middle point
            close()
        }
        drawPath(path, color = colorPlayPause)
    }
}

@Composable
fun PauseIcon(modifier: Modifier = Modifier.size(iconSizePlayPause)) {
    Canvas(
        modifier = modifier
    ) {
        val width = size.width
        val height = size.height

        // Draw the white circle
        val radiusCircle = width / 2
        drawCircle(
            color = Color.White,
            radius = radiusCircle,
            center = Offset(radiusCircle, height / 2)
        )

        // Draw the dark pause icon (two rectangles)
        val rectWidth = width * 0.104166667f
        val rectHeight = height * 0.5f
        val rectTop = height * 0.25f
        drawRect(
            color = colorPlayPause,
            topLeft = Offset(width * 0.33333333f, rectTop),
            size = Size(rectWidth, rectHeight),
        )
        drawRect(
            color = colorPlayPause,
            topLeft = Offset(width * 0.5625f, rectTop),
            size = Size(rectWidth, rectHeight),
        )
    }
}
