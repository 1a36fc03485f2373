/*
 * Shows the card menu as a bottom sheet whose content is a new CardMenuFragment, given this
 * sheet's navigation arguments as its bundle. Once the view exists, the sheet's container is set
 * to wrap that content's height.
 */
package com.valvirex.wallet.barclays.app.presentation.card.menu

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.valvirex.wallet.barclays.app.presentation.utils.BarclaysBottomSheet

internal class CardMenuBottomSheet : BarclaysBottomSheet() {
    private val viewModel: CardMenuFragmentArgs by navArgs()

    override fun createContentFragment(): Fragment {
        return CardMenuFragment().apply {
            arguments = viewModel.toBundle()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so the base sheet has built its view before the height
        // is changed.
        adjustSheetHeight()
    }

    private fun adjustSheetHeight() {
        val layoutParams = getBinding().frameLayout.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
