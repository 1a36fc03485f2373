package app.featureflags

/**
 * Nullable getters leave callers to handle a value that is not configured.
 */
public interface SearchConfig {
    val isSearchEnabled: Boolean
    fun getBrandCategoryIds(brandPrefix: String) : Set<String>?
    val isCategoryEnabled: Boolean

    val defaultSearchTerm: String?

    /**
     * Retrieves search parameters for API requests.
     * @return The search parameters configuration.
     */
    val searchParams: Map<String, String>

    /**
     * Provides the endpoint URL for the search service.
     */
    val searchEndpoint: String?

    /**
     * Checks whether the search suggest feature is enabled in the configuration.
     * @return True if search suggest is enabled, false otherwise.
     */
    val isSuggestEnabled: Boolean

    /**
     * Retrieves suggest parameters for API requests.
     * @return The suggest parameters configuration.
     */
    val suggestParams: Map<String, String?>

    /**
     * Provides the endpoint URL for the suggestion service.
     */
    val suggestEndpoint: String?

    val searchApiKey: String?

    val isKeywordSearchEnabled: Boolean

    val isFilterEnabled: Boolean

    /**
     * Retrieves filter parameters.
     */
    val filterParams: Map<String, String?>
    /**
     * The result depends on both the brand prefix and whether the search is keyword-based, unlike
     * the plain endpoint getters.
     */
    fun getSearchUrl(brandPrefix : String, isKeywordSearch : Boolean) : String?
    fun getSuggestUrl(brandPrefix: String, isKeywordSearch: Boolean) : String?
}
