/*
 * Hosts one bottom sheet placement in its own activity. startActivity puts the partner data,
 * plugin id and execute id into the intent, and onCreate reads them back and hands them to
 * BottomSheetOnCreateContent. ScreenContent draws the BottomSheetUiModel in a modal sheet, shows
 * it once on entry, and passes every change of the sheet's settled value to
 * handleScreenContentSheetState with the view model. Touches and the first layout of the sheet set
 * flags, and each flag starts a one-time event; a back press is sent as an event instead of
 * closing the activity.
 */
package com.raltetia.roktsdk.ui.bottomsheet

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavHostController
import com.raltetia.core.ui.UiEvent
import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.RoktSdkContract
import com.raltetia.roktsdk.ui.RoktViewModel
import com.raltetia.roktsdk.ui.overlay.getParcelableCompat
import com.raltetia.roktsdk.ui.rememberRoktSdkState
import app.ui.model2.BottomSheetUiModel
import uicomponent.BottomSheetComponent
import app.android.helpers.findActivity
import ui.compose.calculateCurrentBreakpoint
import ui.compose.calculateWindowSize

/**
 * Shows one bottom sheet plugin; finishes at once when an extra is missing.
 */
internal class BottomSheetActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys are the companion's private constants, so only intents built by startActivity
        // carry these extras.
        val partnerDataInfo = intent.extras.getParcelableCompat<PartnerDataInfo>(KEY_PARTNER_DATA_INFO)
        val pluginId = intent.getStringExtra(KEY_PLUGIN_ID)
        val executeId = intent.getStringExtra(KEY_EXECUTE_ID)
        // If any extra is missing, the activity returns before setContent, so it never draws
        // anything and closes empty.
        if (partnerDataInfo == null || pluginId == null || executeId == null) {
            finish()
            return
        }
        setContent {
            BottomSheetOnCreateContent(partnerDataInfo, pluginId, executeId, this)
        }
    }

    @OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
    @Composable
    internal fun ScreenContent(
        model: RoktSdkContract.SdkViewState,
        viewModel: RoktViewModel,
        navController: NavHostController,
    ) {
        // The cast is redone only when the model's hash code changes; other recompositions reuse
        // the remembered BottomSheetUiModel.
        val uiModel = remember(model.uiModel.hashCode()) { model.uiModel as BottomSheetUiModel }
        val onEventSent = ScreenContentEventForwarder(viewModel)
        // These three flags outlive recompositions. The sheet state writes isSheetOpened, the
        // touch filter writes isInteracted and the layout callback writes isInteractive.
        val isSheetOpened = remember { mutableStateOf(false) }
        val isInteracted = remember { mutableStateOf(false) }
        val isInteractive = remember { mutableStateOf(false) }
        // Starting Hidden and then calling show() animates the sheet in. skipHalfExpanded makes
        // the sheet move only between Hidden and Expanded. Each change the sheet proposes is first
        // checked by BottomSheetBackdropClose, which receives the model's allowBackdropToClose.
        val modalBottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            confirmValueChange = BottomSheetBackdropClose(uiModel.allowBackdropToClose),
            skipHalfExpanded = true,
        )

        val context = LocalContext.current
        // The window size and breakpoint come from the hosting activity, and sdkState.breakpoint
        // then chooses the sheet's layout index.
        val sdkState = rememberRoktSdkState(
            context.findActivity().calculateWindowSize(),
            context.findActivity().calculateCurrentBreakpoint(model.componentState.breakpoints),
            navController = navController,
        )

        // The handler is always enabled, so the system's default back action (finishing the
        // activity) never runs. A back press becomes an event.
        BackHandler(enabled = true, onBack = BottomSheetPlacementNoOffers(onEventSent))

        // content is empty, so only the scrim and the sheet are drawn. A null sheet background
        // falls back to transparent.
        ModalBottomSheetLayout(
            sheetState = modalBottomSheetState,
            sheetBackgroundColor = uiModel.backgroundColor ?: androidx.compose.ui.graphics.Color.Transparent,
            scrimColor = uiModel.backDropBackgroundColor,
            sheetContent = {
                BottomSheetComponent(
                    uiModel = uiModel,
                    index = sdkState.breakpoint,
                    componentState = model.componentState,
                    onEventSent = onEventSent,
                    content = BottomSheetPlacementChildContent(sdkState, model.componentState, onEventSent),
                    modifier = Modifier
                        .pointerInteropFilter(onTouchEvent = BottomSheetPlacementTouchListener(isInteracted))
                        .onGloballyPositioned(BottomSheetPlacementInteractiveSetter(isInteractive))
                        .semantics(properties = BottomSheetScreenContentSemantics),
                )
            },
            content = {},
        )

        // Keyed on Unit, so this runs once while the composable stays in composition. show()
        // suspends until the sheet is shown. isSheetOpened turns true only afterwards, so the
        // sheet's starting Hidden value cannot count as a dismissal in
        // handleBottomSheetAtHiddenState. snapshotFlow emits the current value and then each
        // change. collect does not return while the effect is alive.
        LaunchedEffect(Unit) {
            bottomSheetPlacementPlayVideo(onEventSent)
            modalBottomSheetState.show()
            isSheetOpened.value = true
            snapshotFlow { modalBottomSheetState.currentValue }.collect {
                handleScreenContentSheetState(modalBottomSheetState, isSheetOpened, viewModel)
            }
        }

        // The effect enters composition when the flag becomes true and runs its event once. It
        // would run again only if the flag dropped to false and later rose again.
        if (isInteractive.value) {
            LaunchedEffect(Unit) { bottomSheetPlacementReload(onEventSent) }
        }

        if (isInteracted.value) {
            LaunchedEffect(Unit) { bottomSheetPlacementLoadingStarted(onEventSent) }
        }
    }

    /**
     * A sheet that was open and is now hidden was dismissed: the placement closes with no offer.
     */
    @OptIn(ExperimentalMaterialApi::class)
    internal fun handleBottomSheetAtHiddenState(
        isSheetOpened: MutableState<Boolean>,
        modalBottomSheetState: ModalBottomSheetState,
        onEventSent: (UiEvent) -> Unit,
    ) {
        // Clearing the flag before sending makes a second hidden emission do nothing, so
        // NoOffersAvailable goes out once for each opening.
        if (isSheetOpened.value && !modalBottomSheetState.isVisible) {
            isSheetOpened.value = false
            onEventSent(UiEvent.NoOffersAvailable)
        }
    }

    companion object {
        const val TAG = "RoktBottomSheet"
        private const val KEY_PARTNER_DATA_INFO = "partnerDataInfo"
        private const val KEY_PLUGIN_ID = "pluginId"
        private const val KEY_EXECUTE_ID = "executeId"

        fun startActivity(
            activity: Context,
            partnerDataInfo: PartnerDataInfo,
            pluginId: String,
            executeId: String,
        ) {
            val intent = Intent(activity, BottomSheetActivity::class.java)
                .putExtra(KEY_PARTNER_DATA_INFO, partnerDataInfo)
                .putExtra(KEY_PLUGIN_ID, pluginId)
                .putExtra(KEY_EXECUTE_ID, executeId)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an activity, such as the application context.
            if (activity !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            activity.startActivity(intent)
        }
    }
}
