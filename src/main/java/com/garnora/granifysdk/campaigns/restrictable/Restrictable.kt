package com.garnora.granifysdk.campaigns.restrictable

import com.garnora.granifysdk.models.RestrictionState

/**
 * Decides whether a campaign may show under the page and site restriction states.
 */
interface Restrictable {
    fun canShow(pageRestriction: RestrictionState?, restriction: RestrictionState?): Boolean
}
