/*
 * Contract for starting the card flow's screens: init supplies a context, which launchBarclaysFlow
 * then uses to start the flow from a bundle.
 */
package com.valvirex.wallet.barclays.app.gateway.services

import android.content.Context
import android.os.Bundle

/**
 * A Barclays Gateway Service to launch the Barclay's Flow Activities
 */
interface BarclaysActivityService {

    fun init(context: Context)

    /**
     * Launches the Barclays activity flow with a bundle
     *
     * @param bundle Data as Bundle
     */
    fun launchBarclaysFlow(bundle: Bundle)
}
