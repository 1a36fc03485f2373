/*
 * Allows showing whatever the restriction states are.
 */
package com.garnora.granifysdk.campaigns.restrictable

import com.garnora.granifysdk.models.RestrictionState

internal class IgnoresRestrictionsController: Restrictable {
    override fun canShow(
        pageRestriction: RestrictionState?,
        restriction: RestrictionState?
    ) = true
}
