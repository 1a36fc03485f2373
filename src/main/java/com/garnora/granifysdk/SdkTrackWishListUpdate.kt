/*
 * Applies a wish list to a match request model, building it from the name and contents captured at
 * construction.
 */
package com.garnora.granifysdk

import com.garnora.granifysdk.models.WishList
import com.garnora.granifysdk.models.WishListItem
import com.garnora.granifysdk.requests.matching.match.MatchRequestModel

internal class SdkTrackWishListUpdate(
    private val name: String,
    private val contents: List<WishListItem>,
) : (MatchRequestModel) -> Unit {
    override fun invoke(model: MatchRequestModel) {
        // Assignment replaces any earlier wish list on the model rather than merging items.
        model.wishList = WishList(name, contents)
    }
}
