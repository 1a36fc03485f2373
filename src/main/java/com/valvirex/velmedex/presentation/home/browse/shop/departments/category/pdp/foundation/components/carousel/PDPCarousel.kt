/*
 * Shows a full-screen carousel of product media. Each ProductViewPagerItem becomes one page of a
 * HorizontalPager: video pages play through an ExoPlayer inside a PlayerView, while image pages
 * are drawn by a ZoomableImageItem overlay placed over the whole screen. The pager's current page
 * drives everything. A LaunchedEffect copies the item at that page into currentItem, and
 * currentItem decides whether the overlay is shown. The overlay's swipe callbacks scroll the
 * pager, and its zoom callbacks hide or show the dot indicator. Two previews render the indicator
 * alone and the full screen with sample items.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.carousel

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.video.PauseIcon
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.video.PlayIcon
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductViewPagerItem
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen25dp as dimen25dp

import kotlinx.coroutines.launch

/**
 * Lays out a top spacer, the header, the pager, a gap and the dots, then stacks the image overlay
 * on top. onClose is called with the page index that was current when the header was last
 * composed. That value stays current because reading pagerState.currentPage makes this composable
 * recompose on every page change.
 */
@Composable
fun FullScreenCarouselScreen(
    modifier: Modifier = Modifier,
    items: List<ProductViewPagerItem>,
    initialPage: Int,
    flag: Boolean,
    onClose: (Int) -> Unit
) {
    // initialPage is used only when the state is first created. pageCount is a lambda that reads
    // items.size each time it runs, so a list of a different length changes the page count without
    // a new state.
    val pagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { items.size },
    )

    val shouldCallImageFun = remember { mutableStateOf<String?>(null) }
    // Holds the item at the current page. It is null until the first effect runs, so no overlay is
    // drawn on the very first frame.
    val currentItem = remember { mutableStateOf<ProductViewPagerItem?>(null) }

    var isDotsVisible by remember { mutableStateOf(true) }
    val scope = rememberCoroutineScope()
    // Reading currentPage here subscribes this composable to page changes. Each change restarts
    // the LaunchedEffect below, which is keyed on this value.
    val currentPage = pagerState.currentPage

    // getOrNull returns null when the index is past the end of items. A null item draws no
    // overlay.
    LaunchedEffect(currentPage) {
        currentItem.value = items.getOrNull(currentPage)
    }

    BoxWithConstraints(
        modifier = modifier.fillMaxSize()
    ) {
        // The sections are sized as fractions of the available height: 6% spacer, 5% header, 75%
        // pager and 3% gap, which leaves 11% for the dots. For example, at 800dp these come to 48,
        // 40, 600 and 24dp.
        val totalHeight = maxHeight

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Spacer(modifier = Modifier.height(totalHeight * 0.06f))
            HeaderBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(totalHeight * 0.05f),
                onClose = { onClose(currentPage) }
            )

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(totalHeight * 0.75f),
                contentAlignment = Alignment.TopStart
            ) {
                 // The pager composes only the pages near the visible one. Each page decides on
                 // its own whether it shows a video.
                 HorizontalPager(
                     modifier = Modifier.fillMaxSize(),
                     state = pagerState,
                 ){ page ->
                     val item = items[page]
                     // A video page plays only when it matches pagerState.currentPage;
                     // neighbouring pages composed ahead of time get false. An image page draws
                     // nothing inside the pager, because its image comes from the overlay further
                     // down.
                     if (item.isVideo) {
                         shouldCallImageFun.value = null
                         VideoItem(item.url, isCurrentItem = pagerState.currentPage == page)
                     } else {
                         shouldCallImageFun.value = item.url
                     }
                  }
            }
            Spacer(modifier = Modifier.height(totalHeight * 0.03f))
            if (isDotsVisible) {
                // Receives the current page and one Boolean per item, in item order, marking which
                // items are videos.
                CarouselDotIndicator(currentPage, items.map { it.isVideo }, active = true)
            }
        }

        // Declared after the Column inside the same BoxWithConstraints, so it is drawn above the
        // header, pager and dots. It appears only when the current item is not a video.
        currentItem.value?.takeIf { !it.isVideo }?.let {

            ZoomableImageItem(
                imageUrl = it.url,
                onSwipeLeft = {
                    if (pagerState.currentPage < items.lastIndex) {
                        // animateScrollToPage is a suspend function, so it is launched in the
                        // scope remembered with this composition. Leaving the composition cancels
                        // the scroll.
                        scope.launch {
                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                        }
                    }
                },
                onSwipeRight = {
                    if (pagerState.currentPage > 0) {
                        scope.launch {
                            pagerState.animateScrollToPage(pagerState.currentPage - 1)
                        }
                    }
                },
                onHideDots = {
                    isDotsVisible =
                        false
                },
                onShowDots = {
                    isDotsVisible =
                        true
                },
            )
        }
    }
}

