/*
 * Gives fragments and activities access to a view binding: fragments get a
 * FragmentViewBindingDelegate built from a View-based factory, and activities get a binding
 * inflated lazily.
 */
package com.valvirex.common.utils.fragment

import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Fragment extension to get access to the ViewBinding
 */
fun <T : ViewBinding> Fragment.viewBinding(
    viewBindingFactory: (View) -> T
) = FragmentViewBindingDelegate(this, viewBindingFactory)

/**
 * Activity extension to get access to the ViewBinding
 */
inline fun <T : ViewBinding> AppCompatActivity.viewBinding(
    crossinline bindingInflater: (LayoutInflater) -> T
) = lazy(LazyThreadSafetyMode.NONE) {
    // Runs on first access, so the activity's layoutInflater must be usable by then; NONE mode
    // means no locking.
    bindingInflater.invoke(layoutInflater)
}
