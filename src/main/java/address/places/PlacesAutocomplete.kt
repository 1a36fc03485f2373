/*
 * Turns a text query into address suggestions from the Places SDK by wrapping its listener-based
 * Task in a suspending function. Each request is limited to addresses and reuses one session token
 * created with the instance. Each prediction becomes a PlaceSuggestion whose full text carries the
 * bold span. A searching flag lets only one request run at a time. A call made meanwhile, a blank
 * query or an already cancelled caller ends in cancellation rather than an empty list. The
 * success, failure and cancel listeners all clear the flag, so the next query can proceed.
 */
package address.places

import android.graphics.Typeface
import android.text.style.StyleSpan
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class PlacesAutocomplete(private val placesClient: PlacesClient) {

    private val sessionToken: AutocompleteSessionToken = AutocompleteSessionToken.newInstance()
    private val boldStyle: StyleSpan = StyleSpan(Typeface.BOLD)

    // Set while a request is in flight; further queries are rejected until it ends
    private var searching: Boolean = false

    suspend fun searchAddresses(query: String): List<PlaceSuggestion> = suspendCancellableCoroutine { continuation ->
        if (searching || query.isBlank() || continuation.isCancelled) {
            // Callers receive a CancellationException here instead of a result, so they must treat
            // it as "no search performed" rather than as a failure.
            continuation.cancel(CancellationException(""))
        } else {
            searching = true
            val request = FindAutocompletePredictionsRequest.builder()
                .setTypeFilter(TypeFilter.ADDRESS)
                .setSessionToken(this.sessionToken)
                .setQuery(query)
                .build()
            val success =
                { response: FindAutocompletePredictionsResponse ->
                    val predictions = response.autocompletePredictions.map {
                        PlaceSuggestion(
                            it.placeId,
                            it.getFullText(boldStyle)
                        )
                    }
                    searching = false
                    continuation.resume(predictions)
                }
            placesClient.findAutocompletePredictions(request)
                .addOnSuccessListener(success)
                .addOnFailureListener {
                    searching = false
                    continuation.cancel()
                }
                .addOnCanceledListener {
                    searching = false
                    continuation.cancel()
                }
        }
    }
}
