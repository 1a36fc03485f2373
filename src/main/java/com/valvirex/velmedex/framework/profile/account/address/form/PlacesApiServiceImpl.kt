/*
 * Fetches details for one place ID from the Places web service and returns the outcome as a cold
 * Flow. Each time the flow is collected, it decrypts the API key with the injected KeystoreCipher
 * and builds the details URL. It then opens a wrapped HttpURLConnection, reads the whole body and
 * parses it with Gson into GooglePlaceResponse. Any exception in these steps becomes a single
 * Failure; otherwise a Success follows once the connection is closed.
 */
package com.valvirex.velmedex.framework.profile.account.address.form

import com.valvirex.velmedex.data.home.profile.account.address.form.PlacesApiService
import app.crypto.KeystoreCipher
import com.valvirex.common.utils.domain.Error as AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import com.fullstory.FS
import com.valvirex.velmedex.domain.home.profile.account.address.form.model.GooglePlaceResponse
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.net.HttpURLConnection
import java.net.URL

class PlacesApiServiceImpl(
    private val encryptionHelper: KeystoreCipher
) : PlacesApiService {
    override fun findAddressByPlaceId(
        placeId: String,
        apiKey: String
    ): Flow<Result2<GooglePlaceResponse, AuthError>> = flow {
        // Both are declared outside the try so that finally can disconnect even when opening or
        // reading fails, and so that response stays null after a failure, which stops the Success
        // at the end.
        var connection: HttpURLConnection? = null
        var response: GooglePlaceResponse? = null

        try {
            // The key sent to the Places API is stored encrypted and decrypted at runtime
            val encryptedKey =
                "HOSHVXdE1UVb0ayaUlCiMMwNayc05hMb3gHbhKKygo5huE8L82FJzNG8RiuNHrBVyilEwTxk1Q==\n"
            val decryptedKey = encryptionHelper.decryptApiKey(encryptedKey)
            // The "velmedex.backend" setting (e.g. "http://127.0.0.1:8089/") points the Places web
            // service at its stand-in on this machine.
            val host = System.getProperty("velmedex.backend") ?: "https://maps.googleapis.com/"
            val urlString =
                "${host}maps/api/place/details/json?key=$decryptedKey&placeid=$placeId"
            val url = URL(urlString)
            // The connection passes through two instrumentation wrappers before the cast. Reading
            // inputStream below sends the GET, and an HTTP error status surfaces there as an
            // exception.
            connection = URLConnectionInstrumentation.openConnection(
                FS.urlconnection_wrapInstance(url.openConnection())
            ) as HttpURLConnection
            val inputStream = connection.inputStream
            val bodyString = inputStream.bufferedReader().readText()
            response = GsonInstrumentation.fromJson(Gson(), bodyString, GooglePlaceResponse::class.java)
        } catch (e: Exception) {
            // Error code -1 marks a failure raised inside this call. e.message.toString() yields
            // the text "null" when the exception carries no message.
            emit(
                Failure(
                    AuthError.Unknown(
                        message = e.message.toString(),
                        errorCode = -1,
                        throwable = e
                    )
                )
            )
        } finally {
            connection?.disconnect()
        }
        // This runs after finally, so Success comes only after disconnect and only when Gson
        // returned a non-null object.
        response?.let { emit(Success(it)) }
    }
}
