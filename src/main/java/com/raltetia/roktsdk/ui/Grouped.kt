/*
 * Shows a grouped offer container whose navigation graph comes from the MarketingRoute feature,
 * and pages through offers in steps of the current breakpoint's view count. Grouped reacts to each
 * change of componentState.currentOffer. It either calls moveToNextOffer straight away or, when
 * both the enter and exit animations are fades, first fades the NavHost out and lets the
 * animation's finished listener navigate and fade back in. The remembered currentOfferShown,
 * animationState and firstCompose values link the effect, the alpha animation and navigation.
 * Events from the graph are forwarded to onEventSent, and response-button events are tagged with
 * whether one offer fills a view.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.navigation.compose.NavHost
import com.raltetia.core.ui.UiEvent
import com.raltetia.core.ui.UiEvent.CloseClicked
import com.raltetia.core.ui.UiEvent.NextOfferLoaded
import com.raltetia.core.ui.UiEvent.ResponseButtonSelected
import com.raltetia.roktsdk.di.LocalSdkProvider
import marketing2.MarketingRoute
import app.ui.model2.AnimationType
import app.ui.model2.ContainerPropertiesUiModel
import app.ui.model2.GroupedUiModel
import app.ui.model2.LayoutState
import app.ui.model2.getBreakpointViewCount
import uicomponent.TransitionMode
import uicomponent.getModifier
import uicomponent.updateTransitionData

@Composable
internal fun Grouped(
    uiModel: GroupedUiModel,
    breakpointIndex: Int,
    sdkState: RoktSdkState,
    componentState: LayoutState,
    onEventSent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    val features = LocalSdkProvider.current.features
    val partnerAppConfigMode = LocalSdkProvider.current.partnerInfo.partnerAppConfigMode
    // The feature map is looked up by class, so a missing or differently typed MarketingRoute
    // entry throws while composing.
    val featureOne = features[MarketingRoute::class.java] as? MarketingRoute
        ?: throw IllegalStateException("Unable to find '${MarketingRoute::class.java}' feature.")

    // Clamps the index into the properties list: with 3 properties an index of 5 becomes 2, and
    // null or empty properties give 0. Only offerBreakpoint is clamped; view counts below still
    // use the raw breakpointIndex.
    val offerBreakpoint = if (breakpointIndex < (uiModel.properties?.size ?: 0)) {
        breakpointIndex
    } else {
        // Out-of-bounds scenario e.g. device > breakpoints set
        if (!uiModel.properties.isNullOrEmpty()) {
            (uiModel.properties?.size ?: 0) - 1
        } else {
            0
        }
    }

    // Holds the first offer index of the group currently navigated to. It starts at 0, so a first
    // request for offers 0..viewCount-1 causes no navigation.
    val currentOfferShown = remember { mutableStateOf(0) }
    // Show targets alpha 1f and Hide targets 0f. Switching to Hide is what starts a fade-out.
    var animationState by remember { mutableStateOf(AnimationState.Show) }
    // Stays true until the effect first takes its navigation branch, so the first run never fades.
    val firstCompose = remember { mutableStateOf(true) }

    // The first run navigates straight away with no fade. With the fade type, later changes to
    // currentOffer only start the fade-out, and the finishedListener below loads the next offer.
    // Without it, later changes navigate straight away.
    LaunchedEffect(componentState.currentOffer) {
        // Uses the same test as the modifier chain below, so Hide is only set when an alpha
        // animation exists whose listener will finish the change.
        val isFade = uiModel.transitionUiModel.enterAnimationType == AnimationType.FadeInOutWithTween &&
            uiModel.transitionUiModel.exitAnimationType == AnimationType.FadeInOutWithTween
        // Later offer changes start the fade-out; the next offer is loaded once it has finished.
        if (!firstCompose.value && isFade) {
            animationState = AnimationState.Hide
        } else {
            val viewCount = getBreakpointViewCount(breakpointIndex, uiModel.breakpoints)
            // Rounds down to the start of the group. With viewCount 2 and currentOffer 5, 5 - 5 %
            // 2 = 4, and navigation runs only if 4 is not already shown.
            if (componentState.currentOffer - componentState.currentOffer % viewCount != currentOfferShown.value) {
                moveToNextOffer(
                    currentOffer = componentState.currentOffer,
                    breakpoint = breakpointIndex,
                    uiModel = uiModel,
                    sdkState = sdkState,
                    onEventSent = onEventSent,
                    marketingFeature = featureOne,
                    currentOfferShown = {
                        currentOfferShown.value = it
                    }
                )
            }
            // Only cleared here, so with fades enabled the first run still lands in this branch.
            firstCompose.value = false
        }
    }

    val otherModifier = when (uiModel.transitionUiModel.enterAnimationType) {
        AnimationType.FadeInOutWithTween -> {
            when (uiModel.transitionUiModel.exitAnimationType) {
                AnimationType.FadeInOutWithTween -> {
                    val dissolveTargetState = when (animationState) {
                        AnimationState.Show -> 1f
                        AnimationState.Hide -> 0f
                    }
                    // The tween length follows the direction: exitDuration while hiding and
                    // enterDuration while showing.
                    val hideAlpha by animateFloatAsState(
                        targetValue = dissolveTargetState,// If target is 1f -> Fade-In, 0f-> Fade-Out
                        animationSpec = tween(if (animationState == AnimationState.Hide) uiModel.transitionUiModel.exitDuration else uiModel.transitionUiModel.enterDuration, easing = LinearEasing),
                        label = "",
                        finishedListener = {
                            when (animationState) {
                                // At the end of a fade-out, componentState.currentOffer is read as
                                // it is then. The code navigates without the shown-group check
                                // used in the effect, then sets Show so the new content fades in.
                                // The end of a fade-in does nothing.
                                AnimationState.Hide -> {
                                    moveToNextOffer(
                                        currentOffer = componentState.currentOffer,
                                        breakpoint = breakpointIndex,
                                        uiModel = uiModel,
                                        sdkState = sdkState,
                                        onEventSent = onEventSent,
                                        marketingFeature = featureOne,
                                        currentOfferShown = {
                                            currentOfferShown.value = it
                                        }
                                    )
                                    animationState = AnimationState.Show
                                }
                                else -> {
                                    /**INTENTIONALLY EMPTY**/
                                }
                            }
                        }
                    )

                    // The alpha layer applies to the whole NavHost, so every visible offer fades
                    // together.
                    Modifier.then(
                        Modifier.graphicsLayer(alpha = hideAlpha)
                    )
                }
                else -> Modifier
            }
        }
        else -> Modifier
    }

    var transitionMode by remember { mutableStateOf(TransitionMode.Normal) }
    // Uses the clamped breakpoint; this is null when groupedProperties is missing or shorter than
    // that index.
    val modifierContainerPropertiesState: ContainerPropertiesUiModel? =
        uiModel.groupedProperties?.getOrNull(offerBreakpoint)?.default

    Box(
        modifier = modifier.then(
            getModifier(
                updateTransitionData(
                    transitionMode,
                    modifierContainerPropertiesState,
                    uiModel.transitionProperty,
                    componentState.isDarkModeEnabled,
                    uiModel.transitionDuration
                ),
                componentState.isDarkModeEnabled
            )
        ),
        contentAlignment = uiModel.contentAlignments[offerBreakpoint].default
    ) {
        // Uses the same navController that moveToNextOffer pops and navigates. The graph is given
        // the view count as its offset.
        NavHost(
            navController = sdkState.navController,
            startDestination = featureOne.startDestination,
            modifier = otherModifier,
            route = null as String?,
            builder = {
                with(featureOne) { addEntryToNavGraph(
                    navController = sdkState.navController,
                    features = features,
                    mode = partnerAppConfigMode,
                    offset = getBreakpointViewCount(breakpointIndex, uiModel.breakpoints),
                    onFeatureDone = { isRegistered ->
                        if (isRegistered) {
                            // Closing is requested only when the feature reports isRegistered as
                            // true.
                            onEventSent(CloseClicked)
                        }
                    },
                    onEvent = {
                        when (it) {
                            is ResponseButtonSelected -> {
                                // moveToNextOffer is set true only when the breakpoint shows a
                                // single offer, e.g. a view count of 1, and false for 2 or more.
                                onEventSent(
                                    it.copy(
                                        moveToNextOffer = getBreakpointViewCount(
                                            breakpointIndex,
                                            uiModel.breakpoints
                                        ) == 1
                                    )
                                )
                            }
                            else -> {
                                onEventSent(it)
                            }
                        }
                    }
                ) }
            }
        )
    }

    // Keyed on Unit, so FirstOfferLoaded is sent once per entry into composition and not again
    // when the breakpoint changes.
    LaunchedEffect(Unit, block = {
        onEventSent(
            UiEvent.FirstOfferLoaded(
                getBreakpointViewCount(breakpointIndex, uiModel.breakpoints)
            )
        )
    })
}

/**
 * Shows the group that contains currentOffer. It rebuilds the route from the group's first offer,
 * reports the load, and records that offer so later effect runs can skip redundant navigation.
 */
private fun moveToNextOffer(
    currentOffer: Int,
    breakpoint: Int,
    uiModel: GroupedUiModel,
    sdkState: RoktSdkState,
    onEventSent: (UiEvent) -> Unit,
    marketingFeature: MarketingRoute,
    currentOfferShown: (Int) -> Unit
) {
    val viewCount = getBreakpointViewCount(breakpoint, uiModel.breakpoints)
    // Example: currentOffer 7 with viewCount 3 gives offer 6, and the route and event use 6.
    val offer = currentOffer - currentOffer % viewCount
    // Popping first means the new route replaces the current entry, so the back stack does not
    // grow by one entry per offer change.
    sdkState.navController.popBackStack()
    sdkState.navController.navigate(
        route = marketingFeature.buildRoute(offer),
        navOptions = null
    )
    onEventSent(
        NextOfferLoaded(
            offerId = offer,
            viewableItems = viewCount
        )
    )
    // Must follow navigation so the effect's comparison at the next currentOffer change sees the
    // group now on screen.
    currentOfferShown(offer)
}
