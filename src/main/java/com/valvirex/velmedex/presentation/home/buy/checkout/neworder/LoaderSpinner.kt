/*
 * Draws a full-screen overlay with a looping Lottie loader that takes taps meant for the content
 * below and tells screen readers that loading is under way. The animation resource and its size
 * are read once from theme attributes, remembered, and passed to the Lottie composition loader.
 * Callers show or hide it only through visible.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder

import android.util.TypedValue
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.zIndex
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.valvirex.velmedex.R

const val TAG_LOADER_SPINNER = "loaderSpinner"

@Composable
fun LoaderSpinner(
    visible: Boolean,
    clickable: Boolean = true
) {
     // Returning before any remember call drops the remembered values while the loader is hidden,
     // so they are read from the theme again when it reappears.
     if (!visible) return
     val context = LocalContext.current
     val density = LocalDensity.current
     // Loader animation and its width come from the current theme attributes
     val loaderResId = remember {
         val value = TypedValue()
         context.theme.resolveAttribute(R.attr.loaderResource, value, true)
         value.resourceId
     }
     val loaderWidth: Dp = remember {
         val value = TypedValue()
         context.theme.resolveAttribute(R.attr.loaderWidth, value, true)
         with(density) {
             // The dimension is turned into whole pixels with the display metrics, then back to dp
             // through density. For example, 48dp at density 2 becomes 96px and then 48dp.
             TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics).toDp()
         }
     }
     val loaderComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(loaderResId))

     val talkbackText = stringResource(R.string.text_accessibility_loading)

     // Filling the screen with a high zIndex and an always-enabled no-op click makes the overlay
     // take taps. The clickable flag only decides whether a press indication is drawn.
     Box(
         modifier = Modifier
             .fillMaxSize()
             .focusable()
             .zIndex(999f)
             .clickable(
                 interactionSource = remember { MutableInteractionSource() },
                 indication = if (clickable) LocalIndication.current else null,
                 enabled = true,
                 onClick = {}
             )
             .semantics(mergeDescendants = false) {
                 // A polite live region lets screen readers announce the loading text after their
                 // current speech ends.
                 liveRegion = LiveRegionMode.Polite
                 contentDescription = talkbackText
             },
         contentAlignment = Alignment.TopStart
     ) {
         // Size sets both width and height to the theme width, and the animation loops for as long
         // as the loader is shown.
         LottieAnimation(
             composition = loaderComposition,
             modifier = Modifier
                 .size(loaderWidth)
                 .align(Alignment.Center)
                 .testTag(TAG_LOADER_SPINNER),
             iterations = LottieConstants.IterateForever
         )
     }
}

@Preview
@Composable
fun LoaderSpinnerVisiblePreview() {
    LoaderSpinner(visible = true, clickable = false)
}

@Preview
@Composable
fun LoaderSpinnerInvisiblePreview() {
    LoaderSpinner(visible = false, clickable = false)
}
