/*
 * Models six brands as singleton objects of a sealed, Serializable class, each holding a short
 * code and a business unit id. shortName and longName derive display strings from that code, and
 * getBrandCode maps a code string back to a brand object.
 */
package com.valvirex.velmedex.domain

import java.io.Serializable

/**
 * @param brandCode brandCode can only contain values from
 * [GAP_CODE], [OLD_NAVY_CODE], [ATHLETA_CODE], [BANANA_REPUBLIC_CODE],
 * [GAP_FACTORY_CODE] and [BANANA_REPUBLIC_FACTORY_CODE].
 * */
sealed class Brand(val brandCode: String, val businessUnitId: String) : Serializable {
    object GAP : Brand(GAP_CODE, "1")
    object OldNavy : Brand(OLD_NAVY_CODE, "3")
    object Athleta : Brand(ATHLETA_CODE, "10")
    object BananaRepublic : Brand(BANANA_REPUBLIC_CODE, "2")
    object GapFactory : Brand(GAP_FACTORY_CODE, "5")
    object BananaRepublicFactory : Brand(BANANA_REPUBLIC_FACTORY_CODE, "6")

    /**
     * Only GAP differs: its code "GP" becomes "GAP", which getBrandCode also accepts, so every
     * brand's shortName maps back to the same brand.
     */
    val shortName: String
        get() {
            return if (brandCode == GAP_CODE) {
                GAP_CODE_LONG
            } else {
                brandCode
            }
        }

    val longName: String
        get() {
            // A when on a String needs an else branch, but each object uses one of the six listed
            // codes, so none of them gets the empty result.
            return when (brandCode) {
                OLD_NAVY_CODE -> {
                    OLD_NAVY
                }
                BANANA_REPUBLIC_CODE -> {
                    BANANA_REPUBLIC
                }
                ATHLETA_CODE -> {
                    ATHLETA
                }
                GAP_CODE -> {
                    GAP_LONG_NAME
                }
                BANANA_REPUBLIC_FACTORY_CODE -> {
                    BANANA_REPUBLIC_FACTORY_STORE
                }
                GAP_FACTORY_CODE -> {
                    GAP_LONG_NAME_FACTORY_STORE
                }
                else -> ""
            }
        }

    /**
     * As a member extension it can be called only where a Brand is the receiver in scope. Any
     * unmatched string, including "BRFS" and unknown input, falls through to
     * BananaRepublicFactory.
     */
    fun String.getBrandCode(): Brand {
        return when {
            this == ATHLETA_CODE -> {
                Athleta
            }
            this == BANANA_REPUBLIC_CODE -> {
                BananaRepublic
            }
            this == OLD_NAVY_CODE -> {
                OldNavy
            }
            this == GAP_CODE || this == GAP_CODE_LONG -> {
                GAP
            }
            this == GAP_FACTORY_CODE -> {
                GapFactory
            }
            else -> {
                // Default value
                BananaRepublicFactory
            }
        }
    }

    /** The callers' form: Brand.Athleta.getBrandCode(code); null maps as an unknown code does. */
    @JvmName("getBrandCodeOf")
    fun getBrandCode(brandCode: String?): Brand = brandCode.orEmpty().getBrandCode()
}
