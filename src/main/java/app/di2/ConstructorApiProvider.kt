/*
 * Builds the ConstructorApi implementation from a given Retrofit, which supplies its base URL and
 * converters.
 */
package app.di2

import app.search.api.ConstructorApi
import retrofit2.Retrofit

object ConstructorApiProvider {
    fun createConstructorApi(retrofit: Retrofit): ConstructorApi =
        retrofit.create(ConstructorApi::class.java)
}
