/*
 * Renders the overlay screen from a successful view state, forwards screen events to the view
 * model, and sends PlayVideo when the screen is first composed.
 */
package com.raltetia.roktsdk.ui.overlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavHostController
import com.raltetia.roktsdk.RoktSdkContract
import com.raltetia.roktsdk.ui.RoktViewModel
import app.ui.model2.OverlayUiModel

@Composable
internal fun OverlayContent(
    model: RoktSdkContract.SdkViewState,
    navController: NavHostController,
    viewModel: RoktViewModel,
) {
    // Keyed on Unit, so PlayVideo is sent once when this enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        playVideoEvent(viewModel)
    }

    // The cast is redone only when the ui model's hash code changes. The caller checks the type
    // before composing this.
    val overlayModel = remember(model.uiModel.hashCode()) { model.uiModel as OverlayUiModel }
    OverlayScreen(
        uiModel = overlayModel,
        componentState = model.componentState,
        onEventSent = eventForwarder(viewModel),
        navController = navController,
        modifier = Modifier.semantics(properties = SemanticsHidden),
    )
}
