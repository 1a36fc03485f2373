package app.extensions

import android.content.Intent
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valvirex.wallet.barclays.R

/**
 * Registers a callback for an activity result.
 * The callback will be invoked with the result code and data from the activity result.
 *
 * @param activityResult The callback function to be invoked with the result code and data.
 * @return An ActivityResultLauncher to launch the activity for result.
 */
fun Fragment.registerActivityResult(
    activityResult: (Int, Intent?) -> Unit,
): ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        activityResult(result.resultCode, result.data)
    }

/**
 * Sets the navigation result for the previous back stack entry.
 * This is useful for passing data back to a previous fragment in the navigation stack.
 *
 * @param key The key under which to store the result value in the saved state handle.
 * @param value The value to be stored as the navigation result.
 */
fun <T> Fragment.setNavigationResult(key: String, value: T) {
    // The result goes into the previous entry's saved state before the pop, so that entry can read
    // it when it resumes. With no previous entry the value is dropped, but the pop still happens.
    findNavController().let { navController ->
        navController.previousBackStackEntry?.savedStateHandle?.set(key, value)
        navController.popBackStack()
    }
}

/**
 * Sets up the toolbar with a title and optional navigation buttons.
 * This method configures the toolbar's title and navigation icon.
 *
 * @param toolBar The toolbar to be set up.
 * @param title The title to be displayed in the toolbar.
 * @param withCloseButton Whether to show a close button instead of the default up navigation icon.
 * @param withBackButton Whether to show the back button navigation icon.
 */
fun Fragment.setUpToolbar(
    toolBar: Toolbar,
    title: String,
    withCloseButton: Boolean = false,
    withBackButton: Boolean = true,
) {


    val titleTextView = toolBar.findViewById<TextView>(R.id.toolbar_title)
    titleTextView.text = title

    // Moving accessibility focus to the title makes screen readers announce the new screen's title
    // first.
    ViewCompat.performAccessibilityAction(titleTextView,
        AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)

    ((requireActivity() as AppCompatActivity)).run {
        // This must come first. supportActionBar stays null until a toolbar is set, so the calls
        // below would do nothing.
        setSupportActionBar(toolBar)
        this.supportActionBar?.setDisplayHomeAsUpEnabled(withBackButton)
        // The action bar's own title is hidden because the title is shown in the toolbar_title
        // view.
        this.supportActionBar?.setDisplayShowTitleEnabled(false)
        // This only swaps the icon. The up button is shown only when withBackButton is true, so a
        // close button with withBackButton false shows no icon.
        if (withCloseButton) {
            this.supportActionBar?.setHomeAsUpIndicator(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_close,
                ),
            )
        }
    }
}

/**
 * Sets up the toolbar with a title and optional navigation buttons for bottom sheet dialogs.
 * This method configures the toolbar's title and navigation icon; with a close button,
 * clicking the navigation icon pops the back stack.
 *
 * @param toolBar The toolbar to be set up.
 * @param title The title to be displayed in the toolbar.
 * @param withCloseButton Whether to show a close button instead of the default up navigation icon.
 * @param withBackButton Whether to show the back button navigation icon.
 */
fun Fragment.setUpFragmentToolBarBottomSheet(
    toolBar: Toolbar,
    title: String,
    withCloseButton: Boolean = false,
    withBackButton: Boolean = true,
) {
    val titleTextView = toolBar.findViewById<TextView>(R.id.toolbar_title)
    titleTextView.text = title

    // This matches setUpToolbar: the title gets accessibility focus so it is announced first.
    ViewCompat.performAccessibilityAction(titleTextView,
        AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)

    ((requireActivity() as AppCompatActivity)).run {
        setSupportActionBar(toolBar)
        this.supportActionBar?.setDisplayHomeAsUpEnabled(withBackButton)
        this.supportActionBar?.setDisplayShowTitleEnabled(false)
        if (withCloseButton) {
            this.supportActionBar?.setHomeAsUpIndicator(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_close,
                ),
            )
            // A click pops the navigation back stack directly. Without a close button, navigation
            // clicks are left to the activity's up handling.
            toolBar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }
    }
}
