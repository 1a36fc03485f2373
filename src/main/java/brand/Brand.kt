/*
 * A closed set of singleton brands, each holding a short brand code and a business unit id. The
 * String?.resolve extension maps an incoming code back to its singleton. getDisplayName and
 * getApiBrandCode map a brand outward to text. DefaultBrand lets callers without a Brand receiver
 * reach resolve by borrowing GapBrand as the receiver.
 */
package brand

import java.io.Serializable

/**
 * The JvmName renames the generated property getter so it does not clash on the JVM with the
 * explicit getBrandCode() below.
 */
sealed class Brand(@get:JvmName("brandCodeValue") val brandCode: String, private val businessUnitId: String) : Serializable {

    object GapBrand : Brand("GP", "1")
    object BananaRepublicBrand : Brand("BR", "2")
    object OldNavyBrand : Brand("ON", "3")
    object AthletaBrand : Brand("AT", "10")
    object GapFactoryBrand : Brand("GAPFS", "5")
    object BananaRepublicFactoryBrand : Brand("BRFS", "6")

    /**
     * Resolves a brand code from outside a Brand, by the same rules as String?.resolve.
     */
    object DefaultBrand {
        fun resolve(code: String?): Brand = with(GapBrand) { code.resolve() }
    }

    /**
     * Matching uses exact string equality, so "GP" and "GAP" both give GapBrand, which keeps
     * getApiBrandCode output resolvable. Null, lowercase or unknown codes fall through to
     * BananaRepublicFactoryBrand.
     */
    fun String?.resolve(): Brand {
        return when (this) {
            AthletaBrand.brandCode -> AthletaBrand
            BananaRepublicBrand.brandCode -> BananaRepublicBrand
            OldNavyBrand.brandCode -> OldNavyBrand
            GapBrand.brandCode -> GapBrand
            "GAP" -> GapBrand // API code for Gap
            GapFactoryBrand.brandCode -> GapFactoryBrand
            else -> BananaRepublicFactoryBrand
        }
    }

    fun getBrandCode() = brandCode

    fun getBusinessUnitId() = businessUnitId

    fun getDisplayName(): String {
        return when (brandCode) {
            GapBrand.brandCode -> "Gap"
            OldNavyBrand.brandCode -> "Old Navy"
            AthletaBrand.brandCode -> "Athleta"
            BananaRepublicBrand.brandCode -> "Banana Republic"
            GapFactoryBrand.brandCode -> "Gap Factory Store"
            BananaRepublicFactoryBrand.brandCode -> "Banana Republic Factory Store"
            else -> ""
        }
    }

    /**
     * For example, GapBrand yields "GAP" while OldNavyBrand yields its own "ON".
     */
    fun getApiBrandCode(): String {
        return when (brandCode) {
            GapBrand.brandCode -> "GAP"
            else -> brandCode
        }
    }
}
