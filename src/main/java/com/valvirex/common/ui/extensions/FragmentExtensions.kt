/*
 * Groups fragment helpers for view binding, soft keyboard control, runtime permission requests and
 * toolbar setup. requestPermission and handleRequestPermissionsResult work as a pair. The first
 * asks the system using a shared request code. The second is called from the fragment's result
 * callback and reports success only when that code matches and at least one result is granted.
 */
package com.valvirex.common.ui.extensions

import android.app.Activity
import android.content.pm.PackageManager
import android.content.res.Resources
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.valvirex.common.ui.R
import kotlin.properties.ReadOnlyProperty

/**
 * The lookup runs on the first read after each view creation, so a read before the view exists or
 * after it is destroyed makes requireView throw.
 */
fun <VT : View> Fragment.bindView(@IdRes idRes: Int): ReadOnlyProperty<Fragment, VT> =
    FragmentBinder(this) { fragment ->
        fragment.requireView().findViewById(idRes)
    }

fun getScreenWidth(): Int {
    // Reads system-wide display metrics rather than metrics from the fragment's own context.
    return Resources.getSystem().displayMetrics.widthPixels
}

fun Fragment.hideKeyboard() =
    (context?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager)
        .let {
            // When nothing holds focus, falls back to the root view and then to a new detached
            // View, whose window token is null.
            val currentView =
                activity?.currentFocus ?: view?.rootView ?: View(context)
            it.hideSoftInputFromWindow(
                currentView.windowToken,
                0
            )
        }

fun Fragment.showKeyboard() =
    (context?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager)
        .let {
            val currentView =
                activity?.currentFocus ?: View(context)
            it.showSoftInput(currentView, 0)
        }

private const val PERMISSION_REQUEST_CODE = 2000

fun Fragment.requestPermission(
    permission: String,
    onPermissionAlreadyGranted: () -> Unit,
    onPermissionRationale: (() -> Unit)? = null
) {
    if (ContextCompat.checkSelfPermission(requireContext(), permission) ==
        PackageManager.PERMISSION_GRANTED
    ) {
        onPermissionAlreadyGranted()
    } else if (this.shouldShowRequestPermissionRationale(permission)) {
        onPermissionRationale?.let { onPermissionRationale() }
    } else {
        requestPermissions(arrayOf(permission), PERMISSION_REQUEST_CODE)
    }
}

fun handleRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray,
    onPermissionAlreadyGranted: () -> Unit,
    onPermissionAlreadyDenied: (() -> Unit)? = null
) {
    if (requestCode == PERMISSION_REQUEST_CODE && grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
        onPermissionAlreadyGranted()
    } else {
        onPermissionAlreadyDenied?.let { onPermissionAlreadyDenied() }
    }
}

fun Fragment.setFragmentToolBar(
    toolBar: Toolbar,
    withBackButton: Boolean = true,
    withCloseButton: Boolean = false
) {
    val compatActivity = (requireActivity() as AppCompatActivity)
    compatActivity.setSupportActionBar(toolBar)
    compatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(withBackButton)
    compatActivity.supportActionBar?.setDisplayShowTitleEnabled(false)
    if (withCloseButton) {
        compatActivity.supportActionBar?.setHomeAsUpIndicator(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_close
            )
        )
    }
}
