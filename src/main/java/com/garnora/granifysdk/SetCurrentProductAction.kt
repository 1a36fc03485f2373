/*
 * Marks a product as current in the session's tracked products, then adds a match request mutation
 * that writes it as the site state's current product.
 */
package com.garnora.granifysdk

import com.garnora.granifysdk.models.CurrentProduct
import com.garnora.granifysdk.state.SessionInfo
import com.garnora.granifysdk.state.State

internal class SetCurrentProductAction(private val sku: String, private val productId: String, private val context: ActivatedSDKContext): Function2<State.Accessor, SessionInfo, Unit>
{
    override fun invoke(accessor: State.Accessor, session: SessionInfo)
    {
        // If setCurrent returns null, the action ends here and no mutation is added.
        val p = session.trackedProducts.setCurrent(sku, productId) ?: return

        context.matchRequestMutator.addMutation { request ->
            request.withSiteStateData { ssd ->
                ssd.currentProduct = CurrentProduct(p)
            }
        }
    }
}
