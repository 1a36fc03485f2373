/*
 * Keeps weak references to a context and a BarclaysActivityService, then packs an
 * OpenBarclaysFlowModel into a Bundle and launches the Barclays flow through that service.
 * initBarclaysCardView must run first, because goToBarclaysFlow reads lateinit fields that only it
 * assigns. Otherwise Kotlin throws UninitializedPropertyAccessException.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.barclays

import android.content.Context
import androidx.core.os.bundleOf
import com.valvirex.wallet.barclays.app.gateway.services.BarclaysActivityService
import java.lang.ref.WeakReference

class OpenBarclaysCardViewImpl : OpenBarclaysCardView {
    /**
     * These are assigned only in initBarclaysCardView; calling it again replaces both references.
     */
    private lateinit var contextRef: WeakReference<Context>
    private lateinit var barclaysActivityServiceRef: WeakReference<BarclaysActivityService>

    override fun initBarclaysCardView(context: Context, barclaysActivityService: BarclaysActivityService) {
        contextRef = WeakReference(context)
        barclaysActivityServiceRef = WeakReference(barclaysActivityService)
    }

    override fun goToBarclaysFlow(openBarclaysFlowModel: OpenBarclaysFlowModel) {
        // Each model field goes under a fixed string key. The account id is stored under
        // MAKE_PAYMENT_ARGUMENT rather than an ARG_KEY_ name, and the locale under
        // ARG_MARKET_COUNTRY.
        val args = bundleOf(
                "ARG_KEY_CARD_ID" to openBarclaysFlowModel.cardId,
                "ARG_KEY_ENVIRONMENT" to openBarclaysFlowModel.environment,
                "ARG_KEY_SESSION_ID" to openBarclaysFlowModel.sessionId,
                "ARG_KEY_CLIENT_TOKEN" to openBarclaysFlowModel.authToken,
                "MAKE_PAYMENT_ARGUMENT" to openBarclaysFlowModel.accountId,
                "ARG_KEY_BRAND" to openBarclaysFlowModel.currentBrandPrefix,
                "ARG_KEY_BRAND_MARKER" to openBarclaysFlowModel.brandMarketHeader,
                "ARG_MARKET_COUNTRY" to openBarclaysFlowModel.locale,
                "ARG_USER_LOYALTY_TIER_STATUS" to openBarclaysFlowModel.loyaltyTierStatus,
                "ARG_PREVIOUS_PAGE_NAME" to openBarclaysFlowModel.previousPageName
            )

        val context = contextRef.get()
        val barclaysActivityService = barclaysActivityServiceRef.get()

        // If either referent has been collected, nothing is launched, no error is reported and the
        // bundle is discarded.
        if (context != null && barclaysActivityService != null) {
            // The service is re-initialised with the current context on every launch, before
            // launchBarclaysFlow receives the bundle.
            barclaysActivityService.init(context)
            barclaysActivityService.launchBarclaysFlow(args)
        }
    }
}
