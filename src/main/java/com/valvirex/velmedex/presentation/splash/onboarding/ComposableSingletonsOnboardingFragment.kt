/*
 * Stores two composable lambdas as top-level values: one draws the brand logo inside an
 * AnimatedVisibilityScope, and the other hosts it in AnimatedVisibility driven by a remembered
 * flag that only goes from true to false.
 */
package com.valvirex.velmedex.presentation.splash.onboarding

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.painterResource
import com.valvirex.mobile.bananarepublic.R
import kotlinx.coroutines.delay

internal val onboardingBrandLogo: @Composable AnimatedVisibilityScope.() -> Unit = {
  Image(
    painter = painterResource(id = R.drawable.onboarding_brand_logo),
    contentDescription = null,
  )
}

internal val onboardingBrandLogoFadeOut: @Composable () -> Unit = {
  var visible by remember { mutableStateOf(true) }
  // The logo starts visible and begins fading out shortly after the first composition.
  LaunchedEffect(Unit) {
    // Keyed on Unit, so this runs once each time the lambda enters composition; the logo is fully
    // gone about 50 + 2000 = 2050 ms after it appears.
    delay(50L)
    visible = false
  }
  AnimatedVisibility(
    visible = visible,
    exit = fadeOut(
      animationSpec = tween(2000),
    ),
    content = onboardingBrandLogo,
  )
}
