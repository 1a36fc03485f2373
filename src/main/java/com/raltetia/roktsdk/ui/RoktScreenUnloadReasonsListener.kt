/*
 * Defines a private unload-reason listener that accepts any reason and does nothing.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.Rokt

private object RoktScreenUnloadReasonsListener : (Rokt.UnloadReasons) -> Unit {
    override fun invoke(it: Rokt.UnloadReasons) {}
}
