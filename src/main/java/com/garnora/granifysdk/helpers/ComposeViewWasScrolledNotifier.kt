package com.garnora.granifysdk.helpers

import com.garnora.granifysdk.featureTracking.ScrollStatistics

/**
 * Shared channel carrying the scroll statistics of tracked Compose lists and scroll states.
 */
internal object ComposeViewWasScrolledNotifier : Notifier<ScrollStatistics>()
