package com.garnora.granifysdk.listeners

/**
 * Work run by a lifecycle listener when the app is foregrounded or backgrounded.
 */
internal interface LifecycleChangeHandler {
    fun process()
}
