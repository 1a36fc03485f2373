/*
 * Hands card and session data to an AppInitializer that is held by weak reference, together with a
 * weakly held context. attach must run before launch. launch packs the model into a bundle and
 * passes it through initialize and then restoreState.
 */
package barclays

import android.content.Context
import androidx.core.os.bundleOf
import app.bootstrap.AppInitializer
import com.valvirex.velmedex.presentation.home.profile.wallet.barclays.OpenBarclaysFlowModel
import java.lang.ref.WeakReference

class BarclaysFlowLauncher {
    /**
     * Held weakly so the launcher does not keep the context alive; being lateinit, launch throws
     * if attach was never called.
     */
    private lateinit var contextRef: WeakReference<Context>
    private lateinit var barclaysActivityServiceRef: WeakReference<AppInitializer>

    fun launch(openBarclaysFlowModel: OpenBarclaysFlowModel) {
        val bundle = bundleOf(
            Pair<String, Any?>("ARG_KEY_CARD_ID", openBarclaysFlowModel.cardId),
            Pair<String, Any?>("AUTOMATIC_PAYMENTS_ENABLED_ARGUMENT", openBarclaysFlowModel.isAutomaticPaymentsEnabled),
            Pair<String, Any?>("ARG_KEY_ENVIRONMENT", openBarclaysFlowModel.environment),
            Pair<String, Any?>("ARG_KEY_SESSION_ID", openBarclaysFlowModel.sessionId),
            Pair<String, Any?>("ARG_KEY_CLIENT_TOKEN", openBarclaysFlowModel.authToken),
            Pair<String, Any?>("MAKE_PAYMENT_ARGUMENT", openBarclaysFlowModel.accountId),
            Pair<String, Any?>("ARG_KEY_BRAND", openBarclaysFlowModel.currentBrandPrefix),
            Pair<String, Any?>("ARG_KEY_BRAND_MARKER", openBarclaysFlowModel.brandMarketHeader)
        )
        val context = contextRef.get()
        val barclaysActivityService = barclaysActivityServiceRef.get()
        // If either referent has already been collected, launch does nothing and the bundle is
        // dropped.
        if (context != null && barclaysActivityService != null) {
            barclaysActivityService.initialize(context)
            // The bundle is handed over only after initialize has been called with the context.
            barclaysActivityService.restoreState(bundle)
        }
    }

    fun attach(context: Context, barclaysActivityService: AppInitializer) {
        this.contextRef = WeakReference(context)
        this.barclaysActivityServiceRef = WeakReference(barclaysActivityService)
    }

}
