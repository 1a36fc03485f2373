/*
 * Tracks one order with an activated SDK context. The steps run in a fixed order: a processing
 * log, then a TRACK_ORDER_START event, then queueing the order, then a TRACK_ORDER_END event, then
 * a completion log. Both events carry the context state's matching group.
 */
package com.garnora.granifysdk

import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import com.garnora.granifysdk.models.Event
import com.garnora.granifysdk.models.Order
import com.garnora.granifysdk.requests.matching.events.EventTypes
import com.garnora.granifysdk.requests.matching.order.OrderRequester

internal class SDKTrackOrderRunSynced(private val orderLogDetails: String, private val sdk: SDK, private val details: Order) : Function1<ActivatedSDKContext, Unit> {
    override fun invoke(context: ActivatedSDKContext) {
        Logger.write("Processing: $orderLogDetails", Level.INFO)

        sdk.sendEvent(Event.createEventWithMatchingGroup(EventTypes.TRACK_ORDER_START, context.state), context)

        // A new requester is built on every call from the context's configuration, state and
        // volley requester.
        val requester = OrderRequester(context.sdkConfiguration,
            context.state,
            context.volleyRequester)
        requester.queueRequest(details)

        sdk.sendEvent(Event.createEventWithMatchingGroup(EventTypes.TRACK_ORDER_END, context.state), context)
        Logger.write(SDKTrackOrderCompleteLog(orderLogDetails), Level.INFO)
    }

}
