/*
 * Defines a private event-type listener whose invoke ignores every event.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.Rokt

private object RoktScreenEventTypeListener : (Rokt.RoktEventType) -> Unit {
    override fun invoke(it: Rokt.RoktEventType) {}
}
