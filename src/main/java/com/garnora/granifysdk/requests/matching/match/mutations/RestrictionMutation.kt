/*
 * Reads the restriction flags from shared state once, at construction, and later writes them as
 * one boolean into a match request's site-state data.
 */
package com.garnora.granifysdk.requests.matching.match.mutations

import com.garnora.granifysdk.models.RestrictionState
import com.garnora.granifysdk.mutators.ModelMutation
import com.garnora.granifysdk.requests.matching.match.MatchRequestModel
import com.garnora.granifysdk.state.State

class RestrictionMutation(val state: State) : ModelMutation<MatchRequestModel> {

    var restricted = false

    init {
        state.runSynced {
            // Restricted when either the page restriction or the general restriction is
            // RESTRICTED. Any other pair of values leaves it false.
            this@RestrictionMutation.restricted =
                pageRestriction == RestrictionState.RESTRICTED || restriction == RestrictionState.RESTRICTED
        }
    }

    override fun mutate(model: MatchRequestModel) {
        model.withSiteStateData { ssd ->
            ssd.restrictionState = restricted
        }
    }
}
