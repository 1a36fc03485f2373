/*
 * The favorites screen (my_favorites_dest): the shopper's favorites as the shared FavoritesViewModel
 * loads them, listed in recycler_favorites with the out-of-stock section's row (the only favorite
 * row this package holds), the out-of-stock section with its own paging, the unavailable-items
 * banner, the top categories with the best sellers carousel, and the empty state. Both view models are the host activity's (HomeActivity builds
 * them), so the favorites loaded here are the ones the rest of the app sees.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

import com.valvirex.velmedex.presentation.home.prominence.showPromoProminences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.braze.Braze
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.FragmentFavoritesBinding
import com.valvirex.velmedex.domain.Brand
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Division
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.PromoProminence
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoritesUiItemModel
import com.valvirex.velmedex.framework.utils.isON
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.buy.bag.adapter.TopCategoriesAdapter
import com.valvirex.velmedex.presentation.home.buy.bag.recommendations.certona.MyBagRecommendationsAdapter
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel.MyBagNorthStarViewModel
import com.valvirex.velmedex.presentation.home.shared.CategoryClickHandler
import com.valvirex.velmedex.presentation.shared.BagSharedViewModel
import com.valvirex.velmedex.presentation.shared.DepartmentsSharedViewModel
import com.valvirex.velmedex.presentation.shared.HomeSharedViewModel
import com.valvirex.velmedex.presentation.shared.model.FavoriteProperties
import com.valvirex.velmedex.presentation.utils.BrandManager
import kotlinx.coroutines.launch

class FavoritesFragment : Fragment() {

    private var _binding: FragmentFavoritesBinding? = null
    private val binding get() = _binding!!

    /**
     * Read lazily, first in navigateTo, where comesFromPLP and comesFromScreen are passed on to
     * product detail.
     */
    private val args: FavoritesFragmentArgs by NavArgsLazy(
        FavoritesFragmentArgs::class,
        FragmentArgumentsProvider(this)
    )

    /**
     * Built on first access. The view model store, creation extras and factory come from the three
     * providers given here.
     */
    private val favoritesViewModel: FavoritesViewModel by createViewModelLazy(
        FavoritesViewModel::class,
        FragmentViewModelStoreProvider(this),
        FragmentCreationExtrasProvider(null, this),
        FragmentViewModelFactoryProvider(this)
    )

    /**
     * Shared with the host activity. This screen uses it only for the promo prominences.
     */
    private val homeSharedViewModel: HomeSharedViewModel by activityViewModels()

    /**
     * Used only by isCategoryAvailable, which CategoryClickHandler calls before opening a
     * category.
     */
    private val departmentsSharedViewModel: DepartmentsSharedViewModel by createViewModelLazy(
        DepartmentsSharedViewModel::class,
        FragmentViewModelStoreProviderTwo(this),
        FragmentCreationExtrasProviderTwo(null, this),
        FragmentViewModelFactoryProviderTwo(this)
    )

    /**
     * Used only for the current bag item count sent with product clicks.
     */
    private val bagSharedViewModel: BagSharedViewModel by createViewModelLazy(
        BagSharedViewModel::class,
        FragmentViewModelStoreProviderThree(this),
        FragmentCreationExtrasProviderThree(null, this),
        FragmentViewModelFactoryProviderThree(this)
    )

    /**
     * Assigned in setUpOutOfStockSection and setUpTopCategories. Those must run before
     * setUpObservers, whose collectors and observers write into these adapters.
     */
    private lateinit var favoritesAdapter: FavoriteOutOfStockAdapter
    private lateinit var outOfStockAdapter: FavoriteOutOfStockAdapter
    private lateinit var topCategoriesAdapter: TopCategoriesAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFavoritesBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // The adapters are created before the observers are registered, because the first
        // emissions go straight into them.
        setUpOutOfStockSection()
        setUpTopCategories()
        binding.infoBanner.setCloseMessageCallback { favoritesViewModel.saveUnavilableData() }
        // The favorites list has no see-more button here; only the out-of-stock section pages.
        binding.binding_viewMoreFavorites.root.visibility = View.GONE
        setUpObservers()

        // Both pages are reset before the fetch. The view model outlives this view and would
        // otherwise resume from an earlier visit's page positions.
        favoritesViewModel.resetFavoritePage()
        favoritesViewModel.resetOOSPage()
        favoritesViewModel.getFavoriteProducts(triggerLoader = true, handleErrors = true)
    }

    private fun setUpOutOfStockSection() {
        // Both adapters take the same callbacks. A heart tap here always removes the favorite,
        // since every row on this screen is one.
        favoritesAdapter = FavoriteOutOfStockAdapter(
            onProductClick = { productId, brand -> onProductClick(productId, brand) },
            onFavoriteClick = { product, _, _ -> removeFavorite(product) },
            isOldNavy = BrandManager.INSTANCE.currentBrand.isON(),
            showSimilarItemClick = { product, _, _ -> onShopSimilarItems(product) }
        )
        binding.recyclerFavorites.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerFavorites.adapter = favoritesAdapter
        outOfStockAdapter = FavoriteOutOfStockAdapter(
            onProductClick = { productId, brand -> onProductClick(productId, brand) },
            onFavoriteClick = { product, _, _ -> removeFavorite(product) },
            isOldNavy = BrandManager.INSTANCE.currentBrand.isON(),
            showSimilarItemClick = { product, _, _ -> onShopSimilarItems(product) }
        )
        binding.oosView.recyclerFavoritesOutOfStock.layoutManager = LinearLayoutManager(requireContext())
        binding.oosView.recyclerFavoritesOutOfStock.adapter = outOfStockAdapter
        // The page is advanced first, then the out-of-stock list is rebuilt, so each tap shows one
        // more page.
        binding.oosView.viewMoreOos.seeMoreButton.setOnClickListener {
            favoritesViewModel.updateOOSPage()
            favoritesViewModel.setOOSPaginationList()
        }
    }

    private fun setUpTopCategories() {
        // Category taps go through onCategoryClicked, the same path as shop-similar.
        topCategoriesAdapter = TopCategoriesAdapter(::onCategoryClicked)
        binding.binding_recommendation_categories_sections_bottom.topCategoriesRecycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.binding_recommendation_categories_sections_bottom.topCategoriesRecycler.adapter = topCategoriesAdapter
        // Only the bottom recommendations section is used; the top one stays hidden.
        binding.binding_recommendation_categories_sections_top.root.visibility = View.GONE
        // The best sellers carousel beside them (FavoritesViewModel's renneMex): a tap opens the product, the heart favourites it.
        binding.binding_recommendation_categories_sections_bottom.recyclerRenneMexSection.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.binding_recommendation_categories_sections_bottom.recyclerRenneMexSection.adapter =
            MyBagRecommendationsAdapter({ productId, brand, source, _ -> onCertonaProductClick(productId, brand, source) }, ::onFavoriteClickFromCertonaRecommendations)
    }

    private fun setUpObservers() {
        val owner = viewLifecycleOwner
        favoritesViewModel.onDisplayLoader.observe(owner) { show ->
            binding.loaderLayout.root.visibility = if (show) View.VISIBLE else View.GONE
        }
        favoritesViewModel.numFavorites.observe(owner) { count ->
            binding.emptyStateView.root.visibility = if (count == 0) View.VISIBLE else View.GONE
            favoritesViewModel.updateEmptyStateVisibility(count == 0)
        }
        // An error leaves the favorites already shown; with none, the empty state stands in for them.
        favoritesViewModel.onError.observe(owner) {
            if (favoritesViewModel.favoriteProductsList.isEmpty() && favoritesViewModel.oosProducts.value.isEmpty()) {
                binding.emptyStateView.root.visibility = View.VISIBLE
            }
        }
        favoritesViewModel.oosSeeMoreStatus.observe(owner) { status ->
            binding.oosView.viewMoreOos.root.visibility =
                if (status == PageSeeMoreType.MORE) View.VISIBLE else View.GONE
        }
        favoritesViewModel.showUnAvailableBanner.observe(owner) { show ->
            binding.infoBanner.visibility = if (show) View.VISIBLE else View.GONE
        }
        favoritesViewModel.topCategories.observe(owner) { divisions ->
            topCategoriesAdapter.setData(divisions?.divisionsList.orEmpty())
            binding.binding_recommendation_categories_sections_bottom.root.visibility =
                if (divisions?.divisionsList.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        favoritesViewModel.renneMex.observe(owner) { recommendations ->
            val bestSellers = recommendations.bestSellerRecommendationsUIModel
            binding.binding_recommendation_categories_sections_bottom.bestSellersSectionTitle.text = bestSellers?.boxTitle
            (binding.binding_recommendation_categories_sections_bottom.recyclerRenneMexSection.adapter as MyBagRecommendationsAdapter)
                .submitList(bestSellers?.recommendationUIModelList.orEmpty())
        }
        favoritesViewModel.navigation.observe(owner, Observer(::navigateTo))
        homeSharedViewModel.getPromoProminences().observe(owner) { promoProminences ->
            showPromoProminences(promoProminences.filter { it.displayPages?.favourites?.display == true })
        }
        // Favorite changes posted from elsewhere are applied through updateFavorites.
        favoritesViewModel.updateFavorites.observe(owner, Observer(::updateFavorites))
        owner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It stops on stop and starts
            // again on start.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Launched separately because collect never returns; collected inline, it would
                // block the out-of-stock collector below from ever starting.
                launch { favoritesViewModel.favoriteProducts.collect { favoritesAdapter.items = it.toMutableList() } }
                favoritesViewModel.oosProducts.collect { products ->
                    outOfStockAdapter.items = products.toMutableList()
                    binding.oosView.root.visibility = if (products.isEmpty()) View.GONE else View.VISIBLE
                    // Each out-of-stock list toggles the section and tells the view model whether
                    // it is shown. For example, an empty list hides it and reports false.
                    favoritesViewModel.updateShowOOSSection(products.isNotEmpty())
                }
            }
        }
    }

    private fun onProductClick(productId: String, brand: Brand) {
        // A list row has no source carousel, so productSourceCarousel is null. Dark theme is
        // always off from this screen.
        favoritesViewModel.handleProductItemClick(
            productId = productId,
            productBrand = brand,
            currentBrand = BrandManager.INSTANCE.currentBrand,
            myBagItemsCount = bagItemsCount(),
            isProductDetailDarkThemeEnabled = false,
            productSourceCarousel = null
        )
    }

    private fun removeFavorite(product: FavoritesUiItemModel) {
        // Always a removal, with the loader shown. originalPrice is null when the product has no
        // regular price.
        favoritesViewModel.onFavoriteClicked(
            productId = product.id,
            isFavorite = false,
            productName = product.name,
            imageUrl = product.imageUrl,
            originalPrice = product.priceRange.regular?.value,
            discountedPrice = product.priceRange.current.value,
            productBrand = BrandManager.INSTANCE.currentBrand,
            braze = Braze.getInstance(requireContext()),
            outOfStock = product.outOfStock,
            displayLoader = true
        )
    }

    private fun onShopSimilarItems(product: FavoritesUiItemModel) {
        // A product without a primary category does nothing. Otherwise a Division is built around
        // that id and opened like a tapped category.
        val categoryId = product.primaryCategoryId ?: return
        onCategoryClicked(Division(categoryId, null, null, null, null, categoryId, null, null))
    }

    /**
     * Falls back to 0 while the bag count has not loaded.
     */
    private fun bagItemsCount(): Int = bagSharedViewModel.bagCountLiveData.value?.bagItems ?: 0

    fun isCategoryAvailable(id: String): Boolean = departmentsSharedViewModel.areCategoriesAvailable(id)

    /**
     * "Favorites" is passed as the source screen. The handler checks availability through
     * isCategoryAvailable.
     */
    fun onCategoryClicked(division: Division) {
        CategoryClickHandler(findNavController(), BrandManager.INSTANCE.currentBrand)
            .onCategoryClicked(division, "Favorites", ::isCategoryAvailable)
    }

    fun onCertonaProductClick(productId: String, brand: Brand, source: String) {
        // Same as onProductClick, except that the carousel's source is passed on.
        favoritesViewModel.handleProductItemClick(
            productId = productId,
            productBrand = brand,
            currentBrand = BrandManager.INSTANCE.currentBrand,
            myBagItemsCount = bagItemsCount(),
            isProductDetailDarkThemeEnabled = false,
            productSourceCarousel = source
        )
    }

    // A recommendation's heart has already turned its item's isFavorite to the state asked for.
    fun onFavoriteClickFromCertonaRecommendations(item: Item, dwvar: String) {
        // A null isFavorite counts as false. outOfStock is the inverse of isInStock.
        favoritesViewModel.handleCertonaFavoriteClick(
            id = item.id,
            productName = item.productName,
            imageURLPath = item.imageURL,
            braze = Braze.getInstance(requireContext()),
            isFavorite = item.isFavorite == true,
            bagItemsCount = bagItemsCount(),
            productSourceCarousel = dwvar,
            outOfStock = !item.isInStock,
            originalPrice = item.originalPrice,
            discountedPrice = item.currentPrice
        )
    }

    /** The home feed's prominence banner, for the promotions shown on favourites: as on home, its details link opens the details sheet. */
    private fun showPromoProminences(promoProminences: List<PromoProminence>) {
        // The details link navigates to the prominence bottom sheet with the tapped description.
        binding.promoProminenceCustomBanner.showPromoProminences(this, homeSharedViewModel, promoProminences) { description ->
            findNavController().navigate(FavoritesFragmentDirections.actionFavoritesDestToPromoProminenceBottomSheetDest(productDescription = description))
        }
    }

    fun navigateTo(navigation: MyBagNorthStarViewModel.Navigation) {
        // Only GoToProductDetail is handled; any other navigation event is ignored. comesFromPLP
        // and comesFromScreen come from this screen's own arguments, not from the event.
        if (navigation is MyBagNorthStarViewModel.Navigation.GoToProductDetail) {
            findNavController().navigate(
                FavoritesFragmentDirections.actionFavoriteDestToProductDetailDest(
                    productId = navigation.productId,
                    productSource = navigation.productSourceApp,
                    brand = navigation.brandCode,
                    loadRenneMex = navigation.shouldLoadRenneMex,
                    fromEmptyBag = navigation.isEmptyBag,
                    screenAppAnalytics = navigation.screenAppAnalytics,
                    comesFromPLP = args.comesFromPLP,
                    comesFromScreen = args.comesFromScreen,
                    styleId = navigation.styleId
                )
            )
        }
    }

    fun updateFavorites(properties: FavoriteProperties) {
        // Carries the change posted elsewhere into the view model. The brand is always the current
        // brand, not one taken from properties.
        favoritesViewModel.onFavoriteClicked(
            productId = properties.productId,
            isFavorite = properties.isFavorite,
            productName = properties.productName,
            imageUrl = properties.imageURL,
            originalPrice = properties.originalPrice,
            discountedPrice = properties.discountedPrice,
            productBrand = BrandManager.INSTANCE.currentBrand,
            braze = properties.braze,
            productSource = properties.productSourceApp,
            isLongPress = properties.isLongPress,
            outOfStock = properties.outOfStock
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding, so the getter above throws if anything touches it after this
        // point.
        _binding = null
    }
}
