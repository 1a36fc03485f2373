/*
 * Wraps an upstream flow of product-list results so that each collection runs the upstream through
 * a filtering collector, which forwards Success values unchanged.
 */
package featured3

import app.result.AuthError
import app.result.Result2
import app.result.Success
import com.valvirex.velmedex.domain.home.browse.search.model.ProductListModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the successful results of the upstream flow.
class SuccessFilterFlow(
    private val upstream: Flow<Result2<ProductListModel, AuthError>>
) : Flow<Result2<ProductListModel, AuthError>> {
    override suspend fun collect(collector: FlowCollector<Result2<ProductListModel, AuthError>>) {
        // Nothing runs until collect is called, and each call starts a new upstream collection.
        upstream.collect(SuccessFilterCollector(collector))
    }

    class SuccessFilterCollector(
        private val downstream: FlowCollector<Result2<ProductListModel, AuthError>>
    ) : FlowCollector<Result2<ProductListModel, AuthError>> {
        override suspend fun emit(value: Result2<ProductListModel, AuthError>) {
            // Non-success results are dropped unreported, so downstream may receive nothing at
            // all.
            if (value is Success<*>) {
                downstream.emit(value)
            }
        }
    }
}
