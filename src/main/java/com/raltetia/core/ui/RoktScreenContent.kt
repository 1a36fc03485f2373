/*
 * Renders a placement from the view model's successful state and turns layout and touch signals
 * into view-model events. After the first layout it posts a reload request once. After the first
 * tap it posts a loading-started event once. When the bounding-box flag is on, it checks the host
 * view one second after composition and may post up to three warnings. Every outgoing event goes
 * through viewModel.setEvent, including the events the placement itself raises.
 */
package com.raltetia.core.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.navigation.NavHostController
import com.raltetia.core.ui.BaseViewState
import com.raltetia.core.ui.BoundingBoxWarningType
import com.raltetia.core.ui.UiEvent
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktSdkContract.SdkViewState
import com.raltetia.roktsdk.ui.RoktViewModel
import com.raltetia.roktsdk.ui.views.isEffectivelyVisible
import com.raltetia.roktsdk.ui.views.isLayoutMisSized
import com.raltetia.roktsdk.ui.views.isViewCutOff
import kotlinx.coroutines.delay

/**
 * Composable function that defines the content displayed on the RoktScreen.
 * This function sets up the UI layout for the placements based on the provided UI model.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun RoktScreenContent(
    navController: NavHostController,
    viewState: State<BaseViewState<SdkViewState>>,
    viewModel: RoktViewModel,
    closePlacement: MutableState<Boolean>
) {
    // Callers must compose this only while the state is Success; any other state makes the cast
    // throw.
    val state = (viewState.value as BaseViewState.Success<SdkViewState>).data
    // Keyed on the hash code, so a new uiModel instance with the same hash keeps the remembered
    // one and does not rebuild the layout schema.
    val uiModel = remember(state.uiModel.hashCode()) { state.uiModel }
    // Starts false and only ever becomes true, so the loading-started effect below is entered
    // once.
    val isInteracted = remember { mutableStateOf(false) }

    // Keyed on Unit, so observation starts once when this enters composition and is cancelled when
    // it leaves.
    LaunchedEffect(Unit) {
        observeViewModelEvents(viewModel = viewModel)
    }

    val view = LocalView.current

    // The three checks are independent, so one view can raise more than one warning, for example
    // both cut-off and mis-sized.
    if (Rokt.roktImplementation.appProvider.roktSdkConfig.isEnabled("mobile-sdk-use-bounding-box")) {
        // Perform evaluation once, one second after the content is shown
        LaunchedEffect(Unit) {
            // If the content leaves composition within this second, the effect is cancelled and no
            // check runs.
            delay(1000L)
            if (view.isViewCutOff()) {
                viewModel.setEvent(UiEvent.BoundingBoxWarning(type = BoundingBoxWarningType.LAYOUT_CUTOFF))
            }
            if (!view.isEffectivelyVisible()) {
                viewModel.setEvent(UiEvent.BoundingBoxWarning(type = BoundingBoxWarningType.LAYOUT_HIDDEN))
            }
            if (view.isLayoutMisSized()) {
                viewModel.setEvent(UiEvent.BoundingBoxWarning(type = BoundingBoxWarningType.LAYOUT_MISSIZED))
            }
        }
    }

    // Set by the first layout pass; later passes write the same true value, so the reload effect
    // is not restarted.
    val isInteractive = remember { mutableStateOf(false) }
    val layoutModifier = Modifier
        .pointerInput(Unit) {
            // Every intercepted tap sets the flag, but only the first changes state.
            interceptTap {
                isInteracted.value = true
            }
        }.semantics {
            // Turning this off stops test tags from being exposed as resource IDs for this
            // subtree.
            testTagsAsResourceId = false
        }.onGloballyPositioned {
            isInteractive.value = true
        }

    // Render the Placement
    RoktPlacement(
        layoutSchema = uiModel,
        componentState = state.componentState,
        closePlacement = closePlacement.value,
        navController = navController,
        modifier = layoutModifier,
        onUiEvent = { event ->
            viewModel.setEvent(event)
        }
    )

    // Once the layout has been positioned, the event is sent a single time.
    if (isInteractive.value) {
        // The effect stays in composition while the flag stays true, so ReloadRequested is sent
        // only once per composition.
        LaunchedEffect(Unit) {
            viewModel.setEvent(UiEvent.ReloadRequested)
        }
    }

    // Once the user has tapped the layout, the event is sent a single time.
    if (isInteracted.value) {
        LaunchedEffect(Unit) {
            viewModel.setEvent(UiEvent.LoadingStarted)
        }
    }
}
