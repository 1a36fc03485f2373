/*
 * Maps each upstream product-list result to its inner model, with a fresh collector per collection
 * doing the cast and forwarding.
 */
package featured3

import app.result.AuthError
import app.result.Result2
import app.result.Success
import com.valvirex.velmedex.domain.home.browse.search.model.ProductListModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the value wrapped in each upstream result, which must be a success.
class SuccessUnwrapFlow(
    private val upstream: Flow<Result2<ProductListModel, AuthError>>
) : Flow<ProductListModel> {
    override suspend fun collect(collector: FlowCollector<ProductListModel>) {
        upstream.collect(SuccessUnwrapCollector(collector))
    }

    class SuccessUnwrapCollector(
        private val downstream: FlowCollector<ProductListModel>
    ) : FlowCollector<Result2<ProductListModel, AuthError>> {
        /**
         * A non-success result makes the cast throw ClassCastException, which propagates out of
         * collect and ends the collection.
         */
        override suspend fun emit(value: Result2<ProductListModel, AuthError>) =
            downstream.emit((value as Success<ProductListModel>).value)
    }
}
