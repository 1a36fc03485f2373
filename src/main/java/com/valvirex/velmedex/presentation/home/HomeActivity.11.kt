package com.valvirex.velmedex.presentation.home

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.R
import com.valvirex.velmedex.config.granifyhandler.BeltatoTracking
import com.valvirex.velmedex.config.linkhandler.DeepLinkAction
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManager
import com.valvirex.velmedex.presentation.error.ErrorHandlerController
import com.valvirex.velmedex.presentation.home.browse.shop.ShopEventsAnalytics
import com.valvirex.velmedex.presentation.home.shared.bottomnav.BottomNavController
import com.valvirex.velmedex.presentation.shared.AuthenticationNeededSharedViewModel
import com.valvirex.velmedex.presentation.shared.DepartmentsSharedViewModel
import com.valvirex.velmedex.presentation.shared.MyBagAnnounceAccessibilityDelegate
import com.valvirex.velmedex.presentation.shared.NativePeldeToSharedViewModel
import com.valvirex.velmedex.presentation.utils.delegates.BrandLoaderController
import com.valvirex.velmedex.presentation.utils.delegates.DialogController
import com.valvirex.velmedex.support.onetrust.OneTrustListener
import com.valvirex.common.utils.observers.KillSwitchObserver
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.launch

// This file shows part of the HomeActivity class: the routing of incoming deep link URIs in handleDeepLinkUri.
// The members declared elsewhere in the class that this code uses are listed here:
//   val appContainer: AppContainer
//   private val linkHandler: LinkHandler
//   private val sessionLauncher: SessionLauncher
//   private val signedInStatusUseCase: SignedInStatusUseCase
//   private val bottomNavView: BottomNavigationView
//   private fun handleDeepLinkUriLambda(activity: HomeActivity, queryParameter: String?, uri: Uri, linkUri: Uri, departments: List<DepartmentModel>)
//   fun extractOrderIdFromUri(uri: Uri): String
//   private fun checkShouldShowApplyCard(uri: Uri)
//   private fun navigateMobileBrowser(uri: Uri)
//   private fun trackAnalyticsAndNavigateToDeeplink(deepLinkUri: Uri)
//   fun handleLink(uri: Uri): Boolean
class HomeActivity : LocalizedActivity(), DeepLinkAction,
    BottomNavController, ErrorHandlerController,
    MyBagAnnounceAccessibilityDelegate, OneTrustListener, BeltatoTracking,
    BrandLoaderController, FSPageManager, DialogController, KillSwitchObserver {
    private var deeplinkOrderId: String = ""

    private val homeDeepLinkNavigator: HomeDeepLinkNavigator = HomeDeepLinkNavigator()

    private lateinit var departmentsSharedViewModel: DepartmentsSharedViewModel

    private lateinit var navController: NavController

    private lateinit var nativePeldeToSharedViewModel: NativePeldeToSharedViewModel

    private lateinit var authenticationNeededViewModel: AuthenticationNeededSharedViewModel

    private lateinit var shopAnalytics: ShopEventsAnalytics

    /**
     * Avoid triggering multiple deeplinks.
     */
    private var hasHandledSecureLinks = false

    override fun handleDeepLinkUri(deepLinkUri: Uri?) {
        deepLinkUri?.let { uri ->
            intent.data = uri
            shopAnalytics.trackDeeplinkEvent(uri)
            if (homeDeepLinkNavigator.containsDI(uri)) {
                appContainer.setCustomerIdFromDeeplink(
                    homeDeepLinkNavigator.getDIAsCustomerId(uri)
                )
            }
            if (homeDeepLinkNavigator.shouldNavigateAsCustomCdp(uri) ||
                homeDeepLinkNavigator.shouldNavigateToDepartmentCategories(uri)
            ) {
                linkHandler.handleLink(
                    homeDeepLinkNavigator.transformDepartmentCategoriesOrCdpToNativeUrl(
                        uri
                    ),
                    this::handleLink
                )
            } else if (homeDeepLinkNavigator.shouldNavigateAsProduct(uri)) {
                linkHandler.handleLink(
                    homeDeepLinkNavigator.transformProductUrlToNativeUrl(uri),
                    this::handleLink
                )
            } else if (homeDeepLinkNavigator.shouldNavigateAsCustomPeldeTo(uri)) {
                nativePeldeToSharedViewModel.getNativePeldeToFromAmsV3()
            } else if (homeDeepLinkNavigator.shouldNavigateToOrderHistory(uri) ||
                homeDeepLinkNavigator.shouldNavigateToOrderDetail(uri)
            ) {
                authenticationNeededViewModel.canUserGoToMyOrderHistory(uri)
            }
            else if (homeDeepLinkNavigator.optmizelyExperiment(uri)
            ) {

            }
            else if (homeDeepLinkNavigator.secureValueCenter(uri)) {
                if (!hasHandledSecureLinks) {
                    hasHandledSecureLinks = true

                    val uriString = uri.toString()
                    when {
                        uriString.contains("my-account/value-center?target=TrackPoints") -> {
                            navController.navigate(
                                MainNavGraphDirections.actionGlobalDestToWalletRewardsDest("points")
                            )
                        }

                        uriString.contains("my-account/value-center?target=EarnAndRedeem") -> {
                            navController.navigate(
                                MainNavGraphDirections.actionGlobalDestToWalletRewardsDest("earn-redeem")
                            )
                        }

                        uriString.contains("my-account/value-center?target=DoGood") -> {
                            navController.navigate(
                                MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(
                                    "earn-redeem", "earn-redeem"
                                )
                            )
                        }

                        uriString.contains("my-account/value-center?target=EarnMorePoints") -> {
                            navController.navigate(
                                MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(
                                    "earn-redeem", "membership"
                                )
                            )
                        }

                        uriString.contains("my-account/order-details") -> {
                            deeplinkOrderId = extractOrderIdFromUri(uri)

                            lifecycleScope.launch {
                                when (signedInStatusUseCase.getStatus()) {
                                    AccountLoggedStatus.AnonymousStatus -> {
                                        sessionLauncher.navigateToSignIn(2112)
                                    }

                                    else -> {
                                        val bundle = bundleOf(
                                            "orderId" to deeplinkOrderId,
                                            "orderPurchaseType" to "",
                                            "comingFromDeeplink" to "Deeplink"
                                        )
                                        navController.navigate(
                                            MainNavGraphDirections.actionGlobalOrderHistoryDest()
                                                .actionId, bundle
                                        )
                                    }
                                }
                            }

                        }

                        uriString.contains("my-account/value-center") ||
                                uriString.contains("my-account/value-center?tid") -> {
                            navController.navigate(
                                MainNavGraphDirections.actionGlobalDestToWalletRewardsDest()
                            )
                        }

                        uriString.contains("my-account/home") -> {
                            navController.navigate(
                                MainNavGraphDirections.actionGlobalMyAccountDest()
                            )
                        }

                        uriString.contains("my-account/order-lookup") ||
                                uriString.contains("my-account/order-history") -> {
                            lifecycleScope.launch {
                                when (signedInStatusUseCase.getStatus()) {
                                    AccountLoggedStatus.AnonymousStatus -> {
                                        sessionLauncher.navigateToSignIn(2232)
                                    }

                                    else -> {
                                        navController.navigate(
                                            MainNavGraphDirections.actionGlobalOrderHistoryDest()
                                        )
                                    }
                                }
                            }
                        }

                        uriString.contains("my-account/sign-in") -> {
                            lifecycleScope.launch {
                                if (signedInStatusUseCase.getStatus() == AccountLoggedStatus.AnonymousStatus) {
                                    navController.navigate(
                                        MainNavGraphDirections.actionGlobalSessionDest()
                                    )
                                }
                            }
                        }
                    }
                }
            } else if (homeDeepLinkNavigator.changeEnvironMent(uri)) {
                LogInstrumentation.w("Info","Environment changes not effect to production")
            } else if (homeDeepLinkNavigator.shouldNavigateApplyNow(uri)) {
                checkShouldShowApplyCard(uri)
            } else if (homeDeepLinkNavigator.shouldNavigateCardSummary(uri)) {
                linkHandler.handleLink(uri, this::handleLink)
            } else if (homeDeepLinkNavigator.consumerPrivacyNavigateAsWebView(uri) || homeDeepLinkNavigator.shouldNavigateAsWebView(uri)) {
                navController.navigate(
                    MainNavGraphDirections.actionGlobalWebViewDest(uri.toString())
                )
            } else if (homeDeepLinkNavigator.shouldNavigateMobileBrowser(uri)) {
                navigateMobileBrowser(uri)
            } else if (homeDeepLinkNavigator.isMyBagDeepLink(uri)) {
                bottomNavView.selectedItemId = R.id.my_bag_dest
                trackAnalyticsAndNavigateToDeeplink(uri)

            } else {
                if (uri.toString().contains("/browse") && !uri.toString().contains(".do")) {
                    val mCid = uri.getQueryParameter("cid")
                    departmentsSharedViewModel.flattenDepartments.observe(this@HomeActivity) { departments ->
                        handleDeepLinkUriLambda(
                            this@HomeActivity,
                            mCid,
                            uri,
                            uri,
                            departments
                        )
                    }
                } else {
                    trackAnalyticsAndNavigateToDeeplink(uri)
                }
            }
        }
    }
}
