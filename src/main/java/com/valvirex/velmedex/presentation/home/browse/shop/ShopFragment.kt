/*
 * File-private constants for the shop screen: two pager pages, a zero first tab, and sign-in and
 * rewards defaults.
 */
package com.valvirex.velmedex.presentation.home.browse.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.FragmentShopBinding
import com.valvirex.velmedex.di.containers.HomeContainer
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.DepartmentCategoryFragment
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.DepartmentCategoryFragmentArgs
import com.valvirex.velmedex.presentation.home.browse.shop.featured.FeaturedFragment
import com.valvirex.velmedex.presentation.home.browse.shop.featured.FeaturedFragmentArgs
import com.valvirex.velmedex.presentation.shared.HomeSharedViewModel

/**
 * getCount returns this, but getItem and getPageTitle map every position other than FIRST_TAB to
 * the categories page, so a third page would be a second categories page.
 */
private const val NUM_PAGES = 2
/**
 * Position of the featured page; a stored shop tab index equal to it means no page switch is
 * needed in initPager.
 */
private const val FIRST_TAB = 0

private const val REQUEST_CODE_SIGN_IN = 5880
private const val NO_TIER_INFO = ""
private const val DEFAULT_REWARDS = 0.0

private const val FAVOURITES_LOCATION = "Shop"

private const val FIRST_INDEX = 0

/**
 * Shop tab (shop_dest, the start tab when the brand switcher sits in the centre): the home header
 * (search, favorites, promo drawer button and badge) over two pages, the featured feed and the
 * categories. The selected page is kept in HomeSharedViewModel so the tab comes back to it.
 */
class ShopFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; it is non-null only while the fragment has
     * a view.
     */
    private var _binding: FragmentShopBinding? = null
    /**
     * Not private, and the !! throws NullPointerException when read outside the view's lifetime,
     * so displayPeldeToBasedOnState and setPeldeToBadgeVisibility may only be called between
     * onCreateView and onDestroyView.
     */
    val binding get() = _binding!!

    /**
     * Activity-scoped, so the selected tab and the promo drawer state outlive this fragment's view
     * and can be read back when the view is rebuilt.
     */
    private val homeSharedViewModel: HomeSharedViewModel by activityViewModels()

    private val shopAnalytics: ShopEventsAnalytics get() = HomeContainer.shopAnalytics

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentShopBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPager()
        initHeader()
        val peldeToStateFunction = DisplayPeldeToFunction(this)
        val promoBadgeFunction = BadgeVisibilityFunction(this)
        // The observers are tied to viewLifecycleOwner, so no value reaches these handlers after
        // onDestroyView has cleared the binding they write to.
        homeSharedViewModel.getPeldeToState().observe(viewLifecycleOwner) { peldeToStateFunction(it) }
        homeSharedViewModel.getPeldeToVisible().observe(viewLifecycleOwner) { promoBadgeFunction(it) }
    }

    private fun initPager() {
        with(binding) {
            shopPager.adapter = ShopPagerAdapter()
            tabsShop.setupWithViewPager(shopPager)
            shopPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    homeSharedViewModel.selectShopTab(position)
                    // The adapter is read through a safe call, so no event is sent if it is gone;
                    // the title sent is the same text the tab shows.
                    shopPager.adapter?.getPageTitle(position)?.let { shopAnalytics.trackShopSegmentTapped(it.toString()) }
                }
            })
            // With only two pages, any stored index other than 0 means the categories page; the
            // switch is posted to the pager, so it runs after the current setup pass rather than
            // inside it.
            if (homeSharedViewModel.getShopTabIndex() != FIRST_TAB) {
                shopPager.post(SelectSecondTabAction(this@ShopFragment))
            }
        }
    }

    private fun initHeader() {
        with(binding) {
            imageHomepageHeaderSearch.setOnClickListener {
                navigate(ShopFragmentDirections.actionShopDestToSearchDest(searchSource = FAVOURITES_LOCATION))
            }
            imageHomepageHeaderFavorites.setOnClickListener {
                shopAnalytics.trackFavoritesTapped(FAVOURITES_LOCATION, FAVOURITES_LOCATION)
                navigate(ShopFragmentDirections.actionShopDestToMyFavoritesDest())
            }
            // When the discover list has no value yet, the promo destination gets a null array.
            buttonPromo.setOnClickListener {
                shopAnalytics.trackPeldeToTapped()
                navigate(
                    ShopFragmentDirections.actionNativePeldeToDest(
                        homeSharedViewModel.getDiscoverParcelables().value?.toTypedArray()
                    )
                )
            }
        }
    }

    fun displayPeldeToBasedOnState(state: HomeSharedViewModel.PeldeToState) {
        // As a when expression this must cover every PeldeToState value, so adding one fails to
        // compile until it is mapped here.
        val visibility = when (state) {
            HomeSharedViewModel.PeldeToState.NATIVE_PROMO_DRAWER -> View.VISIBLE
            HomeSharedViewModel.PeldeToState.NO_PROMO_DRAWER -> View.GONE
        }
        binding.buttonPromo.visibility = visibility
        // Hiding the button also hides the badge; showing it leaves the badge as it was, for
        // setPeldeToBadgeVisibility to decide.
        if (visibility == View.GONE) {
            binding.ripplePromoBadge.visibility = View.GONE
        }
    }

    fun setPeldeToBadgeVisibility(isVisible: Boolean) {
        // The badge only shows beside a visible promo button.
        binding.ripplePromoBadge.visibility =
            if (isVisible && binding.buttonPromo.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    /**
     * NavController.navigate throws IllegalArgumentException for an action the current destination
     * lacks; checking first turns a second quick tap, made after the first has already moved on,
     * into a no-op.
     */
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
            buttonPromo.setOnClickListener(null)
            // Removes every page change listener, both the one added in initPager and the one
            // setupWithViewPager added, before the adapter is detached.
            shopPager.clearOnPageChangeListeners()
            shopPager.adapter = null
        }
        // Cleared only after the listeners are removed, since the lines above read the binding;
        // super runs last.
        _binding = null
        super.onDestroyView()
    }

    /**
     * The featured feed first, then the categories; each page gets the arguments its nav graph
     * destination would give it.
     */
    private inner class ShopPagerAdapter :
        FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount() = NUM_PAGES

        /**
         * Position 0 is the featured feed and any other position is the categories; each page is a
         * fresh instance whose arguments hold its args' defaults.
         */
        override fun getItem(position: Int): Fragment = if (position == FIRST_TAB) {
            FeaturedFragment().apply { arguments = FeaturedFragmentArgs().toBundle() }
        } else {
            DepartmentCategoryFragment().apply { arguments = DepartmentCategoryFragmentArgs().toBundle() }
        }

        override fun getPageTitle(position: Int): CharSequence = getString(
            if (position == FIRST_TAB) R.string.text_shop_tab_featured_r30 else R.string.text_shop_tab_categories_r30
        )
    }
}
