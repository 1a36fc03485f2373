package auth3

import xo0.y_2

/**
 * Each of the four callbacks takes a non-null y_2.
 */
interface NetworkClientListener {
    fun attachNetworkClient(networkClient: y_2)
    fun detachNetworkClient(networkClient: y_2)
    fun configureNetworkClient(networkClient: y_2)
    fun releaseNetworkClient(networkClient: y_2)
}
