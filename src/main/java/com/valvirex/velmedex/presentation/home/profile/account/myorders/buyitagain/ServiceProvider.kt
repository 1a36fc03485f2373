/*
 * Creates a FeaturedUseCase on top of a lazily built featured repository.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.buyitagain

import featured4.FeaturedRepositoryImpl
import featured2.FeaturedUseCase

internal class ServiceProvider(
    private val featuredRepository: Lazy<FeaturedRepositoryImpl>
) : () -> FeaturedUseCase {
    override fun invoke(): FeaturedUseCase {
        // The first value read builds the repository; later calls reuse it but each returns a new
        // use case.
        return FeaturedUseCase(featuredRepository = featuredRepository.value)
    }
}
