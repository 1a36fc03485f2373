/*
 * Records a product view within a synced state access with session. It sets the carter on the
 * current page, skipping this when there is no page, and adds the product list to the session's
 * tracked products.
 */
package com.garnora.granifysdk

import com.garnora.granifysdk.models.Carter
import com.garnora.granifysdk.models.Product
import com.garnora.granifysdk.state.SessionInfo
import com.garnora.granifysdk.state.State

internal class SDKTrackProductRunSynced(private val carter: Carter, private val products: List<Product>) : Function2<State.Accessor, SessionInfo, Unit> {

    override fun invoke(runSyncedWithSession: State.Accessor, session: SessionInfo) {
        runSyncedWithSession.page?.let { page ->
            page.carter = carter
        }

        session.trackedProducts.add(products)
    }
}
