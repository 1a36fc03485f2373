/*
 * Contract for launching the Barclays card flow: initBarclaysCardView must be called with a
 * context and activity service before goToBarclaysFlow.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.barclays

import android.content.Context
import com.valvirex.wallet.barclays.app.gateway.services.BarclaysActivityService

interface OpenBarclaysCardView {

    fun initBarclaysCardView(context: Context, barclaysActivityService: BarclaysActivityService)

    fun goToBarclaysFlow(openBarclaysFlowModel: OpenBarclaysFlowModel)
}
