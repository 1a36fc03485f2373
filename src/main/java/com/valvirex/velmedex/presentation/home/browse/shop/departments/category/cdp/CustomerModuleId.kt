/*
 * Maps a brand name string to one fixed module id per brand, matching against the names held by
 * Brand and returning the id of the matching constant.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import com.valvirex.velmedex.framework.utils.Brand

enum class CustomerModuleId(val id: String) {
    GAP(id = "62e29327df4e8b10ad3fa248"),
    ATHLETA(id = "62f20315328deb8e90652207"),
    OLD_NAVY(id = "62f202f8328deb8e90652202"),
    BANANA_REPUBLIC(id = "62f20285328deb8e906521fd");

    companion object {
        /**
         * Compares against each Brand's brandName exactly, so any difference in case or spacing
         * misses. Any unmatched name, including an empty one, throws IllegalStateException with no
         * message.
         */
        fun getCustomerModuleId(brandName: String): String =
            when (brandName) {
                Brand.OldNavy.brandName -> OLD_NAVY.id
                Brand.Athleta.brandName -> ATHLETA.id
                Brand.BananaRepublic.brandName -> BANANA_REPUBLIC.id
                Brand.GAP.brandName -> GAP.id
                else -> throw IllegalStateException()
            }
    }
}
