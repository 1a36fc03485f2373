/*
 * Shows a product's media in a horizontal pager, with one page per image or video, and draws a
 * back button, a favorite button, an optional sold-out overlay and a thin page-position bar over
 * or below it. BuyBoxCarousel owns the pager state and sends each page to ImageItem, VideoItem or
 * an inflated placeholder view. It also reports taps and button presses through the callbacks it
 * is given. VideoItem plays only while its page is the current one, and it releases its player
 * when it leaves composition.
 */
package app.buybox

import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import coil.compose.AsyncImage
import com.valvirex.velmedex.framework.utils.Brand
import app.productcarousel.ProductHorizontalItem
import com.valvirex.velmedex.databinding.PlaceHolderProductDetailImageBinding
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductViewPagerItem
import com.valvirex.mobile.bananarepublic.R
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BuyBoxCarousel(
    media: List<ProductHorizontalItem>,
    scrollToIndex: Int,
    isFavorite: Boolean,
    brand: Brand,
    @DrawableRes placeholderRes: Int,
    showPlaceholder: Boolean = false,
    isSoldOut: Boolean = false,
    isCompactTop: Boolean = false,
    onMediaClick: (Int, List<ProductViewPagerItem>) -> Unit = { _, _ -> },
    onBackClick: () -> Unit = {},
    onFavoriteClick: () -> Unit = {},
) {
    // At least one page is always kept, so an empty media list still gives a one-page pager, and
    // 1f / totalItems never divides by zero.
    val totalItems = if (media.isNotEmpty()) media.size else 1
    val pagerState = rememberPagerState(pageCount = { totalItems })
    // Despite its name, this is the indicator's horizontal offset as a fraction of the bar width,
    // animated as the page changes; with 4 items on page 2 the target is 0.25 * 2 = 0.5.
    val indicatorWidth by animateFloatAsState(
        targetValue = (1f / totalItems) * pagerState.currentPage
    )
    val coroutineScope = rememberCoroutineScope()
    // This runs again each time scrollToIndex changes and jumps to that page without animation.
    // The scroll is launched in the composition's scope rather than in the effect's own scope.
    LaunchedEffect(scrollToIndex) {
        coroutineScope.launch {
            pagerState.scrollToPage(scrollToIndex)
        }
    }
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(.75f)
        ) {
            HorizontalPager(
                state = pagerState
            ) {
                // getOrNull leaves a page blank when media is empty, which is the case behind the
                // one fallback page.
                val buyBoxItem = media.getOrNull(it)
                buyBoxItem?.let { buyBoxItem ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(.75f)
                            .clickable {
                                // Here `it` is the pager's page index, which is sent with the
                                // whole list converted to url/isVideo pairs so the receiver can
                                // open the same media at that position.
                                onMediaClick(
                                    it,
                                    media.map { image ->
                                        ProductViewPagerItem(
                                            image.url,
                                            image.isVideo
                                        )
                                    })
                            },
                        contentAlignment = Alignment.TopStart
                    ) {
                        // When the placeholder is shown it replaces the content of every page, but
                        // the page still responds to clicks.
                        if (showPlaceholder) {
                            // The factory runs only when the view is created, so placeholderRes is
                            // read at that point. Passing a non-null onReset lets Compose reuse
                            // this view for other pages.
                            AndroidView(
                                modifier = Modifier
                                    .fillMaxSize(),
                                factory = { context ->
                                    PlaceHolderProductDetailImageBinding.inflate(LayoutInflater.from(context))
                                        .apply {
                                            imgBrand.setImageDrawable(
                                                ContextCompat.getDrawable(
                                                    context,
                                                    placeholderRes
                                                )
                                            )
                                        }.root
                                },
                                onReset = { }
                            )
                        } else {
                            if (buyBoxItem.isVideo) {
                                // Only the page that matches currentPage is marked as selected, so
                                // a video on a page next to it stays stopped while it is off
                                // screen.
                                VideoItem(buyBoxItem, it == pagerState.currentPage)
                            } else {
                                ImageItem(buyBoxItem)
                            }
                        }
                    }
                }
            }
            // The overlay comes after the pager in this Box, so it is drawn over the media. The
            // icon layer comes after it and stays on top.
            if (isSoldOut) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color(0x80000000)),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(R.string.text_cdp_sold_out_title).uppercase(),
                        color = Color.White,
                        fontSize = if (brand == Brand.Athleta) 18.sp else 16.sp,
                        style = MaterialTheme.typography.labelLarge
                    )
                }
            }
            // This layer holds both buttons. The back button is pinned top-start and the favorite
            // button bottom-end, inside 12 dp padding, except that the top padding is 36 dp unless
            // isCompactTop is set.
            Box(
                modifier = Modifier
                    .padding(
                        start = 12.dp,
                        top = if (isCompactTop) {
                            12.dp
                        } else {
                            36.dp
                        },
                        end = 12.dp,
                        bottom = 12.dp
                    )
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                BuyBoxIcon(
                    iconRes = R.drawable.ic_buy_box_image_back_icon,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .alpha(.5f),
                    iconSize = Modifier.size(8.dp, 13.dp), onBackClick
                )
                // A favorited item gets a drawable chosen by brand, and an item that is not
                // favorited uses one drawable for every brand.
                BuyBoxIcon(
                    iconRes = if (isFavorite) {
                        if (brand == Brand.Athleta) R.drawable.ic_buy_box_favourite_on_at else R.drawable.ic_buy_box_favourite_on_gap
                    } else {
                        R.drawable.ic_account_favorites
                    },
                    Modifier
                        .align(Alignment.BottomEnd)
                        .alpha(.6f),
                    Modifier.size(14.dp, 13.dp),
                    onFavoriteClick
                )
            }
        }
        // BoxWithConstraints supplies maxWidth, so the offset fraction becomes dp. With 4 items on
        // page 2 and a bar 360 dp wide, the segment is 90 dp wide and sits at 180 dp.
        BoxWithConstraints(
            modifier = Modifier
                .height(2.dp)
                .fillMaxWidth()
        ) {
            // Page indicator that slides along the bar as the current page changes
            Box(
                modifier = Modifier
                    .offset(
                        x = indicatorWidth * maxWidth,
                        y = 0.dp
                    )
                    .background(Color.Black)
                    .fillMaxHeight()
                    .fillMaxWidth(1f / totalItems)
            )
        }
    }
}

