package com.valvirex.velmedex.presentation.home

import androidx.lifecycle.Observer
import com.valvirex.velmedex.config.granifyhandler.BeltatoTracking
import com.valvirex.velmedex.config.linkhandler.DeepLinkAction
import com.valvirex.velmedex.data.home.browse.shop.deparments.DepartmentsRepositoryImpl
import com.valvirex.velmedex.data.home.browse.shop.deparments.mapper.DepartmentDataMapper
import com.valvirex.velmedex.di.containers.buy.BagContainer
import com.valvirex.velmedex.domain.home.browse.shop.departments.DepartmentsStateUseCase
import com.valvirex.velmedex.domain.home.browse.shop.featured.flags.CmsServiceFeatureFlagsHelperImpl
import com.valvirex.velmedex.domain.home.buy.cart.model.CartDataComposedWithNewData
import com.valvirex.velmedex.domain.home.buy.model.TruncatedMessageVariation
import com.valvirex.velmedex.framework.ams.AmsDivisionUseCase
import com.valvirex.velmedex.framework.ams.datefilter.AmsDateFilterUseCase
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManager
import com.valvirex.velmedex.framework.home.browse.ProductDetailFeatureFlagHelperImpl
import com.valvirex.velmedex.framework.home.browse.ProductListFeatureFlagHelperImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.DepartmentsDataSourceImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.DepartmentsService
import com.valvirex.velmedex.framework.preferences.impl.AmsDateStringPreferenceImpl
import com.valvirex.velmedex.framework.preferences.impl.AmsDivisionPreferenceImpl
import com.valvirex.velmedex.framework.preferences.impl.PreviewInventoryAwarePreferencesImpl
import com.valvirex.velmedex.framework.promoprominence.PromoProminenceFeatureFlagHelperImpl
import com.valvirex.velmedex.presentation.error.ErrorHandlerController
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.mapper.DepartmentCategoryUiMapper
import com.valvirex.velmedex.presentation.home.browse.shop.featured.FeaturedViewModel
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.MyBagInternalFunctionsUiMapperStrategy
import com.valvirex.velmedex.presentation.home.onetrust.OneTrustViewModel
import com.valvirex.velmedex.presentation.home.shared.bottomnav.BottomNavController
import com.valvirex.velmedex.presentation.shared.BagSharedViewModel
import com.valvirex.velmedex.presentation.shared.DepartmentsSharedViewModel
import com.valvirex.velmedex.presentation.shared.HomeSharedViewModel
import com.valvirex.velmedex.presentation.shared.MyBagAnnounceAccessibilityDelegate
import com.valvirex.velmedex.presentation.utils.delegates.BrandLoaderController
import com.valvirex.velmedex.presentation.utils.delegates.DialogController
import com.valvirex.velmedex.support.onetrust.OneTrustListener
import com.valvirex.common.utils.observers.KillSwitchObserver
import java.lang.ref.WeakReference

