package app.core3

import com.valvirex.velmedex.domain.Brand as DomainBrand
import com.valvirex.velmedex.framework.utils.Brand

class BrandResolverImpl : BrandResolver {

    /*
    * Maps business unit brands to their brand enum
    * */
    override fun resolve(brand: DomainBrand): Brand {
        // Same mapping as BrandMapper.toBrandEnum, so change both together; both factory brands
        // map to GAP.
        return when (brand) {
            is DomainBrand.BananaRepublic -> Brand.BananaRepublic
            is DomainBrand.GAP -> Brand.GAP
            // Factory brand falls back to the default
            is DomainBrand.GapFactory -> Brand.GAP
            is DomainBrand.OldNavy -> Brand.OldNavy
            is DomainBrand.Athleta -> Brand.Athleta
            // Factory brand falls back to the default
            is DomainBrand.BananaRepublicFactory -> Brand.GAP
        }
    }
}
