/*
 * Builds the onboarding header texts and a wrapper that fades its content in once and then reports
 * completion. TitleOnboarding stacks TextDescriptionOnboarding and TextTitleOnboarding in one Box.
 * The title style is read from theme attributes through onboardingTitleTextStyle. AnimatedFadeIn
 * keeps its own visibility flag, which a coroutine started on first composition switches on before
 * it calls the caller's callback.
 */
package com.valvirex.velmedex.presentation.splash.onboarding

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valvirex.velmedex.presentation.utils.compose.getColorFromAttr
import com.valvirex.velmedex.presentation.utils.compose.getDimensionFromAttr
import com.valvirex.velmedex.presentation.utils.compose.getFontFamilyFromAttr
import com.valvirex.velmedex.presentation.utils.compose.getFontSizeFromAttr
import com.valvirex.mobile.bananarepublic.R
import kotlinx.coroutines.delay

private const val PADDING_16 = 16
/**
 * Milliseconds AnimatedFadeIn waits after first composition before making its content visible.
 */
private const val START_ANIMATION_DELAY = 50L

/**
 * A composable lambda, so the theme attribute and resource lookups run inside composition each
 * time it is invoked.
 */
internal val onboardingTitleTextStyle: @Composable () -> TextStyle = {
    TextStyle(
        color = getColorFromAttr(R.attr.onboardingTitleTextColor),
        fontSize = getFontSizeFromAttr(R.attr.onboardingTitleTextSize),
        fontWeight = FontWeight(integerResource(id = R.integer.onboarding_title_font_weight)),
        fontFamily = getFontFamilyFromAttr(R.attr.onboardingTitleFont),
        letterSpacing = getFontSizeFromAttr(R.attr.onboardingLineSpacingExtra),
        lineHeight = getFontSizeFromAttr(R.attr.onboardingTitleLineHeigth)
    )
}

@Composable
fun AnimatedFadeIn(
    timeAnimation: Int = 600,
    onAnimationEnd: () -> Unit,
    content: @Composable () -> Unit
) {
    // Starts false so AnimatedVisibility sees a false-to-true change and plays the enter fade;
    // remember keeps the flag across recompositions.
    var showAnimation by remember { mutableStateOf(false) }
    // Keyed on Unit, so it runs once per entry into composition; if the composable leaves first,
    // the coroutine is cancelled and onAnimationEnd never runs.
    LaunchedEffect(Unit) {
        delay(START_ANIMATION_DELAY)
        showAnimation = true
        // This is called once the fade of timeAnimation ms has had time to finish.
        delay(timeAnimation.toLong())
        // With the default 600 ms, this fires about 50 + 600 = 650 ms after first composition.
        onAnimationEnd()
    }
    AnimatedVisibility(
        visible = showAnimation,
        enter = fadeIn(animationSpec = tween(timeAnimation)),
        exit = fadeOut()
    ) {
        content()
    }
}

@Composable
@Preview
fun PreviewTitleOnboarding() {
    val text = "member exclusives"
    // The preview passes the title already uppercased; TitleOnboarding does not change case
    // itself.
    TitleOnboarding(text.uppercase(), "Sign in or join for", modifier = Modifier.background(Color.White))
}

@Composable
@Preview
fun PreviewTextDescriptionOnboarding() {
    TextDescriptionOnboarding("Sign in or join for", modifier = Modifier.background(Color.White))
}

@Composable
@Preview
fun PreviewTextTitleOnboarding() {
    val text = "member exclusives"
    TextTitleOnboarding(text, modifier = Modifier.background(Color.White))
}

@Composable
fun TextDescriptionOnboarding(
    textDescription: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = textDescription,
        modifier = modifier.wrapContentWidth(),
        color = getColorFromAttr(R.attr.onboardingTitleTextColor),
        fontSize = getFontSizeFromAttr(R.attr.onboardingSmallSizeForAT),
        fontFamily = getFontFamilyFromAttr(R.attr.onboardingLightFontBR))
}

@Composable
fun TextTitleOnboarding(
    title: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = title,
        modifier = modifier.wrapContentWidth()
            .padding(top = getDimensionFromAttr(R.attr.onboardingPaddingTopTitle)),
        style = onboardingTitleTextStyle()
    )
}

@Composable
fun TitleOnboarding(title:String, description: String, modifier: Modifier = Modifier) {
    // Both texts start at the top-start corner; the title is pushed down by its own top padding.
    Box(
        modifier = modifier.fillMaxWidth().padding(horizontal = PADDING_16.dp)
    ) {
        // The caller's modifier applies only to the Box; both children get their default Modifier.
        TextDescriptionOnboarding(description)
        // Composed after the description, so where the two overlap, the title is drawn on top.
        TextTitleOnboarding(title)
    }
}
