/*
 * Receives the adapter position of a completed swipe. Both callbacks do nothing by default, so
 * callers override only the sides they configure.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.adapters.utils

interface ProductSwipeControllerActions {
    /**
     * Executes the left action pressed
     * @param position the item index that will apply the action
     */
    fun onLeftActionClicked(position: Int) {}

    /**
     * Executes the right action pressed
     * @param position the item index that will apply the action
     */
    fun onRightActionClicked(position: Int) {}
}
