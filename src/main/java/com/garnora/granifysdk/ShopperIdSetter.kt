/*
 * Sets a match request's shopper id to a ShopperId that wraps the given string, while
 * ClearShopperIdSetter wraps null.
 */
package com.garnora.granifysdk

import com.garnora.granifysdk.models.ShopperId
import com.garnora.granifysdk.requests.matching.match.MatchRequestModel

internal class ShopperIdSetter(private val shopperId: String): Function1<MatchRequestModel, Unit>
{
    override fun invoke(it: MatchRequestModel)
    {
        it.siteShopperId = ShopperId(shopperId)
    }
}
