/*
 * Private constants are scoped to this file, so SHOP here cannot clash with another.
 */
package com.valvirex.velmedex.presentation.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.valvirex.velmedex.databinding.FragmentHeaderBinding
import com.valvirex.velmedex.presentation.home.browse.shop.featured.FeaturedFragmentDirections
import com.valvirex.velmedex.presentation.shared.HomeSharedViewModel

private const val FIRST_INDEX = 0
private const val SHOP = "Shop"

/**
 * Header of the home tab: search, favorites and the promo drawer button with its badge. The promo
 * button shows only while the native promo drawer is on (HomeSharedViewModel.PeldeToState).
 */
class HeaderFragment : Fragment() {

    private var _binding: FragmentHeaderBinding? = null
    private val binding get() = _binding!!

    private val homeSharedViewModel: HomeSharedViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHeaderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val peldeToStateFunction = HeaderPeldeToStateFunction(this)
        val promoBadgeFunction = HeaderPromoBadgeFunction(this)
        homeSharedViewModel.getPeldeToState().observe(viewLifecycleOwner) { peldeToStateFunction(it) }
        homeSharedViewModel.getPeldeToVisible().observe(viewLifecycleOwner) { promoBadgeFunction(it) }
        with(binding) {
            imageHomepageHeaderSearch.setOnClickListener {
                navigate(FeaturedFragmentDirections.actionGlobalSearchDest(searchSource = SHOP))
            }
            imageHomepageHeaderFavorites.setOnClickListener {
                navigate(FeaturedFragmentDirections.actionGlobalMyFavoritesDest())
            }
            imageButtonPromo.setOnClickListener {
                navigate(
                    FeaturedFragmentDirections.actionNativePeldeToDest(
                        homeSharedViewModel.getDiscoverParcelables().value?.toTypedArray()
                    )
                )
            }
        }
    }

    fun displayPeldeToBasedOnState(state: HomeSharedViewModel.PeldeToState) {
        val visibility = when (state) {
            HomeSharedViewModel.PeldeToState.NATIVE_PROMO_DRAWER -> View.VISIBLE
            HomeSharedViewModel.PeldeToState.NO_PROMO_DRAWER -> View.GONE
        }
        binding.imageButtonPromo.visibility = visibility
        if (visibility == View.GONE) {
            binding.rippleBadgePromo.visibility = View.GONE
        }
    }

    fun setPeldeToBadgeVisibility(isVisible: Boolean) {
        // The badge only shows beside a visible promo button.
        binding.rippleBadgePromo.visibility =
            if (isVisible && binding.imageButtonPromo.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    private fun navigate(directions: NavDirections) {
        val navController = findNavController()
        if (navController.currentDestination?.getAction(directions.actionId) != null) {
            navController.navigate(directions)
        }
    }

    override fun onDestroyView() {
        with(binding) {
            imageHomepageHeaderSearch.setOnClickListener(null)
            imageHomepageHeaderFavorites.setOnClickListener(null)
            imageButtonPromo.setOnClickListener(null)
        }
        _binding = null
        super.onDestroyView()
    }
}
