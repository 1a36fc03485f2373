/*
 * Allows showing unless either restriction state is RESTRICTED. Null or any other state permits
 * it.
 */
package com.garnora.granifysdk.campaigns.restrictable

import com.garnora.granifysdk.models.RestrictionState

internal class ObeyRestrictionsController: Restrictable {
    override fun canShow(
        pageRestriction: RestrictionState?,
        restriction: RestrictionState?
    ) = pageRestriction != RestrictionState.RESTRICTED && restriction != RestrictionState.RESTRICTED
}
