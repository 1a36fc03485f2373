/*
 * Wraps inflation of the main activity's view binding as a no-argument function that uses the
 * activity's layout inflater.
 */
package com.valvirex.wallet.barclays.app.presentation.main

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.valvirex.wallet.barclays.databinding.ActivityMainBinding

class ActivityMainBindingInflater(private val activity: AppCompatActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        return ActivityMainBinding.inflate(activity.layoutInflater)
    }
}
