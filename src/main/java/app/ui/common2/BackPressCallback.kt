/*
 * Passes back presses to the Navigation component and then runs an extra callback. The fragment is
 * held weakly, so this callback does not keep it alive.
 */
package app.ui.common2

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import java.lang.ref.WeakReference

class BackPressCallback(fragment: Fragment, private val eventsCallback: () -> Unit):
    OnBackPressedCallback(true) {

    private val fragmentRef = WeakReference(fragment)

    override fun handleOnBackPressed() {
        // If the fragment has already been collected, navigation is skipped, but eventsCallback
        // below still runs.
        fragmentRef.get()?.findNavController()?.navigateUp()
        eventsCallback()
    }

}
