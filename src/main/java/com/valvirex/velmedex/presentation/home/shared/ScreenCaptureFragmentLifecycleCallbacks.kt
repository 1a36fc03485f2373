/*
 * Registered as a fragment lifecycle callback, it sets screen capture on a fragment's window when
 * that fragment's view is created. NoScreenCapture fragments get capture disabled unless the
 * preference allows it. Every other fragment gets capture enabled. Nested fragments are skipped,
 * so their top-level parent's setting stays in force. Fragments hosted directly by a
 * NavHostFragment count as top-level.
 */
package com.valvirex.velmedex.presentation.home.shared

import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.valvirex.velmedex.data.preferences.ScreenCaptureBooleanPreferences
import com.valvirex.velmedex.presentation.utils.extensions.disableScreenCapture
import com.valvirex.velmedex.presentation.utils.extensions.enableScreenCapture

class ScreenCaptureFragmentLifecycleCallbacks(
    private val screenCapturePreferences: ScreenCaptureBooleanPreferences
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentViewCreated(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        v: View,
        savedInstanceState: Bundle?
    ) {
        super.onFragmentCreated(fragmentManager, fragment, savedInstanceState)

        if (isChild(fragment)) {
            return
        }

        // A DialogFragment has its own dialog window, while other fragments share the activity
        // window. A null window leaves the current flag unchanged.
        val window = fragment.getWindowAccordingSuperclass()

        // Every top-level fragment writes the flag again. Moving from a NoScreenCapture fragment
        // to an ordinary one therefore re-enables capture.
        if (fragment is NoScreenCapture && !screenCapturePreferences.isScreenCaptureEnabled()) {
            window?.disableScreenCapture()
        } else {
            window?.enableScreenCapture()
        }
    }

    private fun isChild(fragment: Fragment): Boolean {
        // The NavHostFragment exception matters because destination fragments are always its
        // children and would otherwise never be handled.
        return fragment.parentFragment != null && fragment.parentFragment !is NavHostFragment
    }

    private fun Fragment.getWindowAccordingSuperclass(): Window? {
        return if (this is DialogFragment) {
            dialog?.window
        } else {
            activity?.window
        }
    }
}
