package estimatedtotal

/**
 * A Double is saved, but the stored data is read back as a nullable string set.
 */
interface EstimatedTotalDataSource {
    /**
     * Persists the estimated total value.
     *
     * @param amount the estimated total value
     */
    fun saveEstimatedTotal(amount: Double)

    /**
     * Retrieves the stored estimated total data.
     *
     * @return the stored estimated total data
     */
    fun getEstimatedTotal(): Set<String>?
}
