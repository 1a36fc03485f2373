package app.core3

interface BrandResolver {
    /**
     * Takes an app.brand.Brand and returns the local Brand enum.
     */
    fun resolve(brand: app.brand.Brand): Brand
}
