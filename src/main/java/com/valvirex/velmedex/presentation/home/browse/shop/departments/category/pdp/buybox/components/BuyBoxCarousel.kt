/*
 * Draws the product-detail media carousel as a 3:4 box that either shows a sold-out hero image and
 * stops, or stacks a horizontal pager of images and looping videos, an optional dimming sold-out
 * overlay, a favorite toggle and a dot indicator. BuyBoxCarousel owns the pager state and hands
 * each page to ImageItem or VideoItem. VideoItem plays only while its page is the pager's current
 * page and stops otherwise. Taps are not handled here but passed up through onItemClick and
 * onFavoriteClick. BuyBoxIcon and outOfStockOverlayTextStyle are standalone helpers for a circular
 * icon button and a per-brand sold-out text style.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.buybox.components

import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import coil.compose.AsyncImage
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.framework.utils.getSoldOutBrandImage
import com.valvirex.velmedex.framework.utils.isBR
import com.valvirex.velmedex.framework.utils.isGP
import com.valvirex.velmedex.presentation.certona.compose.FavoritesSelected
import com.valvirex.velmedex.presentation.certona.compose.FavoritesUnselected
import com.valvirex.velmedex.presentation.certona.compose.getFavoriteIconAlignment
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.buybox.util.PDPFavorite
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.carousel.CarouselDotIndicator
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.pager.SoldOutProductHero
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.video.PauseIcon
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.video.PlayIcon
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductViewPagerItem
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.video.ProductHorizontalItem
import com.valvirex.velmedex.presentation.utils.compose.Dimen6dp as dimen6dp
import com.valvirex.velmedex.presentation.utils.compose.contentDescription
import com.valvirex.velmedex.presentation.utils.extensions.toSentenceCase
import kotlinx.coroutines.launch

/**
 * Stateless about favorites and selection: isFavorite only picks which heart is drawn, and the
 * caller must flip it after onFavoriteClick for the icon to change.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BuyBoxCarousel(
    media: List<ProductHorizontalItem>,
    pageIndex: Int,
    isFavorite: Boolean,
    brand: Brand,
    isSoldOut: Boolean = false,
    showOverlay: Boolean = false,
    onItemClick: (Int, List<ProductViewPagerItem>) -> Unit = { _, _ -> },
    onFavoriteClick: () -> Unit = { }
) {
    // The pager always has at least one page. Three media items give three pages, while an empty
    // list gives one page on which getOrNull returns null, so that page draws nothing.
    val pageCount = if (media.isNotEmpty()) media.size else 1
    val pagerState = rememberPagerState(pageCount = { pageCount })
    val isVideoPageShown = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    // When a media list that is not equal to the previous one arrives, the pager goes back to the
    // first page. The scroll is launched in the remembered scope rather than the effect's own, so
    // a later media change that cancels this effect does not cancel a scroll already started.
    LaunchedEffect(media) {
        coroutineScope.launch {
            pagerState.scrollToPage(0)
        }
    }

    Column(modifier = Modifier) {
        // aspectRatio is width over height, so a 300dp wide screen gives a 400dp tall box; the
        // pages, overlay and icons below are drawn in this order on top of each other inside it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.75f),
            contentAlignment = Alignment.TopStart
        ) {
            if (isSoldOut) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(0.75f),
                    contentAlignment = Alignment.TopStart
                ) {
                    val soldOutImage = getSoldOutBrandImage(brand)
                    val outOfStockText = stringResource(R.string.text_out_of_stock)
                    // Only brands for which isBR or isGP is true get the out-of-stock text
                    // converted to sentence case; the others show the string resource unchanged.
                    val title = if (isBR(brand) || isGP(brand)) outOfStockText.toSentenceCase() else outOfStockText
                    SoldOutProductHero(
                        soldOutImage,
                        Modifier.fillMaxWidth(),
                        title,
                        0.75f,
                        when (brand) {
                            Brand.BananaRepublic, Brand.Athleta -> 0.8f
                            Brand.GAP -> 0.2857143f
                            Brand.OldNavy -> 0.6666667f
                        }
                    )
                    // A sold-out product shows only the hero image
                    return
                }
            }

            HorizontalPager(
                state = pagerState,
                modifier = Modifier.contentDescription(
                    stringResource(
                        id = R.string.text_pdp_carousel,
                        pageCount
                    )
                )
            ) { page ->
                val mediaItem = media.getOrNull(page)
                // A null item occurs only for the single placeholder page of an empty list, and it
                // leaves the page empty and not clickable.
                if (mediaItem != null) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(0.75f)
                            .clickable {
                                // The click hands over the tapped page index and the whole list
                                // rebuilt as url/isVideo pairs, so the receiver can open the same
                                // media starting at the same page.
                                onItemClick(page, media.map {
                                    ProductViewPagerItem(
                                        it.url,
                                        it.isVideo
                                    )
                                })
                            },
                        contentAlignment = Alignment.TopStart
                    ) {
                        if (mediaItem.isVideo) {
                            VideoItem(
                                media = mediaItem,
                                isCurrentItem = page == pagerState.currentPage,
                            )
                            isVideoPageShown.value = true
                        } else {
                            ImageItem(media = mediaItem)
                            isVideoPageShown.value = false
                        }
                    }
                }
            }

            // Drawn after the pager, so the translucent layer and centred sold-out title sit over
            // the media while the favorite icon, drawn next, stays above it.
            if (showOverlay) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.black_alpha_60_percent)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.text_cdp_sold_out_title).toSentenceCase(),
                        color = Color.White,
                        fontSize = 34.sp,
                        fontFamily = FontFamily(Font(R.font.gap_sans_regular))
                    )
                }
            }

            Box(
                modifier = Modifier
                    .padding(12.dp)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // Read here in composition because the click lambdas below cannot read
                // CompositionLocals themselves.
                val haptic = LocalHapticFeedback.current
                if (isFavorite) {
                    FavoritesSelected(
                        modifier = Modifier
                            .align(getFavoriteIconAlignment())
                            .size(
                                width = PDPFavorite.Dimensions.FAV_ICON_WIDTH,
                                height = PDPFavorite.Dimensions.FAV_ICON_HEIGHT
                            )
                            .clickable {
                                // Both branches give the same haptic pulse before the callback, so
                                // adding and removing a favorite feel the same.
                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                onFavoriteClick()
                            }
                    )
                } else {
                    FavoritesUnselected(
                        modifier = Modifier
                            .align(getFavoriteIconAlignment())
                            .size(
                                width = PDPFavorite.Dimensions.FAV_ICON_WIDTH,
                                height = PDPFavorite.Dimensions.FAV_ICON_HEIGHT
                            )
                            .clickable {
                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                onFavoriteClick()
                            }
                    )
                }
            }

            if (!isSoldOut) {
                Column(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // One dot is built per media item, flagged by whether it is a video, and the
                    // highlighted dot follows the pager's current page.
                    CarouselDotIndicator(
                        pagerState.currentPage,
                        media.map { it.isVideo })
                    Spacer(Modifier.height(dimen6dp))
                }
            }

        }
    }


}

/**
 * Returns a style resource for GAP, OldNavy and Athleta and null for any other brand, so callers
 * must handle the null case.
 */
