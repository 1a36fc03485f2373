/*
 * Gives the full display width in pixels and hides or shows a fragment's soft keyboard, aiming the
 * input method call at the focused view or a fallback view.
 */
package app.ui.extensions2

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

fun getScreenWidth(): Int {
    // System resources describe the whole display, not this app's window or configuration.
    return Resources.getSystem().displayMetrics.widthPixels
}

fun Fragment.hideKeyboard(): Boolean {
    val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Hiding needs a window token. The fallbacks are the fragment's root view, then a new detached
    // View, whose token is null.
    val viewToFocus = activity?.currentFocus ?: view?.rootView ?: View(context)
    // Returns the input method manager's result for the hide request.
    return inputMethodManager.hideSoftInputFromWindow(viewToFocus.windowToken, 0)
}

fun Fragment.showKeyboard(): Boolean {
    val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val viewToFocus = activity?.currentFocus ?: View(context)
    return inputMethodManager.showSoftInput(viewToFocus, 0)
}
