/*
 * Extensions run on a Fragment: lazy view binding through FragmentBinder, full-display width in
 * pixels, soft-keyboard show and hide, and a permission request flow. The keyboard helpers return
 * false when there is no context or InputMethodManager, otherwise the manager's own result. They
 * fall back to a fresh, unattached View when nothing has focus. requestPermission and
 * handleRequestPermissionsResult are a pair sharing one request code. The second must be called
 * from the fragment's onRequestPermissionsResult to dispatch the outcome of a request the first
 * issued.
 */
package com.valvirex.common.utils.extensions

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/**
 * The lookup lambda calls requireView, so reading the property while the fragment has no view
 * throws.
 */
fun <ViewT : View> Fragment.bindView(
    @IdRes idRes: Int
): ReadOnlyProperty<Fragment, ViewT> = FragmentBinder(this) { requireView().findViewById<ViewT>(idRes) }

/**
 * Reads the system Resources rather than the fragment's context, so the width is the whole
 * display's, not the fragment's or window's.
 */
fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

/**
 * Convenience method to hide keyboard from [Fragment]
 */
fun Fragment.hideKeyboard(): Boolean =
    context?.let { context ->
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.let { manager ->
                manager.hideSoftInputFromWindow(
                    (this.activity?.currentFocus ?: this.view?.rootView ?: View(context)).windowToken,
                    0
                )
            } ?: false
    } ?: false

/**
 * Convenience method to show keyboard on [Fragment]
 */
fun Fragment.showKeyboard(): Boolean =
    context?.let { context ->
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.let { manager ->
                manager.showSoftInput(
                    this.activity?.currentFocus ?: View(context),
                    0
                )
            } ?: false
    } ?: false

/**
 * Shared by both permission helpers; results arriving under any other code fall into the denied
 * branch of handleRequestPermissionsResult.
 */
private const val PERMISSION_REQUEST_CODE = 2000

/**
 * Fast permission request call directly on [Fragment]
 */
fun Fragment.requestPermission(
    permission: String,
    onPermissionAlreadyGranted: (() -> Unit)? = null,
    onPermissionRationale: (() -> Unit)? = null
) {
    // The granted check comes first, so a held permission never triggers the rationale callback or
    // a system dialog.
    if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
        onPermissionAlreadyGranted?.invoke()
    } else if (shouldShowRequestPermissionRationale(permission)) {
        // In this branch no request is issued at all; only the optional callback runs.
        onPermissionRationale?.invoke()
    } else {
        // Requesting through the Fragment routes the result to this fragment's
        // onRequestPermissionsResult.
        requestPermissions(arrayOf(permission), PERMISSION_REQUEST_CODE)
    }
}

/**
 * Helper for [Fragment.onRequestPermissionsResult] to fast handle permission's request results
 */
fun handleRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray,
    onPermissionAlreadyGranted: () -> Unit,
    onPermissionAlreadyDenied: (() -> Unit)? = null
) {
    // A single granted entry is enough: grantResults [DENIED, GRANTED] calls the granted callback,
    // while an empty array from a cancelled dialog calls the denied one.
    if (requestCode == PERMISSION_REQUEST_CODE && grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
        onPermissionAlreadyGranted.invoke()
    } else {
        onPermissionAlreadyDenied?.invoke()
    }
}
