/*
 * Fixes one id string per brand and maps a brand's display name to that id by comparing it with
 * each Brand's brandName.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import com.valvirex.velmedex.framework.utils.Brand

enum class BrandId(
  val id: String
) {
  GAP("62e29327df4e8b10ad3fa248"),
  ATHLETA("62f20315328deb8e90652207"),
  OLD_NAVY("62f202f8328deb8e90652202"),
  BANANA_REPUBLIC("62f20285328deb8e906521fd"),
  ;

  companion object {

    /**
     * Matching is exact; any name other than the four known brand names throws
     * IllegalStateException rather than returning a default.
     */
    fun idForBrandName(brandName: String): String {
      return when (brandName) {
        Brand.OldNavy.brandName ->
          OLD_NAVY.id
        Brand.Athleta.brandName ->
          ATHLETA.id
        Brand.BananaRepublic.brandName ->
          BANANA_REPUBLIC.id
        Brand.GAP.brandName ->
          GAP.id
        else ->
          throw IllegalStateException()
      }
    }

  }

}
