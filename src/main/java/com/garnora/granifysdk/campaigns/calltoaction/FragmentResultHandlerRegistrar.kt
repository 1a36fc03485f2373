package com.garnora.granifysdk.campaigns.calltoaction

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentResultListener

/**
 * Registers each handler as a fragment result listener on the activity's fragment manager, keyed by its result key.
 */
open class FragmentResultHandlerRegistrar(
    activity: FragmentActivity,
    handlers: Collection<Handler>
) {
    interface Handler : FragmentResultListener {
        val resultKey: String
        override fun onFragmentResult(requestKey: String, result: Bundle)
    }

    init {
        val fragManager = activity.supportFragmentManager
        // Listeners are bound to the activity's lifecycle. A later handler with the same resultKey
        // replaces the earlier one in the fragment manager.
        handlers.forEach { handler ->
            fragManager.setFragmentResultListener(handler.resultKey, activity, handler)
        }
    }
}
