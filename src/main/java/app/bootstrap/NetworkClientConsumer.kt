/*
 * Contract for receiving a Retrofit instance to use as the network client.
 */
package app.bootstrap

import retrofit2.Retrofit

interface NetworkClientConsumer {
    fun setNetworkClient(networkClient: Retrofit)
}
