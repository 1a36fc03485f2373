package headers

/**
 * Supplies HTTP headers to be added to requests.
 */
interface HeaderSource {
    /**
     * Retrieves HTTP headers to be added to requests.
     *
     * @return Map of header names to header values
     */
    suspend fun getHeaders(): Map<String, String>
}
