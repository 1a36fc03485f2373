/*
 * Applies each personalization service result to the view model's preferences and tracks an
 * analytics event. On Success it stores the division preference, tracks common event properties
 * built from the preferences, then stores the category preference and the associate if present.
 * Failure results change nothing.
 */
package featured3

import analytics.AnalyticsEvent
import app.result.AuthError
import app.result.Result2
import app.result.Success
import app.result.Failure
import com.valvirex.velmedex.domain.home.browse.shop.model.responses.PersonalizationServiceResponse
import kotlinx.coroutines.flow.FlowCollector

private class PersonalizationCollector(viewModel: FeaturedViewModel) : FlowCollector<Result2<PersonalizationServiceResponse, AuthError>> {
    private var viewModel: FeaturedViewModel? = null

    init {
        this.viewModel = viewModel
    }

    override suspend fun emit(response: Result2<PersonalizationServiceResponse, AuthError>) {
        if (response is Success) {
            val personalizationResponse = response.value

            // A missing division preference is stored as an empty string rather than skipped.
            this.viewModel!!.personalizationPreferences.setDivisionPreference(personalizationResponse.divisonPreference ?: "")

            // Runs after the division is stored and before the category is, so the preferences
            // hold the new division but not yet the new category at this point.
            this.viewModel!!.analyticsService.track(
                AnalyticsEvent.CommonEventProperties(
                    "main",
                    this.viewModel!!.personalizationPreferences
                )
            )

            this.viewModel!!.personalizationPreferences.setCategoryPreference(personalizationResponse.categoryPreference ?: "")

            // The associate is set only when both customerAccount and its associate are non-null;
            // otherwise the earlier value stays.
            personalizationResponse.customerAccount
                ?.associate
                ?.let { viewModel!!.personalizationPreferences.setAssociate(it) }
        } else if (response is Failure) {
        }
    }
}