/**
 * Draws a 32 dp white circle with a centered icon and runs onClick when it is tapped. The caller's
 * modifier comes first, so its alignment and alpha apply to the whole button. iconSize sets only
 * the glyph's size, and Color.Unspecified keeps the drawable's own colors.
 */
@Composable
fun BuyBoxIcon(
    @DrawableRes iconRes: Int,
    modifier: Modifier,
    iconSize: Modifier,
    onClick: () -> Unit = {}
) {
    Box(
        modifier = modifier
            .background(
                Color.White,
                CircleShape
            )
            .size(32.dp)
            .clickable {
                onClick.invoke()
            },
    ) {
        Icon(
            modifier = iconSize
                .align(Alignment.Center),
            imageVector = ImageVector.vectorResource(id = iconRes),
            tint = Color.Unspecified,
            contentDescription = "",
        )
    }
}

/**
 * Loads the image from its URL so that it fills the page. ContentScale.Fit keeps the whole image
 * visible and scales it down so it fits, even if space is left around it.
 */
@Composable
fun ImageItem(media: ProductHorizontalItem) {
    AsyncImage(
        modifier = Modifier.fillMaxSize(),
        model = media.url,
        contentDescription = "",
        contentScale = ContentScale.Fit
    )
}

@Composable
fun VideoItem(media: ProductHorizontalItem, isSelected: Boolean) {
    val context = LocalContext.current
    // Built again whenever the URL changes, prepared at once and set to loop the single clip.
    val exoPlayer = remember(media.url) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(media.url))
            prepare()
            repeatMode = Player.REPEAT_MODE_ONE
        }
    }
    // The player is released when this item leaves composition. A new URL gives a new key, so the
    // old player is released when it is replaced.
    DisposableEffect(exoPlayer) {
        onDispose { exoPlayer.release() }
    }
    // This runs again whenever selection changes. stop() puts the player in its idle state, so
    // prepare() is called again before play() when the page becomes current.
    LaunchedEffect(exoPlayer, isSelected) {
        if (isSelected) {
            exoPlayer.prepare()
            exoPlayer.play()
        } else {
            exoPlayer.stop()
        }
    }
    // The factory attaches the player once and hides the playback controls. update attaches the
    // player again when a new URL has produced a new instance.
    AndroidView(
        factory = {
            PlayerView(it).apply {
                player = exoPlayer
                useController = false
                player?.play()
            }
        },
        update = { view -> view.player = exoPlayer },
        modifier = Modifier.fillMaxSize()
    )
}
