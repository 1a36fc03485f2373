/*
 * Process-wide Notifier singleton carrying Exception payloads; its publishing is never disabled.
 */
package com.garnora.granifysdk.helpers

internal object ThreadDispatcherExceptionNotifier : Notifier<Exception>()
