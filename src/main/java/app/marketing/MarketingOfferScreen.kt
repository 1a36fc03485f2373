/*
 * Renders a marketing offer from its view model and passes the offer's effects on to the host.
 * Each time dark mode changes, it asks the view model to load the saved layout. A separate
 * collector turns a dismissal into onFeatureDone(true) and turns URL or response choices into
 * UiEvents sent to onEvent. Once the state is Success, it works out the window size and breakpoint
 * from the activity and draws the layout. Component events and visibility changes go back into the
 * view model.
 */
package app.marketing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.android.helpers.findActivity
import app.ui.model2.componentVisibilityChange
import com.raltetia.core.models.PartnerAppConfigMode
import com.raltetia.core.ui.BaseViewState
import com.raltetia.core.ui.UiEvent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import uicomponent.RenderComponent
import ui.compose.calculateCurrentBreakpoint
import ui.compose.calculateWindowSize
import ui.compose.isSystemInDarkMode

@Composable
fun MarketingOfferScreen(
    viewModel: MarketingOfferViewModel,
    partnerAppConfigMode: PartnerAppConfigMode?,
    onFeatureDone: (Boolean) -> Unit,
    onEvent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    val isDarkMode = isSystemInDarkMode(partnerAppConfigMode?.colorMode)
    // Keyed on isDarkMode, so switching theme cancels and restarts this effect, which reloads the
    // layout for the new mode.
    LaunchedEffect(isDarkMode) {
        viewModel.setEvent(UiEvent.LoadSavedLayout(isDarkMode))
    }
    // Collection lasts as long as this composition and restarts only if the effect flow instance
    // itself changes.
    LaunchedEffect(viewModel.effect) {
        viewModel.effect.onEach {
            when (it) {
                is MarketingOfferAction.Dismissed -> onFeatureDone(true)
                is MarketingOfferAction.UrlSelected -> onEvent(
                    UiEvent.UrlSelection(it.url, it.linkTarget)
                )
                is MarketingOfferAction.ResponseSelected -> onEvent(
                    UiEvent.ResponseButtonSelected(
                        it.responseOption, it.linkTarget
                    )
                )
            }
        }.collect()
    }
    // Only the Success state renders, and every other state draws nothing.
    when (val state = viewModel.viewState.collectAsStateWithLifecycle().value) {
        is BaseViewState.Success -> state.data.also { marketingOffer ->
            marketingOffer.componentState.also { componentState ->
                val activity = LocalContext.current.findActivity()
                // The window size and the breakpoint both come from the activity found through the
                // current context, and both feed rememberMarketingOfferState, whose
                // breakpointIndex goes to RenderComponent.
                val windowSizeClass = activity.calculateWindowSize()
                val activity1 = LocalContext.current.findActivity()
                val currentBreakpoint =
                    activity1.calculateCurrentBreakpoint(componentState.breakpoints)
                val rememberMarketingOfferState = rememberMarketingOfferState(
                    windowSizeClass,
                    currentBreakpoint
                )
                RenderComponent(
                    marketingOffer.data,
                    rememberMarketingOfferState.breakpointIndex,
                    componentState,
                    modifier.semantics {
                        // Marks the whole rendered offer as one accessibility traversal group, so
                        // its children are read together.
                        isTraversalGroup = true
                    }.componentVisibilityChange(callback = { offerId, isVisible ->
                        viewModel.setEvent(
                            UiEvent.OfferVisibilityChanged(offerId, isVisible)
                        )
                    }, breakpointIndex = viewModel.offerId),
                    onEventSent = { event ->
                        viewModel.setEvent(event)
                    },
                )
            }
        }
        else -> {

        }
    }
}
