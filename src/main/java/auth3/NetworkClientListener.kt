package auth3

import retrofit2.Retrofit

/**
 * Each of the four callbacks takes a non-null Retrofit.
 */
interface NetworkClientListener {
    fun attachNetworkClient(networkClient: Retrofit)
    fun detachNetworkClient(networkClient: Retrofit)
    fun configureNetworkClient(networkClient: Retrofit)
    fun releaseNetworkClient(networkClient: Retrofit)
}
