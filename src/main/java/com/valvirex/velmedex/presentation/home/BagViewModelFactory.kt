/*
 * Builds the bag screen's BagViewModel from three kinds of input: dependencies given to the
 * constructor, services read from the HomeActivity, and helpers such as the mappers, formatters
 * and message builders that are created fresh on each call.
 */
package com.valvirex.velmedex.presentation.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.bag.banner.BagBannerSource
import app.mapper.CheckoutAnalyticsDetailMapper
import app.banner.BannerMapper
import app.brand.text.BrandMessageFormatter
import presentation.shared.CartActions
import cart.header.CartAdjustmentUseCase
import cartitems.GetCartMessagesUseCase
import cartitems.ModifyCartItemUseCase
import cartmapper.CartItemMapper2
import com.valvirex.velmedex.domain.home.buy.cart.CardmemberExclusiveItemsBannerStateUseCase
import com.valvirex.velmedex.presentation.shared.BagSharedViewModel
import com.valvirex.velmedex.presentation.shared.BagViewModel
import featureflags.FeatureFlags
import cart.GatedProductItemIds
import preferences.SessionPrefs
import app.checkout3.RedeemPointsMessages
import app.bag.cart.SourceLabelFormatter

class BagViewModelFactory(
  private val actions: CartActions,
  private val modifyCartItemUseCase: ModifyCartItemUseCase,
  private val activity: HomeActivity,
  private val gatedProductItemIds: GatedProductItemIds,
  private val featureFlags: FeatureFlags,
  private val bannerDataSource: BagBannerSource,
  private val bagSharedViewModel: BagSharedViewModel,
) : ViewModelProvider.Factory {

  /**
   * Ignores modelClass and always returns a BagViewModel cast to T, so this factory serves only
   * requests for that class.
   */
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // Arguments are positional and must follow BagViewModel's constructor order. The activity's
    // repositories, services and analytics are read when create runs, not when the factory is
    // built, so they must be ready by the time the ViewModel is first requested.
    return BagViewModel(
      actions,
      modifyCartItemUseCase,
      CartAdjustmentUseCase(
        activity.cartRepository,
        activity.experimentService
      ),
      activity.walletUseCase,
      CardmemberExclusiveItemsBannerStateUseCase(gatedProductItemIds),
      activity.appConfig,
      featureFlags,
      SourceLabelFormatter(),
      activity.signedInStatusUseCase,
      GetCartMessagesUseCase(),
      activity.shopAnalytics,
      RedeemPointsMessages(activity),
      bannerDataSource,
      BannerMapper(activity, BrandMessageFormatter(activity)),
      CheckoutAnalyticsDetailMapper(CartItemMapper2()),
      activity.bagAnalytics,
      bagSharedViewModel,
      SessionPrefs(activity),
    ) as T
  }

}
