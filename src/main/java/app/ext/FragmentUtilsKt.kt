/*
 * Fragment helpers for lazy view lookup, screen width, the soft keyboard and runtime permissions.
 * requestPermission and handlePermissionResult form one flow: the first either reports an existing
 * grant, hands off to a rationale callback, or asks the system using request code 2000. The second
 * is fed the later result and routes to the granted or denied callback. The keyboard helpers need
 * an attached fragment and return false when it is detached.
 */
package app.ext

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

fun <ViewT : View> Fragment.fragmentViewById(@IdRes id: Int): ReadOnlyProperty<Fragment, ViewT> {
    // The lambda calls requireView, which throws IllegalStateException if it runs while the
    // fragment has no view.
    return FragmentBinder<ViewT>(this) { fragment ->
        fragment.requireView().findViewById(id)
    }
}

fun getScreenWidth(): Int {
    // Reads system resources, so this is the full display width in pixels, not the width of this
    // window or fragment.
    return Resources.getSystem().displayMetrics.widthPixels
}

fun handlePermissionResult(
    requestCode: Int,
    grantResults: IntArray,
    onPermissionAlreadyGranted: () -> Unit,
    onPermissionAlreadyDenied: (() -> Unit)?
) {
    // 2000 matches the code sent by requestPermission. A single granted entry is enough, and any
    // other request code goes to the denied callback.
    if (requestCode == 2000 && grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
        onPermissionAlreadyGranted()
    } else {
        onPermissionAlreadyDenied?.invoke()
    }
}

fun Fragment.hideKeyboard(): Boolean {
    return if (context != null) {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            ?: return false
        // Falls back from the focused view to the fragment's root view, then to a new View whose
        // windowToken is null.
        val view = activity?.currentFocus ?: this.view?.rootView ?: View(context)
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    } else {
        false
    }
}

fun Fragment.requestPermission(
    permission: String,
    onPermissionAlreadyGranted: (() -> Unit)? = null,
    onPermissionRationale: (() -> Unit)? = null
) {
    if (ContextCompat.checkSelfPermission(
            requireContext(),
            permission
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        onPermissionAlreadyGranted?.invoke()
    } else {
        // When a rationale should be shown, no system request is made and the caller handles it in
        // onPermissionRationale. Otherwise the dialog result arrives later in
        // onRequestPermissionsResult with code 2000, ready for handlePermissionResult.
        when {
            shouldShowRequestPermissionRationale(permission) -> {
                onPermissionRationale?.invoke()
            }

            else -> {
                requestPermissions(arrayOf(permission), 2000)
            }
        }
    }
}

fun Fragment.showKeyboard(): Boolean {
    return if (context != null) {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            ?: return false
        // Unlike hideKeyboard, this falls back straight to a new View when nothing has focus.
        val view = activity?.currentFocus ?: View(context)
        imm.showSoftInput(view, 0)
    } else {
        false
    }
}
