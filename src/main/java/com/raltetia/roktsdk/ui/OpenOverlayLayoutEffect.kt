/*
 * Builds an effect that opens the overlay layout, reading the current activity and partner info
 * from the view model at invocation and adding the plugin id.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.RoktSdkContract
import plugin.PluginModel

internal class OpenOverlayLayoutEffect(
    private val viewModel: RoktViewModel,
    private val pluginModel: PluginModel
): () -> RoktSdkContract.Effect {
    override fun invoke(): RoktSdkContract.Effect {
        return RoktSdkContract.Effect.OpenOverlayLayout(
            activity = viewModel.applicationStateRepository.getCurrentActivity(),
            partnerDataInfo = viewModel.partnerInfo,
            pluginId = pluginModel.id
        )
    }
}
