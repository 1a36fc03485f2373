/*
 * Shows offers one at a time in a focusable Box that hosts a NavHost, whose graph is filled by the
 * MarketingRoute feature. Whenever componentState.currentOffer changes, onNextOffer pops the back
 * stack, navigates to that offer's route, reports NextOfferLoaded and records the offer in
 * currentOfferShown. When both enter and exit animations are FadeInOutWithTween, navigation waits
 * for a linear fade-out to finish, and then the state flips back to Show to fade the new offer in.
 * Events from the feature's screens go to onEventSent, and response selections are marked to move
 * to the next offer.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.navigation.compose.NavHost
import com.raltetia.core.ui.UiEvent
import com.raltetia.roktsdk.di.LocalSdkProvider
import marketing2.MarketingRoute
import uicomponent.TransitionMode
import uicomponent.getModifier
import uicomponent.updateTransitionData
import app.ui.model2.AnimationType
import app.ui.model2.LayoutState
import app.ui.model2.OneByOneUiModel

/**
 * Filled with the 1-based offer position and the total, e.g. currentOffer 1 and totalOffer 5 give
 * "Offer 2 of 5".
 */
private const val ACCESSIBILITY_READOUT_TEXT = "Offer %d of %d"

@Composable
internal fun OneByOne(
    uiModel: OneByOneUiModel,
    breakpointIndex: Int,
    sdkState: RoktSdkState,
    componentState: LayoutState,
    onEventSent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    val features = LocalSdkProvider.current.features
    val partnerAppConfigMode =
        LocalSdkProvider.current.partnerInfo.partnerAppConfigMode
    // Throws IllegalStateException when features has no entry for MarketingRoute or the entry is
    // of another type.
    val featureOne =
        features[MarketingRoute::class.java] as? MarketingRoute
            ?: error("Unable to find '${MarketingRoute::class.java}' feature.")

    // Clamp the breakpoint index to the available properties
    val indexToUse = if (breakpointIndex <= (uiModel.properties?.size ?: 0) - 1) {
        // Example: with 3 properties, index 1 stays 1, index 4 becomes 2, and null or empty
        // properties give 0.
        breakpointIndex
    } else if (!uiModel.properties.isNullOrEmpty()) {
        (uiModel.properties?.size ?: 0) - 1
    } else {
        0
    }

    // rememberSaveable keeps this across recreation, so the first-composition branch can skip
    // navigating to an offer that is already on screen.
    val currentOfferShown = rememberSaveable { mutableStateOf(0) }

    // Only the tween-fade path reads this: Show targets alpha 1 and Hide targets alpha 0.
    var animationState by remember { mutableStateOf(AnimationState.Show) }
    // A plain remember, so unlike currentOfferShown it is true again after recreation.
    val firstCompose = remember { mutableStateOf(true) }

    val focusRequester = remember { FocusRequester() }

    // On the first composition only catch up with the offer shown before; later changes start the hide animation,
    // or navigate at once when the layout has no tween fade
    LaunchedEffect(componentState.currentOffer) {
        // The effect restarts on every currentOffer change, cancelling any previous run.
        if (!firstCompose.value) {
            if (uiModel.transitionUiModel.enterAnimationType == AnimationType.FadeInOutWithTween &&
                uiModel.transitionUiModel.exitAnimationType == AnimationType.FadeInOutWithTween
            ) {
                // With the tween fade, navigation waits until the fade-out reaches zero alpha, so the
                // old offer never visibly swaps mid-fade.
                animationState = AnimationState.Hide
            } else {
                onNextOffer(sdkState, featureOne, componentState, onEventSent, currentOfferShown)
            }
            // Moves focus to the Box, whose semantics carry the updated offer readout.
            focusRequester.requestFocus()
        } else {
            if (componentState.currentOffer != currentOfferShown.value) {
                onNextOffer(sdkState, featureOne, componentState, onEventSent, currentOfferShown)
            }
            // Cleared only after the catch-up, so every later change goes to the animated or
            // direct branch.
            firstCompose.value = false
        }
    }

    val animationType = uiModel.transitionUiModel.enterAnimationType
    val fallbackType = uiModel.transitionUiModel.exitAnimationType

    val animationModifier = if (
        animationType == AnimationType.FadeInOutWithTween &&
        fallbackType == AnimationType.FadeInOutWithTween
    ) {
        // On this path onNextOffer runs after the first composition once alpha reaches 0 while
        // hiding; it navigates, then sets Show so the new offer fades back in.
        val hideAlpha by animateFloatAsState(
            targetValue = if (animationState == AnimationState.Show) 1f else 0f,
            animationSpec = tween(
                durationMillis = if (animationState == AnimationState.Hide) uiModel.transitionUiModel.exitDuration else uiModel.transitionUiModel.enterDuration,
                easing = LinearEasing
            ),
            finishedListener = { _ ->
                if (animationState == AnimationState.Hide) {
                    // This listener also fires when the fade-in ends at 1f, but only a finished
                    // Hide navigates.
                    onNextOffer(
                        sdkState,
                        featureOne,
                        componentState,
                        onEventSent,
                        currentOfferShown
                    )
                    // Switching to Show retargets alpha to 1 and the duration to enterDuration, so
                    // the newly navigated offer fades in.
                    animationState = AnimationState.Show
                }
            },
            label = ""
        )
        Modifier.then(
            Modifier.graphicsLayer(
                alpha = hideAlpha
            )
        )
    } else {
        // Without the tween fade the NavHost gets no alpha layer, and offer swaps happen at once.
        Modifier
    }

    var transitionMode by remember { mutableStateOf(TransitionMode.Normal) }
    // getOrNull gives null when indexToUse is past the end of oneByOneProperties, because the
    // index was clamped against properties instead.
    val properties = uiModel.oneByOneProperties?.getOrNull(indexToUse)?.default
    val transitionData =
        updateTransitionData(
            transitionMode,
            properties,
            uiModel.transitionProperty,
            componentState.isDarkModeEnabled,
            uiModel.transitionDuration
        )

    Box(
        modifier =
        modifier
            .then(
                getModifier(
                    transitionData,
                    componentState.isDarkModeEnabled,
                )
            ).semantics {
                // Read from componentState, so during a fade-out the readout already names the new
                // offer while the old one is still visible.
                contentDescription =
                    String.format(
                        ACCESSIBILITY_READOUT_TEXT, componentState.currentOffer + 1,
                        componentState.totalOffer
                    )
            }
            .focusRequester(focusRequester)
            .focusable(),
        contentAlignment = uiModel.contentAlignments.getOrNull(indexToUse)?.default ?: Alignment.TopStart
    ) {
        // The NavHost starts at featureOne.startDestination, and offer routes are pushed later by
        // onNextOffer.
        NavHost(
            sdkState.navController,
            featureOne.startDestination,
            modifier = animationModifier
        ) {
            with(featureOne) { addSimpleEntryToNavGraph(
                sdkState.navController,
                features,
                partnerAppConfigMode,
                {
                    // The first callback gets a Boolean: true sends CloseClicked and false is
                    // ignored.
                    if (it) {
                        onEventSent(UiEvent.CloseClicked)
                    }
                },
                { event ->
                    when (event) {
                        // A response always moves on to the next offer
                        is UiEvent.ResponseButtonSelected ->
                            onEventSent(
                                event.copy(
                                    moveToNextOffer = true
                                )
                            )

                        else -> onEventSent(event)
                    }
                }
            ) }
        }
    }
    // Keyed on Unit, so it runs once while OneByOne stays in composition and always sends the
    // fixed value 1.
    LaunchedEffect(Unit) {
        onEventSent(UiEvent.FirstOfferLoaded(1))
    }
}

/**
 * Popping before navigating replaces the current destination, so the back stack does not grow with
 * each offer. currentOfferShown is set last, after the event is sent.
 */
private fun onNextOffer(
    sdkState: RoktSdkState,
    featureOne: MarketingRoute,
    componentState: LayoutState,
    onEventSent: (UiEvent) -> Unit,
    currentOfferShown: MutableState<Int>
) {
    sdkState.navController.popBackStack()
    sdkState.navController.navigate(
        featureOne.buildRoute(componentState.currentOffer)
    )
    // Sends the same currentOffer index that was used to build the route.
    onEventSent(UiEvent.NextOfferLoaded(componentState.currentOffer))
    currentOfferShown.value = componentState.currentOffer
}
