package app.core2

import network.HttpUrl2

abstract class ApiEndpoints : ServiceLocator() {
    override fun reset() {
        _baseUrl = null
        _serviceUrl = null
        super.reset()
    }

    companion object {
        // Instances are kept in these fields so that reset() can drop them.
        private var _baseUrl: HttpUrl2? = null
        private var _serviceUrl: HttpUrl2? = null

        /**
         * Fixed host, not taken from the environment manager.
         */
        val baseUrl: HttpUrl2 by lazy { _baseUrl ?: AppGraph.Companion.getConfigLazy().create("https://api.shop.example/").also { _baseUrl = it } }
        /**
         * Reads the environment manager's URL on first access after each reset.
         */
        val serviceUrl: HttpUrl2 get() = _serviceUrl ?: AppGraph.Companion.getConfigLazy().create(AppGraph.requireEnvironmentManager().getBaseUrl()).also { _serviceUrl = it }
    }
}
