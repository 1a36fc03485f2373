/*
 * Clears a match request's shopper id by assigning a ShopperId that wraps null, not by setting the
 * field to null.
 */
package com.garnora.granifysdk

import com.garnora.granifysdk.models.ShopperId
import com.garnora.granifysdk.requests.matching.match.MatchRequestModel

internal object ClearShopperIdSetter: Function1<MatchRequestModel, Unit>
{
    override fun invoke(it: MatchRequestModel)
    {
        it.siteShopperId = ShopperId(null)
    }
}
