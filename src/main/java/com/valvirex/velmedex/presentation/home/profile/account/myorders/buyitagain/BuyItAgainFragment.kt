/*
 * Shows the products the customer bought before in a recommendations carousel placed in the
 * screen's scroll container. The shimmer and message views from the layout are hidden, and a
 * product tap opens the product page for that product's brand.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.buyitagain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.FragmentBuyItAgainBinding
import com.valvirex.velmedex.domain.certona.model.CertonaScreen
import com.valvirex.velmedex.presentation.certona.compose.CertonaProductCarousel
import com.valvirex.velmedex.presentation.utils.compose.theme.setVelmedexThemedContent

/**
 * The buy it again screen (buy_it_again_dest): the products the customer bought before, as the
 * recommendations carousel of [CertonaScreen.BUY_IT_AGAIN] loads them; a product opens its page.
 */
class BuyItAgainFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView, and cleared at the end so the fragment does
     * not keep the view alive.
     */
    private var _binding: FragmentBuyItAgainBinding? = null
    val binding: FragmentBuyItAgainBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBuyItAgainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.toolbar) {
            setCustomTitle(getString(R.string.buy_it_again_title))
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        // The carousel shows its own shimmer while it loads.
        binding.shimmerBuyItAgain.root.isVisible = false
        // The message card is hidden whatever the carousel loads.
        binding.cardBiaMessage.isVisible = false
        // A new ComposeView is added each time the view is created. The binding is new each time
        // too, so the carousel is never added twice to the same container.
        val carousel = ComposeView(requireContext())
        binding.nestedBiaScrollContainer.addView(carousel)
        carousel.setVelmedexThemedContent {
            // A product tap uses the id and brand only, passing false as the second argument and
            // the brand's code. Favorite taps do nothing here.
            CertonaProductCarousel(
                onProductClick = { productId, brand, _, _ ->
                    findNavController().navigate(BuyItAgainDirections.actionToProductDetail(productId, false, brand.brandCode))
                },
                onFavoriteClick = { _, _ -> },
                certonaScreen = CertonaScreen.BUY_IT_AGAIN
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
