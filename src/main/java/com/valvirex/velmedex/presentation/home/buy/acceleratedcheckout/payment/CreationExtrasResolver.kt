package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class CreationExtrasResolver(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    // Falls back to the activity's default extras when no producer is given or it yields null.
    public override operator fun invoke(): CreationExtras {
        // The producer is invoked on every call and its result is not cached; a null result
        // triggers the activity fallback.
        val extrasProducer = extrasProducer
        return (if (extrasProducer != null) extrasProducer.invoke() else null)
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
