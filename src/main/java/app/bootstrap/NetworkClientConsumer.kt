package app.bootstrap

import xo0.y_2

interface NetworkClientConsumer {
    /**
     * Receives the network client after construction instead of through the constructor.
     */
    fun setNetworkClient(networkClient: y_2)
}
