/*
 * Collects recommendation results and, for each success, appends the schemes chosen by the view
 * model's filter to a caller-owned list, filled in place and growing across emissions.
 */
package featured3

import app.result.AuthError
import app.result.Result2
import app.result.Success
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.RenneMex
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme
import kotlinx.coroutines.flow.FlowCollector

internal class RecommendationCollector(
    private val schemes: MutableList<Scheme>,
    private val viewModel: FeaturedViewModel
) : FlowCollector<Result2<RenneMex, AuthError>> {
    override suspend fun emit(value: Result2<RenneMex, AuthError>) =
        onRecommendations(value)

    suspend fun onRecommendations(value: Result2<RenneMex, AuthError>) {
        // Error results are dropped silently, adding nothing and throwing nothing.
        if (value is Success) {
            schemes.addAll(viewModel.filterRecommendationSchemesFor((value as Success<RenneMex>).value))
        }
    }
}
