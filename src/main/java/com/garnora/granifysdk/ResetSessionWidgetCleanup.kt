/*
 * Destroys every widget in the current session's active offers, then resets the session through
 * the accessor.
 */
package com.garnora.granifysdk

import com.garnora.granifysdk.state.State

internal object ResetSessionWidgetCleanup: Function1<State.Accessor, Unit>
{
    override fun invoke(accessor: State.Accessor)
    {
        // destroy any possible visible widgets
        val offersMap = accessor.session?.activeOffers
        offersMap?.forEach { (_, widget) ->  widget.destroy() }

        // The reset still runs when there is no session.
        accessor.resetSession()
    }
}
