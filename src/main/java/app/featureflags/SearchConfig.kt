package app.featureflags

/**
 * Nullable getters leave callers to handle a value that is not configured.
 */
public interface SearchConfig {
    fun isSearchEnabled() : Boolean
    fun getBrandCategoryIds(brandPrefix: String) : Set<String>?
    fun isCategoryEnabled() : Boolean

    fun getDefaultSearchTerm() : String?

    /**
     * Retrieves search parameters for API requests.
     * @return The search parameters configuration.
     */
    fun getSearchParams(): Map<String, String>

    /**
     * Provides the endpoint URL for the search service.
     */
    fun getSearchEndpoint(): String?

    /**
     * Checks whether the search suggest feature is enabled in the configuration.
     * @return True if search suggest is enabled, false otherwise.
     */
    fun isSuggestEnabled(): Boolean

    /**
     * Retrieves suggest parameters for API requests.
     * @return The suggest parameters configuration.
     */
    fun getSuggestParams(): Map<String, String>

    /**
     * Provides the endpoint URL for the suggestion service.
     */
    fun getSuggestEndpoint(): String?

    fun getSearchApiKey(): String?

    fun isKeywordSearchEnabled(): Boolean

    fun isFilterEnabled(): Boolean

    /**
     * Retrieves filter parameters.
     */
    fun getFilterParams(): Map<String, String>
    /**
     * The result depends on both the brand prefix and whether the search is keyword-based, unlike
     * the plain endpoint getters.
     */
    fun getSearchUrl(brandPrefix : String, isKeywordSearch : Boolean) : String?
    fun getSuggestUrl(brandPrefix: String, isKeywordSearch: Boolean) : String?
}
