/*
 * Maps the API response to TokenToCodeData by a Gson round trip: the response is serialized to
 * JSON and read back, so fields carry over by matching JSON names.
 */
package app.norvario.repository

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeApiResponse
import com.paypal.android.platform.thirdpartytokentocode.domain.TokenToCodeData

fun TokenToCodeApiResponse.toNorvaRioData(): TokenToCodeData {
    val gson = Gson()
    val responseApiMapping = GsonInstrumentation.toJson(gson,this)
    return GsonInstrumentation.fromJson(gson,responseApiMapping,TokenToCodeData::class.java)
}
