package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class CreationExtrasProvider(
    private val producer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    // Falls back to the activity's extras when there is no producer or it yields none.
    override fun invoke(): CreationExtras {
        val function0 = producer
        // A non-null producer result is used as is; requireActivity runs, and may throw, only on
        // fallback.
        return function0?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
