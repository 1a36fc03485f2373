/*
 * Process-wide Notifier singleton carrying String payloads; its publishing is never disabled.
 */
package com.garnora.granifysdk.helpers

internal object LoadCompleteNotifier : Notifier<String>()
