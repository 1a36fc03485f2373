package app.net

/**
 * Gives the market code (brand and country, e.g. "GP-US") that catalogue requests carry.
 */
interface MarketProvider {
    fun getMarketCode(): String
}
