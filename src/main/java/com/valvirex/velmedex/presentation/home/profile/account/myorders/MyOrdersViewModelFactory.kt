/*
 * Assembles the order history screen's dependencies by hand and returns them as one
 * MyOrdersHistoryViewModel. Collaborators come from the hosting MyOrdersHistoryFragment: feature
 * flags, analytics, brand config, and the app component's Retrofit instances and session data.
 * Mappers feed a repository, which feeds MyOrdersUseCase, while other branches build the customer
 * service contact use case and the buy-it-again recommendation use case. The account use case
 * comes through two chained function objects, VelmedexDatabaseProvider and OrdersUiStateProvider,
 * each wrapped in lazy.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import contact.EmailDataSource
import contact.PhoneNumberDataSource
import app.core3.UniqueIdProvider
import customerservice.CustomerServiceContactUseCase
import datasource.ProductRecommendationDataSource
import favorites3.FavoritesApi
import favorites3.FavoritesRepositoryImpl
import favoritesdata.FavoritesDataSource
import app.featureflags.ProductRecommendationMigration
import html.DefaultPlainTextSpanner
import myorders.MyOrdersUseCase
import orderdetails.MyOrderDetailsMapper
import profile.myorders.mapper.MyOrderTrackingMapper
import app.myorders.mapper.MyOrderMapper
import ordermapper.MyOrderDetailsMapper as MyOrderDetailsApiMapper
import app.myorders2.BuyItAgainRecommendationUseCase
import app.myorders2.MyOrdersRepositoryImpl
import app.myorders2.MyOrdersService
import myorders2.MyOrdersHistoryMapper
import app.myorders.mapper2.CustomerServiceFooterMapper
import app.myorders.mapper2.MultipleTrackingMapper
import app.myorders.mapper2.MyOrderStatusMapper
import app.orders.mapper.OrderTrackingMapper
import productapi.ProductRecommendationApi
import app.evralix.ProductRecommendationMapper
import recommendationapi.ProductRecommendationsService
import app.recommendations.RenneMexRepositoryImpl
import app.recommendations.RecommendationsClient
import repository.MyOrdersRepository
import app.shipping3.ContactSupportRepositoryImpl

/**
 * Keeps only the context and fragment; the mappers, repositories and use cases are built anew on
 * every create call.
 */
internal class MyOrdersViewModelFactory(
    private val context: Context,
    private val fragment: MyOrdersHistoryFragment
) : ViewModelProvider.Factory {
    /**
     * modelClass is never checked: each call returns a MyOrdersHistoryViewModel cast to T, so this
     * factory is only meant for that class. The fragment must be attached, since requireContext is
     * reached both directly and through the lazy database provider.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val plainTextSpanner = DefaultPlainTextSpanner()
        val customerServiceFooterMapper = CustomerServiceFooterMapper(context, plainTextSpanner)
        // Both flags are read once here and fixed inside the history mapper, so a flag change
        // takes effect only when a new view model is created.
        val cancelOrderEnabled = fragment.profileFeatureFlagsHelper.isSelfServiceCancelOrderEnabled()
        val wismoEnabled = fragment.profileFeatureFlagsHelper.shouldOrdersUseWismo()
        val orderStatusMapper = MyOrderStatusMapper()
        val orderHistoryMapper =
            MyOrdersHistoryMapper(
                context,
                customerServiceFooterMapper,
                cancelOrderEnabled,
                wismoEnabled,
                orderStatusMapper
            )

        val myOrderMapper = MyOrderMapper()
        // The same myOrderMapper instance also feeds defaultOrderDetailsMapper below.
        val orderTrackingMapper = OrderTrackingMapper(myOrderMapper)

        val dataSource = VelmedexDatabaseProvider(fragment)
        // lazy defers VelmedexDatabaseProvider until OrdersUiStateProvider reads the value, but
        // useCase.value is read in the constructor call below, so both run before create returns.
        val dataSourceLazy = lazy(dataSource)

        val provider = OrdersUiStateProvider(fragment, dataSourceLazy)
        val useCase = lazy(provider)
        val myOrderTrackingMapper = MyOrderTrackingMapper()
        // The orders, product recommendation and favorites APIs use appComponent.retrofit, while
        // the recommendations service uses evraLixRetrofit.
        val service =
            fragment.appComponent.retrofit.create(MyOrdersService::class.java)
        val myOrdersRepositoryImpl = MyOrdersRepositoryImpl(service)
        // detailsMapper and the repository share one MyOrderTrackingMapper.
        val detailsMapper = MyOrderDetailsMapper(myOrderTrackingMapper)
        val myOrdersRepository =
            MyOrdersRepository(
                myOrdersRepositoryImpl,
                detailsMapper,
                myOrderTrackingMapper
            )
        val myOrdersUseCase = MyOrdersUseCase(myOrdersRepository)

        // MyOrderDetailsApiMapper is an import alias for ordermapper.MyOrderDetailsMapper, a
        // different class from the orderdetails.MyOrderDetailsMapper used for detailsMapper above.
        val defaultOrderDetailsMapper = MyOrderDetailsApiMapper(myOrderMapper, orderTrackingMapper)

        val ordersTracker = fragment.myOrdersAnalytics
        val profileFeatureFlagsHelper = fragment.profileFeatureFlagsHelper

        // Arguments are positional, so their order must match the MyOrdersHistoryViewModel
        // constructor; the brand code is read from brandConfig three times in this call.
        return MyOrdersHistoryViewModel(
            myOrdersUseCase,
            orderHistoryMapper,
            defaultOrderDetailsMapper,
            orderTrackingMapper,
            ordersTracker,
            profileFeatureFlagsHelper,
            CustomerServiceContactUseCase(
                ContactSupportRepositoryImpl(
                    PhoneNumberDataSource(),
                    EmailDataSource(fragment.coreBrand, fragment.resources)
                )
            ),
            BuyItAgainRecommendationUseCase(
                RenneMexRepositoryImpl(
                    RecommendationsClient(
                        fragment.appComponent.evraLixRetrofit.create(
                            ProductRecommendationsService::class.java
                        ),
                        fragment.appComponent.sessionProvider,
                        UniqueIdProvider(fragment.requireContext().applicationContext),
                        fragment.brandConfig.getBrandCode()
                    ),
                    ProductRecommendationDataSource(
                        fragment.appComponent.retrofit.create(ProductRecommendationApi::class.java),
                        fragment.appComponent.sessionProvider
                    ),
                    ProductRecommendationMapper(null)
                ),
                FavoritesRepositoryImpl(
                    FavoritesDataSource(
                        fragment.appComponent.retrofit.create(
                            FavoritesApi::class.java
                        )
                    ),
                    fragment.appComponent.experimentService.isCartEnabled()
                ),
                fragment.coreBrand
            ),
            useCase.value,
            fragment.brandConfig.getBrandCode(),
            MultipleTrackingMapper(context),
            fragment.appComponent.sessionProvider,
            fragment.appComponent.sessionId,
            ProductRecommendationMigration(fragment.experimentService, fragment.brandConfig.getBrandCode())
        ) as T
    }
}
