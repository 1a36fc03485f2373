/*
 * Produces creation extras for a view model scoped to the fragment's activity. A producer supplied
 * by the caller takes precedence, and the activity's default extras are used otherwise.
 */
package com.valvirex.velmedex.presentation.session.profile.register

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class FragmentCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
