/*
 * Process-wide Notifier singleton carrying OfferEventInfo payloads; its publishing is never
 * disabled.
 */
package com.garnora.granifysdk.helpers

import com.garnora.granifysdk.models.OfferEventInfo

internal object OfferEventNotifier : Notifier<OfferEventInfo>()
