/*
 * Converts between brand forms: two-letter codes, the framework Brand enum, the domain Brand
 * types, and Android resource ids for labels, names and business units. Lookups by code fall back
 * to Brand.GAP. toBrandEnum folds both factory brands into GAP, so
 * toBrandObject(toBrandEnum(GpFactoryBrand)) returns GpBrand and the factory distinction is lost.
 */
package app.core3

import com.valvirex.velmedex.domain.Brand as DomainBrand
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.domain.Brand.Athleta as AtBrand
import com.valvirex.velmedex.domain.Brand.BananaRepublic as BrBrand
import com.valvirex.velmedex.domain.Brand.BananaRepublicFactory as BrFactoryBrand
import com.valvirex.velmedex.domain.Brand.GAP as GpBrand
import com.valvirex.velmedex.domain.Brand.GapFactory as GpFactoryBrand
import com.valvirex.velmedex.domain.Brand.OldNavy as OnBrand
import config.environment.ResourceIds

object BrandMapper {
    /**
     * A null code or any code not listed returns Brand.GAP, so "GP" and "XX" both give GAP.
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
     * This when has no else branch, so it compiles only while these six cases cover every domain
     * brand, and a new brand needs a case here.
     */
    fun toLabelRes(brand: DomainBrand): Int = when (brand) {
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
            // This writes "GAP", but fromBrandCode matches "GP". "GAP" read back falls to the
            // default and still gives Brand.GAP.
            Brand.GAP -> "GAP"
            Brand.OldNavy -> "ON"
            Brand.Athleta -> "AT"

        }
    }

    /**
     * Only the four non-factory domain brands can come out of this mapping.
     */
    fun toBrandObject(brand: Brand): DomainBrand {
        return when (brand) {
            Brand.BananaRepublic -> BrBrand
            Brand.GAP -> GpBrand
            Brand.OldNavy -> OnBrand
            Brand.Athleta -> AtBrand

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
     * The id is compared with each brand's businessUnitId in order, and the first match wins.
     * Athleta, Banana Republic and Gap Factory ids, like unknown ids, get resDefault.
     */
    fun brandIdToRes(brandId: String): Int = when (brandId) {
        GpBrand.businessUnitId -> ResourceIds.resGp
        BrFactoryBrand.businessUnitId -> ResourceIds.resBrFactory
        OnBrand.businessUnitId -> ResourceIds.resOn
        else -> ResourceIds.resDefault
    }

    fun toBrandEnum(brand: DomainBrand): Brand {
        return when (brand) {
            is BrBrand -> Brand.BananaRepublic
            is GpBrand -> Brand.GAP
            // Factory brand falls back to the default
            is GpFactoryBrand -> Brand.GAP
            is OnBrand -> Brand.OldNavy
            is AtBrand -> Brand.Athleta
            // Factory brand falls back to the default
            is BrFactoryBrand-> Brand.GAP
        }
    }
}
