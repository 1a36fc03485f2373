/*
 * Retrofit interface that issues a GET to the dynamic-content status endpoint and returns an
 * unexecuted Call.
 */
package dynamic.content

import com.valvirex.velmedex.domain.home.dynamic.model.DynamicContent
import retrofit2.Call
import retrofit2.http.GET

interface DynamicContentApi {
    @GET("ux/mobile/v1/status/dynamic-content")
    fun getDynamicContent(): Call<DynamicContent>
}
