package app.brand.label

/**
 * Port interface for brand title provision.
 */
interface BrandTitleProvider {
    /**
     * Takes no input, so this port cannot vary the title by brand or caller.
     */
    fun getTitle(): String
}
