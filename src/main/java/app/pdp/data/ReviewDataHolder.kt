/*
 * Bundles a ReviewApi with a coroutine dispatcher that defaults to Dispatchers.IO.
 */
package app.pdp.data

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import product.reviews.ReviewApi

class ReviewDataHolder(
    private val repository: ReviewApi,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
)
