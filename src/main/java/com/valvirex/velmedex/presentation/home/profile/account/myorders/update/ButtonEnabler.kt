/*
 * Enables the continue button only when the fragment's adapter reports that every item has a
 * selection, so it should run after each selection change.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.update

import com.valvirex.velmedex.databinding.FragmentUpdateOrderBinding

internal class ButtonEnabler(
    private val binding: FragmentUpdateOrderBinding,
    private val fragment: UpdateOrderFragment
) : () -> Unit {

    override fun invoke() {
        updateButton()
    }

    private fun updateButton() {
        binding.buttonContinue.isEnabled = fragment.adapter.allItemsHaveSelection()
    }
}