private fun outOfStockOverlayTextStyle(currentBrand: Brand): Int? {
    return when (currentBrand) {
        Brand.GAP -> R.style.TextAppearance_ProductDetail_SoldOut_GAP
        Brand.OldNavy -> R.style.TextAppearance_ProductDetail_SoldOut_ON
        Brand.Athleta -> R.style.TextAppearance_ProductDetail_SoldOut_AT
        else -> null
    }
}

@Composable
fun ImageItem(media: ProductHorizontalItem) {
    // FillWidth scales the image to the page width, keeping its proportions, and the empty content
    // description gives the image no spoken label of its own.
    AsyncImage(
        model = media.url,
        contentDescription = "",
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.FillWidth
    )
}

@OptIn(UnstableApi::class)
@SuppressLint("OpaqueUnitKey")
@Composable
fun VideoItem(media: ProductHorizontalItem, isCurrentItem: Boolean) {
    val context = LocalContext.current
    val isPlaying = remember { mutableStateOf(true) }
    // Built again whenever the URL changes. The URL is read only at creation, and
    // REPEAT_MODE_ONE loops the single clip for as long as it plays.
    val exoPlayer = remember(media.url) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(media.url))
            prepare()
            repeatMode = Player.REPEAT_MODE_ONE
        }
    }
    DisposableEffect(exoPlayer) {
        onDispose { exoPlayer.release() }
    }
    // stop() returns the player to its idle state, so prepare() is needed again before play() when
    // the page becomes current once more.
    LaunchedEffect(exoPlayer, isCurrentItem) {
        if (isCurrentItem) {
            exoPlayer.prepare()
            exoPlayer.play()
            isPlaying.value = true
        } else {
            exoPlayer.stop()
        }
    }


    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The factory runs once per view and receives the Context, here named playerView. The view
        // is bound to the remembered player so the effect above and the button below control what
        // it shows.
        AndroidView(
            factory = { playerView ->
                PlayerView(playerView).apply {
                    setPlayer(exoPlayer)
                    // Hiding the built-in controls leaves the IconButton as the only play and
                    // pause control.
                    useController = false
                    player?.play()
                }
            },
            update = { view -> view.player = exoPlayer },
            modifier = Modifier.fillMaxSize(),
        )

        // isPlaying starts true to match the autoplay above. Each tap flips it and calls pause or
        // play to match, so the icon shows Pause while the video runs and Play while it is paused.
        IconButton(
            onClick = {
                if (isPlaying.value) {
                    isPlaying.value = false
                    exoPlayer.pause()
                } else {
                    isPlaying.value = true
                    exoPlayer.play()
                }
            }, modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(16.dp)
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
fun BuyBoxIcon(
    iconRes: Int,
    modifier: Modifier,
    iconSize: Modifier,
    onClick: () -> Unit = {}
) {

    // Gives any modifier passed in a white circular background, a 32dp size and a click handler.
    // The iconSize modifier sizes the glyph separately and centres it inside the circle.
    Box(
        modifier = modifier
            .background(Color.White, CircleShape)
            .size(32.dp)
            .clickable { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        // Color.Unspecified leaves the vector's own colours untinted.
        Icon(
            imageVector = ImageVector.vectorResource(iconRes),
            contentDescription = "",
            tint = Color.Unspecified,
            modifier = iconSize.align(Alignment.Center)
        )
    }
}
