/*
 * Drives a single offer screen within one plugin's layout, turning UI events into one-off actions,
 * screen state and repository calls. A LoadSavedLayout event stores its dark-mode flag and then
 * fetches the layout state. From that layout it picks the plugin matching pluginId, derives the
 * response options and publishes a success state. buildSuccessState reads the lateinit plugin and
 * distributionContent, so it can only run after such a load has succeeded. Visibility signals and
 * diagnostics read layoutModel when it has been set.
 */
package app.marketing

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import app.android.helpers.AppUtils
import app.diagnostics.DiagnosticCategory
import app.diagnostics.DiagnosticSeverity
import app.layout.model.PlacementModel.PluginsModel
import app.ui.model2.LayoutChild
import app.ui.model2.LayoutState
import app.ui.model2.toBackground
import app.ui.model2.mapBreakpoints
import app.ui.model2.toResponseOptionsSource
import com.raltetia.core.ui.BaseViewModel
import com.raltetia.core.ui.UiEvent
import java.util.concurrent.atomic.AtomicBoolean
import plugin.PluginModel
import rokt.sdk.RoktDiagnosticRepository
import rokt.sdk.RoktLayoutRepository
import rokt.sdk.RoktSignalViewedRepository

class MarketingOfferViewModel(
    private val roktLayoutRepository: RoktLayoutRepository,
    private val roktDiagnosticRepository: RoktDiagnosticRepository,
    private val roktSignalViewedRepository: RoktSignalViewedRepository,
    val offerId: Int,
    val pluginId: String,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel<UiEvent, MarketingOfferScreenState, MarketingOfferAction>() {

    // Custom state survives process death through the saved state handle
    @OptIn(SavedStateHandleSaveableApi::class)
    private val customStateMap by savedStateHandle.saveable { mutableStateOf(mutableMapOf<String, Int>()) }

    /**
     * Holds the isDarkModeEnabled value from the latest LoadSavedLayout event. Both the background
     * conversion and the LayoutState read it.
     */
    private val isLoaded = AtomicBoolean(false)
    private lateinit var distributionContent: LayoutChild
    /**
     * Starts as listOf(1) until a successful load replaces it with the distribution's breakpoints.
     * It is passed on as viewableItems.
     */
    private var selectedIds: List<Int> = listOf(1)

    lateinit var layoutModel: PluginsModel

    private lateinit var plugin: PluginModel

    override suspend fun handleEvents(event: UiEvent) {
        when (event) {
            is UiEvent.UrlSelection ->
                setEffect {
                    MarketingOfferAction.UrlSelected(
                        event.url,
                        event.linkTarget,
                    )
                }

            is UiEvent.ResponseButtonSelected -> {
                setEffect {
                    MarketingOfferAction.ResponseSelected(
                        event.response,
                        event.linkTarget,
                    )
                }
            }

            is UiEvent.LoadSavedLayout -> {
                // The flag is stored before the load is launched because getSavedPlacement reads
                // it when converting the layout.
                isLoaded.set(event.isDarkModeEnabled)
                getSavedPlacement()
            }

            is UiEvent.CloseClicked -> {
                setEffect { MarketingOfferAction.Dismissed }
            }

            is UiEvent.OfferVisibilityChanged -> {
                sendSignalViewed(event)
            }

            is UiEvent.SetCustomState -> {
                // An existing key is overwritten. The state is then rebuilt so the new map value
                // reaches the UI.
                customStateMap[event.key] = event.value
                buildSuccessState()
            }

            is UiEvent.UiException -> {
                roktDiagnosticRepository.postDiagnostics(
                    DiagnosticCategory.VIEW,
                    AppUtils.describeThrowable(event.throwable),
                    severity = DiagnosticSeverity.WARNING,
                    sessionId = layoutModel.sessionId,
                )
            }

            else -> {
                // No action to take
            }
        }
    }

    /**
     * Publishes the current offer position, for example offerId 2 of plugin.slots.size 5. It also
     * sets the mapped breakpoint values and the offer's creative copy, which falls back to an
     * empty map when any link in that chain is null.
     */
    private fun buildSuccessState() {
        setSuccessState(
            MarketingOfferScreenState(
                data = distributionContent,
                componentState = LayoutState(
                    currentOffer = offerId,
                    totalOffer = plugin.slots.size,
                    breakpoints = mapBreakpoints(plugin.outerLayoutSchema.layout.breakpoints).values.toList(),
                    creativeCopy =
                    plugin.slots[offerId].offerLayout?.creativeLayout?.copy
                        ?: emptyMap(),
                    viewableItems = selectedIds,
                    isDarkModeEnabled = isLoaded.get(),
                    customStateMap = customStateMap,
                ),
            ),
        )
    }

    private suspend fun sendSignalViewed(event: UiEvent.OfferVisibilityChanged) {
        // Until a layout has been loaded, visibility changes are dropped without reporting.
        if (::layoutModel.isInitialized) {
            val selectedSlot =
                layoutModel.plugins.first { it.id == pluginId }
            // event.offerId indexes the plugin's slots directly, so it must lie within slots.size.
            val creativeLayout = selectedSlot.slots[event.offerId].offerLayout?.creativeLayout

            // Missing instance GUID, token or page id are reported as empty strings rather than
            // nulls.
            roktSignalViewedRepository.reportComponentVisibility(
                event.visible,
                layoutModel.sessionId,
                creativeLayout?.instanceGuid.orEmpty(),
                creativeLayout?.token.orEmpty(),
                layoutModel.pageId.orEmpty(),
            )
        }
    }

    private fun getSavedPlacement() {
        safeLaunch {
            call(roktLayoutRepository.getLayoutState()) {
                // Any result that is not a PluginsModel is ignored and leaves the current state
                // untouched.
                if (it is PluginsModel) {
                    layoutModel = it
                    // first throws if no plugin has an id equal to pluginId.
                    plugin =
                        it.plugins.first { plugin ->
                            plugin.id == pluginId
                        }
                    val distribution =
                        plugin.outerLayoutSchema
                            .layout
                            .toBackground(isLoaded.get())
                            .toResponseOptionsSource()

                    // When no response-options source can be derived, no success state is built
                    // and selectedIds keeps its earlier value.
                    distribution?.let {
                        selectedIds = it.breakpoints
                        distributionContent =
                            it.responseOptions[offerId]
                        buildSuccessState()
                    }
                }
            }
        }
    }

    /**
     * The base handling runs first. The diagnostic then carries the session id, or null if no
     * layout has been loaded yet.
     */
    override fun handleError(exception: Throwable) {
        super.handleError(exception)
        safeLaunchWithCatch {
            roktDiagnosticRepository.postDiagnostics(
                DiagnosticCategory.ERROR,
                AppUtils.describeThrowable(exception),
                DiagnosticSeverity.ERROR,
                if (::layoutModel.isInitialized) layoutModel.sessionId else null,
            )
        }
    }
}