/**
 * Activity that wires the view models of the home screen together and also acts for the many
 * controller and listener interfaces it implements. The lateinit view models and container below
 * must be assigned before any method that reads them runs, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
class HomeActivity : LocalizedActivity(),
	DeepLinkAction,
	BottomNavController,
	ErrorHandlerController,
	MyBagAnnounceAccessibilityDelegate,
	OneTrustListener,
	BeltatoTracking,
	BrandLoaderController,
	FSPageManager,
	DialogController,
	KillSwitchObserver {

	private lateinit var bagSharedViewModel: BagSharedViewModel
	private lateinit var departmentsSharedViewModel: DepartmentsSharedViewModel
	private lateinit var homeSharedViewModel: HomeSharedViewModel
	private lateinit var featuredViewModel: FeaturedViewModel
	private lateinit var oneTrustViewModel: OneTrustViewModel
	/**
	 * Source of the bag UI mappers and of the bag feature flags that getMyBagUiMapperNorthStar
	 * reads.
	 */
	private lateinit var bagContainer: BagContainer

	/**
	 * Builds a new DepartmentsSharedViewModel by hand each time it is called. The network service
	 * feeds a data source, then a repository, then the state use case. Preferences, mappers and
	 * flag helpers are added alongside. The result is returned and is not stored in the
	 * departmentsSharedViewModel field.
	 */
	fun initDepartmentsViewModel(): DepartmentsSharedViewModel {
		val departmentsService = getAppContainer().gapNetworkClient.create(DepartmentsService::class.java)
		val cmsServiceFeatureFlagsHelper = CmsServiceFeatureFlagsHelperImpl(getFeatureFlagHelper())
		val departmentsDataSource = DepartmentsDataSourceImpl(departmentsService, cmsServiceFeatureFlagsHelper)
		val departmentsRepository = DepartmentsRepositoryImpl(departmentsDataSource, DepartmentDataMapper())
		val departmentsStateUseCase = DepartmentsStateUseCase(departmentsRepository)
		// The mapper and the preference objects get applicationContext rather than the activity,
		// so they hold no reference to this activity.
		val departmentCategoryUiMapper = DepartmentCategoryUiMapper(applicationContext)
		val amsDateFilterUseCase = AmsDateFilterUseCase(AmsDateStringPreferenceImpl(applicationContext), null)
		val newRelicClient = getNewRelicClient()
		val amsDivisionUseCase = AmsDivisionUseCase(AmsDivisionPreferenceImpl(applicationContext))
		val previewInventoryAwarePreferences = PreviewInventoryAwarePreferencesImpl(applicationContext)
		// Each flag helper wraps its own getFeatureFlagHelper() result; none of them are shared
		// with other view models here.
		val productListFeatureFlagHelper = ProductListFeatureFlagHelperImpl(getFeatureFlagHelper())
		val productDetailFeatureFlagHelper = ProductDetailFeatureFlagHelperImpl(getFeatureFlagHelper())
		// The fourth constructor parameter keeps its default value
		return DepartmentsSharedViewModel(
			departmentsStateUseCase = departmentsStateUseCase,
			departmentCategoryUiMapper = departmentCategoryUiMapper,
			amsDateFilterUseCase = amsDateFilterUseCase,
			newRelicClient = newRelicClient,
			amsDivisionUseCase = amsDivisionUseCase,
			previewInventoryAwarePreferences = previewInventoryAwarePreferences,
			productListFeatureFlagHelper = productListFeatureFlagHelper,
			productDetailFeatureFlagHelper = productDetailFeatureFlagHelper
		)
	}

	/**
	 * Chooses the bag mapper strategy from the tender shift variation flag. REWARDS and
	 * ORDER_SUMMARY return mappers the container already holds. Any other value, including a later
	 * enum entry, falls to the newly built North Star mapper.
	 */
	private fun getMyBagUiMapperNorthStar(): MyBagInternalFunctionsUiMapperStrategy<CartDataComposedWithNewData> {
		// The callback below is kept by the mapper, so holding the activity weakly keeps it from
		// outliving the screen. Once the activity is collected, get() returns null and the
		// callback does nothing.
		val mainActivityReference = WeakReference(this)
		// This mapper is built before the flag check, so the container call runs even when one of
		// the prebuilt variants is returned.
		val myBagUiMapperNorthStar = bagContainer.getMyBagUiMapperNorthStar { contentDisplay ->
			mainActivityReference.get()?.onSavingCalculatorOfferDetails(contentDisplay)
		}

		return when (bagContainer.bagFeatureFlagsHelper.truncatedMessageTenderShiftVariation) {
			TruncatedMessageVariation.REWARDS -> bagContainer.myBagUiMapperTenderShiftRewardsNorthStar
			TruncatedMessageVariation.ORDER_SUMMARY -> bagContainer.myBagUiMapperTenderShiftOrderSummaryNorthStar
			else -> myBagUiMapperNorthStar
		}
	}

	/**
	 * Passes sign-in straight to the shared bag view model; no state is kept here.
	 */
	internal fun onSignIn() {
		bagSharedViewModel.onSignIn()
	}

	internal fun onJoinNow() {
		bagSharedViewModel.onJoinNow()
	}

	/**
	 * Forwards data from the featured view model to the shared view models. Observers use this
	 * activity as lifecycle owner, so delivery stops when it is destroyed.
	 */
	private fun setFeaturedViewModel() {
		with(featuredViewModel) {
			onDepartmentsRetrieved.observe(this@HomeActivity, Observer {
				departmentsSharedViewModel.setDepartments(it)
			})

			// The promo flag is read once, when this runs. If it is off, no observer is registered
			// and promo data is never forwarded, even if the flag changes later.
			if (PromoProminenceFeatureFlagHelperImpl(getFeatureFlagHelper()).isPromoProminenceEnabled) {
				onPromoProminenceRetrieved.observe(
					this@HomeActivity,
					Observer {
						homeSharedViewModel.handlePromoProminenceData(it)
					}
				)
			}
		}
	}

	/**
	 * Needs oneTrustViewModel and bagSharedViewModel both assigned. OneTrust starts before the
	 * cart fetch is requested.
	 */
	fun fetchRequiredData() {
		oneTrustViewModel.fetchJwtTokenAndStartOneTrust()
		bagSharedViewModel.fetchCartData()
	}
}
