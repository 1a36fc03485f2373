/*
 * Chooses the layout for response options by passing a ResponseOptionsSource to the OneByOne,
 * Carousel or Grouped composable that matches its concrete type. Every branch forwards the same
 * breakpoint index, SDK state, layout state, event callback and modifier without change, so only
 * the chosen layout decides how they are used.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.model2.CarouselUiModel
import app.ui.model2.GroupedUiModel
import app.ui.model2.LayoutState
import app.ui.model2.OneByOneUiModel
import app.ui.model2.ResponseOptionsSource
import com.raltetia.core.ui.UiEvent

/**
 * Compose names composables in PascalCase, which this lint check would otherwise flag.
 */
@Suppress("FunctionName")
@Composable
internal fun DistributionComponent(
    uiModel: ResponseOptionsSource,
    breakpointIndex: Int,
    sdkState: RoktSdkState,
    componentState: LayoutState,
    onEventSent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Any other ResponseOptionsSource type reaches the empty else branch and renders nothing,
    // without an error.
    when (uiModel) {
        is OneByOneUiModel -> OneByOne(
            uiModel,
            breakpointIndex,
            sdkState,
            componentState,
            onEventSent,
            modifier
        )

        is CarouselUiModel -> Carousel(
            uiModel,
            breakpointIndex,
            sdkState,
            componentState,
            onEventSent,
            modifier
        )

        is GroupedUiModel -> Grouped(
            uiModel,
            breakpointIndex,
            sdkState,
            componentState,
            onEventSent,
            modifier
        )

        else -> {}
    }
}
