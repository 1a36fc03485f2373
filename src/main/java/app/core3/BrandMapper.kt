package app.core3

import app.brand.Brand.AtBrand
import app.brand.Brand.BrBrand
import app.brand.Brand.BrFactoryBrand
import app.brand.Brand.GpBrand
import app.brand.Brand.GpFactoryBrand
import app.brand.Brand.OnBrand
import config.environment.ResourceIds

object BrandMapper {
    /**
     * A null code and any unlisted code both resolve to GAP.
     */
    fun fromBrandCode(brandCode: String?): Brand {
        brandCode?.let {
            when (brandCode) {
                "ON" -> return Brand.OldNavy
                "BR" -> return Brand.BananaRepublic
                "AT" -> return Brand.Athleta
                "GP" -> return Brand.GAP
            }
        } ?: kotlin.run { return Brand.GAP }
        return Brand.GAP
    }

    /**
     * There is no else branch, so any new brand type must be added here before this compiles.
     */
    fun toLabelRes(brand: app.brand.Brand): Int = when (brand) {
        AtBrand -> ResourceIds.labelAt
        BrBrand -> ResourceIds.labelBr
        BrFactoryBrand -> ResourceIds.labelBrFactory
        GpBrand -> ResourceIds.labelGp
        GpFactoryBrand -> ResourceIds.labelGpFactory
        OnBrand -> ResourceIds.labelOn
    }

    fun toBrandCode(brand: Brand): String {
        return when (brand) {
            Brand.BananaRepublic -> "BR"
            // The code emitted is "GAP", not "GP"; fromBrandCode("GAP") still gives GAP, but only
            // through its fallback.
            Brand.GAP -> "GAP"
            Brand.OldNavy -> "ON"
            Brand.Athleta -> "AT"

        }
    }

    /**
     * Never returns a factory brand.
     */
    fun toBrandObject(brand: Brand): app.brand.Brand {
        return when (brand) {
            Brand.BananaRepublic -> app.brand.Brand.BrBrand
            Brand.GAP -> app.brand.Brand.GpBrand
            Brand.OldNavy -> app.brand.Brand.OnBrand
            Brand.Athleta -> app.brand.Brand.AtBrand

        }
    }

    fun toNameRes(brand: Brand): Int {
        return when (brand) {
            Brand.BananaRepublic -> ResourceIds.nameBr
            Brand.GAP -> ResourceIds.nameGp
            Brand.OldNavy -> ResourceIds.nameOn
            Brand.Athleta -> ResourceIds.nameAt

        }
    }

    /**
     * Only these three business units have their own resource; every other id gets the default.
     */
    fun brandIdToRes(brandId: String): Int = when (brandId) {
        GpBrand.businessUnitId -> ResourceIds.resGp
        BrFactoryBrand.businessUnitId -> ResourceIds.resBrFactory
        OnBrand.businessUnitId -> ResourceIds.resOn
        else -> ResourceIds.resDefault
    }

    /**
     * Both factory brands collapse to GAP, so toBrandObject(toBrandEnum(BrFactoryBrand)) gives
     * GpBrand.
     */
    fun toBrandEnum(brand: app.brand.Brand): Brand {
        return when (brand) {
            is app.brand.Brand.BrBrand -> Brand.BananaRepublic
            is app.brand.Brand.GpBrand -> Brand.GAP
            // Factory brand falls back to the default
            is app.brand.Brand.GpFactoryBrand -> Brand.GAP
            is app.brand.Brand.OnBrand -> Brand.OldNavy
            is app.brand.Brand.AtBrand -> Brand.Athleta
            // Factory brand falls back to the default
            is app.brand.Brand.BrFactoryBrand-> Brand.GAP
        }
    }
}
