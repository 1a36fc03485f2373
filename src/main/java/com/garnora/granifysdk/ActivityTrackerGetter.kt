/*
 * Stateless function object that returns the activity tracker held by the State.Accessor it is
 * given.
 */
package com.garnora.granifysdk

import com.garnora.granifysdk.featureTracking.ActivityTracker
import com.garnora.granifysdk.state.State

internal object ActivityTrackerGetter: Function1<State.Accessor, ActivityTracker>
{
    override fun invoke(accessor: State.Accessor): ActivityTracker
    {
        return accessor.activityTracker
    }
}
