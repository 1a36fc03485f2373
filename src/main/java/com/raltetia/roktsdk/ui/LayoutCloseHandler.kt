package com.raltetia.roktsdk.ui

/**
 * A shown overlay or bottom sheet that can be closed from outside its screen.
 */
internal interface LayoutCloseHandler {
    fun closeLayout()
}
