package app.core3

class BrandResolverImpl : BrandResolver {

    /*
    * Maps business unit brands to their brand enum
    * */
    override fun resolve(brand: app.brand.Brand): Brand {
        // Same mapping as BrandMapper.toBrandEnum, so change both together; both factory brands
        // map to GAP.
        return when (brand) {
            is app.brand.Brand.BrBrand -> Brand.BananaRepublic
            is app.brand.Brand.GpBrand -> Brand.GAP
            // Factory brand falls back to the default
            is app.brand.Brand.GpFactoryBrand -> Brand.GAP
            is app.brand.Brand.OnBrand -> Brand.OldNavy
            is app.brand.Brand.AtBrand -> Brand.Athleta
            // Factory brand falls back to the default
            is app.brand.Brand.BrFactoryBrand -> Brand.GAP
        }
    }
}
