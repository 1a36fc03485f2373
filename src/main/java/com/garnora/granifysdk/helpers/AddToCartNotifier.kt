/*
 * Process-wide Notifier singleton carrying any non-null payload; its publishing is never disabled.
 */
package com.garnora.granifysdk.helpers

internal object AddToCartNotifier : Notifier<Any>()
