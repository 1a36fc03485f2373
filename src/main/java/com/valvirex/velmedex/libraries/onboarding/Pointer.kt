/*
 * The animated pointer of a coach mark step: a custom view laid over the target.
 */
package com.valvirex.velmedex.libraries.onboarding

import android.view.Gravity
import android.view.View

class Pointer {

    var customView: View? = null
        private set

    /**
     * Gravity.CENTER centres the pointer on the target; other values align it to that side.
     */
    var gravity: Int = Gravity.CENTER
        private set

    fun customView(block: () -> View) {
        customView = block()
    }

    fun gravity(block: () -> Int) {
        gravity = block()
    }
}
