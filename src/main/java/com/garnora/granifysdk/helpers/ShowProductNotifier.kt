/*
 * Process-wide Notifier singleton carrying ShowProductHandler.ResultParams payloads; its
 * publishing is never disabled.
 */
package com.garnora.granifysdk.helpers

import com.garnora.granifysdk.campaigns.calltoaction.ShowProductHandler

internal object ShowProductNotifier : Notifier<ShowProductHandler.ResultParams>()
