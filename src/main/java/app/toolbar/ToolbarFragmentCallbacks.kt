package app.toolbar

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import checkout.expdate.FragmentPredicate
import com.valvirex.mobile.bananarepublic.R
import home.shell.ToolbarController

/**
 * Default behavior for the Toolbar when add/replace a fragment in the NavController.
 *
 * If a destination fragment implements [ToolbarConfig], then it will be enough to choose the
 * behaviour for the toolbar any time this fragment is added/replaced in the NavController.
 *
 */
class ToolbarFragmentCallbacks(private val toolbarController: ToolbarController) :
    FragmentManager.FragmentLifecycleCallbacks(), FragmentPredicate {

    /**
     * Runs on every fragment start, so returning to a fragment from the back stack reapplies its
     * toolbar settings.
     */
    override fun onFragmentStarted(fm: FragmentManager, fragment: Fragment) {
        super.onFragmentStarted(fm, fragment)

        // Fragments accepted by the predicate leave the toolbar exactly as it was.
        if (fragment.accepts()) return

        if (fragment is ToolbarConfig) {
            toolbarController.apply {
                setNavigationIcon(fragment.navigationIcon)
                setTitle(fragment.titleRes)
            }
        } else {
            // Fragments without ToolbarConfig always get the close icon and checkout title.
            toolbarController.apply {
                setNavigationIcon(R.drawable.ic_close)
                setTitle(R.string.checkout)
            }
        }
    }
}
