/*
 * Provides the factory that creates ProductReviewsViewModel, wiring in the use cases for the first
 * page of reviews and for following pages.
 */
package com.valvirex.velmedex.di.containers

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ProductReviewsViewModel

class ProductReviewsContainer : UseCasesInjection() {

    /**
     * Only ProductReviewsViewModel has an initializer, and both use cases are read when it is
     * created.
     */
    val viewModelFactory: ViewModelProvider.Factory = viewModelFactory {
        initializer {
            ProductReviewsViewModel(
                productReviewsUseCase = UseCasesInjection.productReviewsUseCase,
                nextProductReviewsUseCase = UseCasesInjection.nextProductReviewsUseCase
            )
        }
    }
}
