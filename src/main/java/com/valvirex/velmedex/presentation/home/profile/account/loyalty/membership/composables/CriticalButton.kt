/*
 * Draws a themed action button whose label gives way to a Lottie spinner while loading and to a
 * one-shot confirmation animation on success. When that animation finishes, it calls back to the
 * caller. The caller drives it through state: Init shows the text and forwards clicks, Loading
 * loops the spinner, and Success plays the confirmation once and then fires onSuccessCompleted.
 * Colors, fonts, weight, letter spacing, height and corner radius all come from LocalCustomTheme,
 * so each brand's theme restyles the button without changes here.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.compose.BrandPreviewProvider
import com.valvirex.velmedex.presentation.utils.compose.BrandsPreview
import com.valvirex.velmedex.presentation.utils.compose.Dimen48dp as dimen48dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen6dp as dimen6dp
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile.memberPerksColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.profile.accountLoyaltyBorderRadius
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.dimensions.profile.common.commonProfileDimensions
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.memberPerks.memberPerksFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.spacing.profile.common.commonProfileSpacing
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.memberPerksFontWeights

/**
 * Plays the success composition a single pass, so its progress climbs from 0 to 1 once and then
 * rests at the end.
 */
private const val ANIMATION_ITERATIONS = 1
/**
 * Progress is compared to this value with exact equality, and the animated progress ends at
 * exactly 1 when its last iteration completes.
 */
private const val ANIMATION_PROGRESS_COMPLETED = 1f

@Composable
fun CriticalButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    dp: Dp? = null,
    state: CriticalButtonState = CriticalButtonState.Init,
    enabled: Boolean = true,
    shape: RoundedCornerShape = RoundedCornerShape(
        LocalCustomTheme.current.accountLoyaltyBorderRadius.criticalButtonRadius
    ),
    onSuccessCompleted :() -> Unit = {},
) {
    val memberPerksColors = LocalCustomTheme.current.memberPerksColors
    val memberPerksFontFamilies = LocalCustomTheme.current.memberPerksFontFamilies
    val memberPerksFontWeights = LocalCustomTheme.current.memberPerksFontWeights
    val commonProfileSpacing = LocalCustomTheme.current.commonProfileSpacing
    val commonProfileDimensions = LocalCustomTheme.current.commonProfileDimensions
    val typography = MaterialTheme.typography
    val family = memberPerksFontFamilies.criticalButtonFontFamily
    val weight = memberPerksFontWeights.criticalButtonWeight
    val spacing = commonProfileSpacing.criticalButtonCopySpacing

    // Both compositions are requested up front from raw resources, whatever the state, so
    // switching to Loading or Success does not start a fresh load; each value stays null until
    // parsing finishes.
    val spinnerComposition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.spinner_white))
    val successComposition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.spinner_confirmation))

    // Progress advances only while state is Success, so it stays at 0 through Init and Loading.
    val progressAnimation = animateLottieCompositionAsState(
        composition = successComposition.value,
        isPlaying = state == CriticalButtonState.Success,
        iterations = ANIMATION_ITERATIONS,
    )

    // Notifies once the success animation has played to the end.
    LaunchedEffect(progressAnimation.progress) {
        // snapshotFlow emits each new progress reading; for example, readings 0.4, 0.9 and 1.0
        // trigger the callback only on 1.0.
        snapshotFlow { progressAnimation.progress }.collect { progress ->
            if (progress == ANIMATION_PROGRESS_COMPLETED) {
                onSuccessCompleted()
            }
        }
    }

    // Disabled buttons take the theme's disabled container and text colors, and enabled ones use
    // the critical background with white content.
    val computedButtonColors = when (enabled) {
        true -> ButtonDefaults.buttonColors(
            containerColor = memberPerksColors.backgroundCriticalButton,
            contentColor = Color.White,
        )
        else -> ButtonDefaults.buttonColors(
            containerColor = memberPerksColors.backgroundCriticalButtonDisable,
            contentColor = memberPerksColors.textCriticalButtonDisable,
        )
    }

    // enabled is not tied to state, so the button stays clickable during Loading and Success; only
    // the guard inside onClick stops repeat submissions.
    Button(
        onClick = {
            // Clicks are ignored while loading or showing success.
            if (state == CriticalButtonState.Init) {
                onClick()
            }
        },
        modifier = modifier
            .height(commonProfileDimensions.criticalButtonHeight),
        enabled = enabled,
        shape = shape,
        colors = computedButtonColors,
        contentPadding = PaddingValues(horizontal = dimen48dp),
    ) {
        // Centers the label and the animation on top of each other, so the animation takes the
        // label's place.
        Box(contentAlignment = Alignment.Center) {
            // Alpha 0 hides the text but keeps it measured, so the button keeps its size while an
            // animation is shown. The text color follows enabled, not state.
            Text(
                text = text,
                modifier = Modifier.alpha(if (state == CriticalButtonState.Init) 1f else 0f),
                style = typography.titleMedium.copy(
                    color = when {
                        enabled -> Color.White
                        else -> memberPerksColors.textCriticalButtonDisable
                    },
                    fontWeight = weight,
                    fontFamily = family,
                    letterSpacing = spacing,
                ),
            )

            when (state) {
                CriticalButtonState.Loading -> {
                    // Loops until state changes. When dp is given it fixes the animation size;
                    // otherwise only the vertical padding bounds it inside the button.
                    LottieAnimation(
                        composition = spinnerComposition.value,
                        iterations = LottieConstants.IterateForever,
                        modifier = Modifier
                            .then(dp?.let { Modifier.size(it) } ?: Modifier)
                            .padding(vertical = dimen6dp)
                    )
                }

                CriticalButtonState.Success -> {
                    // Frames come from the same progress that triggers onSuccessCompleted, so the
                    // callback fires on the frame where the drawn animation ends.
                    LottieAnimation(
                        composition = successComposition.value,
                        progress = { progressAnimation.progress },
                        modifier = Modifier
                            .then(dp?.let { Modifier.size(it) } ?: Modifier)
                            .padding(vertical = dimen6dp)
                    )
                }

                // Only the text is drawn in this state.
                CriticalButtonState.Init -> {}
            }
        }
    }
}

@Preview(
    name = "PREVIEW CRITICAL BUTTON",
    showBackground = true,
)
@Composable
fun CriticalButtonPreview(
    @PreviewParameter(BrandPreviewProvider::class) brand: Brand,
) = BrandsPreview(brand) {
    // Shows the Init state for every brand supplied by BrandPreviewProvider, with a no-op click.
    CriticalButton(text = "THIS IS A CRITICAL BUTTON", modifier = Modifier.size(300.dp), onClick = {})
}