/**
 * The outer Box takes the caller's size. The close icon sits at the centre-end with 16dp end
 * padding, and only the inner Box around the icon reacts to clicks.
 */
@Composable
fun HeaderBar(
    modifier: Modifier = Modifier,
    onClose: () -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {

        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = dimen16dp)
                .clickable { onClose() },
            contentAlignment = Alignment.TopStart
        ) {
            IconCloseButton(
                modifier = Modifier.size(dimen25dp)
            )
        }
    }
}

/**
 * Draws the close drawable tinted black at whatever size the modifier sets. The icon handles no
 * clicks itself; clicks are taken by the Box in HeaderBar.
 */
@Composable
fun IconCloseButton(
    modifier: Modifier = Modifier,
) {
    Icon(
        painter = painterResource(id = R.drawable.ic_close_carousel),
        contentDescription = "Icon",
        modifier = modifier,
        tint = Color.Black,
    )
}

/**
 * Plays one looping video URL, limited to API 26 and above by the annotation. isCurrentItem starts
 * and stops playback, and a corner button toggles pause and play.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun VideoItem(url: String, isCurrentItem: Boolean) {
    val context = LocalContext.current
    // Starts false and becomes true when the page becomes current. After that, the button flips
    // it.
    var isPlaying by remember { mutableStateOf(false) }

    // The player is built once for this composition slot and kept across recompositions. A later
    // change of url does not replace its media item.
    val player = remember {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(url))
            prepare()
            // REPEAT_MODE_ONE makes the video restart when it reaches its end.
            repeatMode = Player.REPEAT_MODE_ONE
        }
    }

    // The player is released when this page leaves the composition.
    DisposableEffect(player) {
        onDispose { player.release() }
    }

    // Runs again each time isCurrentItem changes. stop() returns the player to its idle state,
    // which is why prepare() is called again before play() when the page becomes current again.
    LaunchedEffect(isCurrentItem) {
        if (isCurrentItem) {
            player.prepare()
            player.play()
            isPlaying = true
        } else {
            player.stop()
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The factory runs once, when the view is created. It attaches the remembered player and
        // turns off the built-in controls, because playback is driven by isCurrentItem and the
        // button below.
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { ctx ->
                PlayerView(ctx).apply {
                    this.player = player
                    useController = false
                    this.player?.play()
                }
            },
        )
        // Each tap flips isPlaying and calls pause() or play() to match. The icon then shows the
        // pause symbol while the video plays and the play symbol while it is paused.
        IconButton(
            onClick = {
                if (isPlaying) {
                    isPlaying = false
                    player.pause()
                } else {
                    isPlaying = true
                    player.play()
                }
            },
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(dimen16dp)
        ) {
            if (isPlaying) {
                PauseIcon()
            } else {
                PlayIcon()
            }
        }
    }
}

/**
 * Previews only the dot indicator, using 25 items that mix image and video flags.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Preview(showBackground = true)
@Composable
fun ExampleScreen() {
    val items = listOf(
        ProductViewPagerItem("https://example.com/image1.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/video1.mp4", isVideo = true),
        ProductViewPagerItem("https://example.com/video1.mp4", isVideo = true),
        ProductViewPagerItem("https://example.com/video1.mp4", isVideo = true),
        ProductViewPagerItem("https://example.com/image2.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/image2.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/image2.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/image2.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/image2.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/image2.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/image2.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/image2.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/image2.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/image2.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/image2.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/image2.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/image2.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/image2.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/image2.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/image2.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/image2.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/image2.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/image2.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/image2.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/video2.mp4", isVideo = true),
    )

    // Page 10 is marked as selected, and the list supplies the 25 video flags.
    CarouselDotIndicator(10, items.map { it.isVideo }, active = true)
}

/**
 * Previews the whole carousel screen with the same 25 sample items and an empty close callback.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Preview(showBackground = true)
@Composable
fun ExampleScreenFull() {
    val items = listOf(
        ProductViewPagerItem("https://example.com/image1.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/video1.mp4", isVideo = true),
        ProductViewPagerItem("https://example.com/video1.mp4", isVideo = true),
        ProductViewPagerItem("https://example.com/video1.mp4", isVideo = true),
        ProductViewPagerItem("https://example.com/image2.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/image2.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/image2.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/image2.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/image2.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/image2.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/image2.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/image2.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/image2.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/image2.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/image2.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/image2.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/image2.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/image2.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/image2.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/image2.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/image2.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/image2.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/image2.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/image2.jpg", isVideo = false),
        ProductViewPagerItem("https://example.com/video2.mp4", isVideo = true),
        )
    // Page 0 is an image, so the screen opens with the ZoomableImageItem overlay drawn.
    FullScreenCarouselScreen(items = items, initialPage = 0, flag = false, onClose = {})
}
