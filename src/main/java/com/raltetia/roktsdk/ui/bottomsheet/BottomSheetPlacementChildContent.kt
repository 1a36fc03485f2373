/*
 * Builds the composable used to render each child item of the placement. It passes every item to
 * DistributionComponent together with the SDK state's breakpoint, the layout state, the event
 * callback and the child modifier.
 */
package com.raltetia.roktsdk.ui.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.raltetia.core.ui.UiEvent
import com.raltetia.roktsdk.ui.DistributionComponent
import com.raltetia.roktsdk.ui.RoktSdkState
import app.ui.model2.LayoutState
import app.ui.model2.ResponseOptionsSource

/**
 * Returns a lambda rather than composing anything, so the caller decides where each item is drawn.
 */
internal fun BottomSheetPlacementChildContent(
    sdkState: RoktSdkState,
    componentState: LayoutState,
    onEventSent: (UiEvent) -> Unit,
): @Composable (ResponseOptionsSource, Modifier) -> Unit =
    { item, childModifier ->
        DistributionComponent(
            item,
            sdkState.breakpoint,
            sdkState,
            componentState,
            onEventSent,
            childModifier,
        )
    }
