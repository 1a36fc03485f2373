/*
 * Supplies CreationExtras for view model creation, preferring the given producer and otherwise
 * using the host activity's default extras.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.guest

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The fallback applies both when no producer was passed and when the producer returns
        // null.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
