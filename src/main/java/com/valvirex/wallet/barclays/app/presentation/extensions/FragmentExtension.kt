/*
 * Extensions that attach a fragment's toolbar to its host activity's action bar and pass results
 * between navigation back stack entries. The receiving fragment calls observeStateHandle, which
 * reads LiveData from its own back stack entry's saved state. The fragment that returns a result
 * calls saveStateHandle, which writes to the entry below it and then pops itself. onActivityResult
 * wraps the activity result launcher registration in a callback of result code and data.
 */
package com.valvirex.wallet.barclays.app.presentation.extensions

import android.content.Intent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import com.valvirex.wallet.barclays.R

fun Fragment.setUpFragmentToolBar(
    toolBar: Toolbar,
    title: String,
    withCloseButton: Boolean = false,
    withBackButton: Boolean = true
) {
    // The toolbar layout must contain a TextView with id toolbar_title, because the title is shown
    // there and the action bar's own title is hidden a few lines below. Accessibility focus then
    // moves to it so a screen reader reads out the new title.
    val toolbarTitle = toolBar.findViewById<TextView>(R.id.toolbar_title)
    toolbarTitle.text = title
    ViewCompat.performAccessibilityAction(toolbarTitle, AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)

    (requireActivity() as AppCompatActivity).apply {
        // This replaces the activity's action bar, so the fragment that called this last owns it.
        setSupportActionBar(toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(withBackButton)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Only the icon changes, and it shows only when withBackButton is true.
        if (withCloseButton) {
            supportActionBar?.setHomeAsUpIndicator(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_close
                )
            )
        }
    }
}

fun Fragment.setUpFragmentToolBarBottomSheet(
    toolBar: Toolbar,
    title: String,
    withCloseButton: Boolean = false,
    withBackButton: Boolean = true
) {
    val toolbarTitle = toolBar.findViewById<TextView>(R.id.toolbar_title)
    toolbarTitle.text = title
    ViewCompat.performAccessibilityAction(toolbarTitle, AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)

    (requireActivity() as AppCompatActivity).apply {
        setSupportActionBar(toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(withBackButton)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        if (withCloseButton) {
            supportActionBar?.setHomeAsUpIndicator(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_close
                )
            )
            // This runs after setSupportActionBar, so it replaces the navigation listener that the
            // action bar installed on the toolbar. It is set only when withCloseButton is true.
            toolBar.setNavigationOnClickListener {
                this@setUpFragmentToolBarBottomSheet.findNavController().navigateUp()
            }
        }
    }
}

/**
 * Uses viewLifecycleOwner, so call it once the view exists. The block gets the value as its
 * receiver each time the key is set on this entry.
 */
inline fun <reified T> Fragment.observeStateHandle(key: String, crossinline block: T.() -> Unit) {
    findNavController().currentBackStackEntry?.savedStateHandle?.apply {
        getLiveData<T>(key).observe(viewLifecycleOwner) { block(it!!) }
        viewLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Removing the key on view destruction clears the stored value, so a recreated
                // view is not handed the same result again. The observer then unregisters itself.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    remove<T>(key)
                    viewLifecycleOwner.lifecycle.removeObserver(this)
                }
            }
        })
    }
}

/**
 * The value is set before navigateUp, while the target is still the previous entry. That lets its
 * observeStateHandle with the same key receive it once it is current.
 */
fun <T> Fragment.saveStateHandle(key: String, value: T) {
    findNavController().apply {
        previousBackStackEntry?.savedStateHandle?.set(key, value)
        navigateUp()
    }
}

/**
 * registerForActivityResult must be called before the fragment is created, for example as a
 * property initializer.
 */
fun Fragment.onActivityResult(activityResult: (resultCode: Int, data: Intent?) -> Unit): ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        activityResult(result.resultCode, result.data)
    }
