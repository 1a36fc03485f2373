/*
 * Builds an EventsRequester for one event from the activated context's configuration, state and
 * Volley requester, then queues its request.
 */
package com.garnora.granifysdk

import com.garnora.granifysdk.models.Event
import com.garnora.granifysdk.requests.matching.events.EventsRequester
import com.garnora.granifysdk.state.State

internal class EventSender(private val context: ActivatedSDKContext, private val event: Event): Function1<State.Accessor, Unit>
{
    override fun invoke(accessor: State.Accessor)
    {
        val requester = EventsRequester(context.sdkConfiguration, context.state, context.volleyRequester, event)
        // A new requester is built on each invocation, so each call queues a separate request.
        requester.queueRequest()
    }
}
