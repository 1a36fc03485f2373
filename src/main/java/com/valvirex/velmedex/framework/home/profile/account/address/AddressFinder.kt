/*
 * Turns a typed query into address suggestions from the Places autocomplete service, suspending
 * until the Places task reports success, failure or cancellation. Every request from one instance
 * shares a single session token. A flag lets only one lookup run at a time, so a call made while
 * another is waiting, or with a blank query, is cancelled at once. Each prediction's full text,
 * with the parts matching the query in bold, is paired with its place id.
 */
package com.valvirex.velmedex.framework.home.profile.account.address

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.style.StyleSpan
import com.valvirex.velmedex.common.locale.LocaleHelper
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

private const val EMPTY_STRING = ""

class AddressFinder(private val placesClient: PlacesClient) {

    /**
     * Created once, so every lookup from this instance belongs to the same autocomplete session.
     */
    private val token = AutocompleteSessionToken.newInstance()
    private val styleSpan = StyleSpan(Typeface.BOLD)
    /**
     * Set while a request is in flight and cleared on success, failure and cancellation alike, so
     * any finished request frees the next call.
     */
    private var waitingForResults = false

    /**
     * Resumes with the suggestions only on success; a failed or cancelled task, a blank query or a
     * busy finder cancels the coroutine instead, so callers get a CancellationException rather
     * than an empty list.
     */
    @SuppressLint("NewApi")
    suspend fun getFromLocationName(query: String): List<AddressSuggestion> =
        suspendCancellableCoroutine { cont ->
            if (!waitingForResults && query.isNotBlank() && !cont.isCancelled) {
                waitingForResults = true
                // Results are limited to addresses in the country of the current locale.
                val request =
                    FindAutocompletePredictionsRequest.builder().setTypesFilter(listOf("address"))
                        .setSessionToken(token)
                        .setCountries(LocaleHelper.getLocaleCountry())
                        .setQuery(query)
                        .build()
                placesClient.findAutocompletePredictions(request)
                    .addOnSuccessListener { response ->
                        val result = response.autocompletePredictions.map {
                            // getFullText applies the bold span to the parts of the text that
                            // match the query.
                            val addressLine = it.getFullText(styleSpan)
                            AddressSuggestion(it.placeId,addressLine)
                        }
                        waitingForResults = false
                        cont.resume(result)
                    }
                    .addOnFailureListener {
                        waitingForResults = false
                        // The failure's exception is dropped, so the caller sees only a
                        // cancellation.
                        cont.cancel()
                    }
                    .addOnCanceledListener {
                        waitingForResults = false
                        cont.cancel()
                    }
            } else {
                // Reached for a blank query, an already cancelled continuation, or while an
                // earlier request is still waiting.
                cont.cancel(CancellationException(EMPTY_STRING))
            }
        }

}
