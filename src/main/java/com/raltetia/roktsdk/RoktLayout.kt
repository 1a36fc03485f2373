/*
 * Composable entry point that renders RoktScreen for a view, turning the caller's RoktConfig color
 * mode into a PartnerAppConfigMode and supplying a stable execute id. The id and the theme config
 * are each remembered, so both are computed on first composition and kept across recompositions,
 * while every other argument is passed straight through.
 */
package com.raltetia.roktsdk

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.raltetia.core.models.PartnerAppConfigMode
import com.raltetia.roktsdk.ui.RoktScreen
import theme.ThemeMode

@Composable
fun RoktLayout(
    sdkTriggered: Boolean,
    viewName: String,
    attributes: Map<String, String>? = null,
    location: String? = null,
    is2Step: Boolean = false,
    fulfillmentAttributes: Map<String, String>? = null,
    config: RoktConfig? = null,
    onLoad: () -> Unit = {},
    onShouldShowLoadingIndicator: () -> Unit = {},
    onShouldHideLoadingIndicator: () -> Unit = {},
    onUnload: (Rokt.UnloadReasons) -> Unit = {},
    onEventHandler: (Rokt.RoktEventType) -> Unit = {},
) {
    // Instance id created once and kept across recompositions
    val propsState = remember { mutableStateOf(System.currentTimeMillis().toString()) }

    // Computed once without keys, so later changes to config are ignored; a null config or null
    // colorMode gives null, and DARK, for example, becomes PartnerAppConfigMode(ThemeMode.DARK).
    val config = remember {
        config?.colorMode?.let { configColorMode ->
            PartnerAppConfigMode(
                when (configColorMode) {
                    RoktConfig.ColorMode.LIGHT -> ThemeMode.LIGHT
                    RoktConfig.ColorMode.DARK -> ThemeMode.DARK
                    RoktConfig.ColorMode.SYSTEM -> ThemeMode.SYSTEM
                }
            )
        }
    }

    // executeId is the remembered timestamp string, the same on each recomposition.
    RoktScreen(
        sdkTriggered = sdkTriggered,
        viewName = viewName,
        executeId = propsState.value,
        attributes = attributes,
        location = location,
        onLoad = onLoad,
        onShouldShowLoadingIndicator = onShouldShowLoadingIndicator,
        onShouldHideLoadingIndicator = onShouldHideLoadingIndicator,
        onUnload = onUnload,
        onEventHandler = onEventHandler,
        is2Step = is2Step,
        fulfillmentAttributes = fulfillmentAttributes,
        partnerAppConfigMode = config,
    )
}
