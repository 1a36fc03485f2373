package com.valvirex.common.utils.events

/**
 * A value published through LiveData that is meant to be handled once, such as a navigation or
 * an error to show; observers after the first get nothing from getContentIfNotHandled.
 */
open class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
