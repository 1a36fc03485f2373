/*
 * Names the filter keys a category page can use and gives each brand its ordered list of them.
 * Each entry carries its string key, and keysFor turns a Brand into a list of those strings, so
 * callers work with plain strings rather than entries. GAP and Athleta both receive all 38 keys,
 * each in its own order, while every other brand gets an empty list.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import com.valvirex.velmedex.framework.utils.Brand

enum class FilterKey2(
  val id: String
) {
  DEPARTMENT("department"),
  CATEGORY("category"),
  STYLE("style"),
  /**
   * The key for SIZE is the string "fit-", not "size", and it differs from FIT's "fit" only by the
   * trailing hyphen, so any lookup by string must match it exactly.
   */
  SIZE("fit-"),
  COLOR("color"),
  PRICE("price"),
  REVIEW_SCORE("reviewScore"),
  FABRIC_MATERIAL("fabricMaterial"),
  FIT("fit"),
  LEG_SHAPE("legShape"),
  LENGTH("length"),
  NECKLINE("neckline"),
  PANEL_TYPE("panelType"),
  PERFORMANCE_TECHNOLOGY("performanceTechnology"),
  RISE("rise"),
  SLEEVE_LENGTH("sleeveLength"),
  SUSTAINABILITY("sustainability"),
  WASH("wash"),
  ACTIVITY("activity"),
  COLLAR("collar"),
  COLLECTION("collection"),
  COVERAGE("coverage"),
  DESTRUCTION("destruction"),
  DETAILS("details"),
  GENDER("gender"),
  HEEL_HEIGHT("heelHeight"),
  JEWELRY_MATERIAL("jewelryMaterial"),
  NEW_STYLE("newStyle"),
  OCCASION("occasion"),
  PACKAGE_QUANTITY("packageQuantity"),
  PARTNER_BRAND("partnerBrand"),
  PREGNANCY_STAGE("pregnancyStage"),
  STRETCH("stretch"),
  STYLE_SIZE("styleSize"),
  SUPPORT_TYPE("supportType"),
  SWEATER_WEIGHT("sweaterWeight"),
  TYPE("type"),
  WARMTH_RATING("warmthRating"),
  ;

  companion object {

    /**
     * The when over brand decides both which keys appear and in what order; adding an entry to the
     * enum puts it in no list, so a new key must also be placed in each brand's list by hand.
     */
    fun keysFor(
      brand: Brand
    ): List<String> {
      return when (brand) {
        // GAP's list follows the enum's declaration order, from DEPARTMENT down to WARMTH_RATING.
        Brand.GAP ->
          listOf(
            DEPARTMENT.id,
            CATEGORY.id,
            STYLE.id,
            SIZE.id,
            COLOR.id,
            PRICE.id,
            REVIEW_SCORE.id,
            FABRIC_MATERIAL.id,
            FIT.id,
            LEG_SHAPE.id,
            LENGTH.id,
            NECKLINE.id,
            PANEL_TYPE.id,
            PERFORMANCE_TECHNOLOGY.id,
            RISE.id,
            SLEEVE_LENGTH.id,
            SUSTAINABILITY.id,
            WASH.id,
            ACTIVITY.id,
            COLLAR.id,
            COLLECTION.id,
            COVERAGE.id,
            DESTRUCTION.id,
            DETAILS.id,
            GENDER.id,
            HEEL_HEIGHT.id,
            JEWELRY_MATERIAL.id,
            NEW_STYLE.id,
            OCCASION.id,
            PACKAGE_QUANTITY.id,
            PARTNER_BRAND.id,
            PREGNANCY_STAGE.id,
            STRETCH.id,
            STYLE_SIZE.id,
            SUPPORT_TYPE.id,
            SWEATER_WEIGHT.id,
            TYPE.id,
            WARMTH_RATING.id,
          )
        // Athleta uses the same 38 keys reordered: for example COLOR comes before SIZE, ACTIVITY
        // is sixth, and WASH moves from 18th place to last.
        Brand.Athleta ->
          listOf(
            DEPARTMENT.id,
            CATEGORY.id,
            STYLE.id,
            COLOR.id,
            SIZE.id,
            ACTIVITY.id,
            PRICE.id,
            REVIEW_SCORE.id,
            LENGTH.id,
            LEG_SHAPE.id,
            RISE.id,
            SLEEVE_LENGTH.id,
            SUPPORT_TYPE.id,
            COVERAGE.id,
            FIT.id,
            FABRIC_MATERIAL.id,
            COLLECTION.id,
            DETAILS.id,
            PERFORMANCE_TECHNOLOGY.id,
            WARMTH_RATING.id,
            NECKLINE.id,
            COLLAR.id,
            DESTRUCTION.id,
            GENDER.id,
            HEEL_HEIGHT.id,
            JEWELRY_MATERIAL.id,
            NEW_STYLE.id,
            OCCASION.id,
            PACKAGE_QUANTITY.id,
            PANEL_TYPE.id,
            PARTNER_BRAND.id,
            PREGNANCY_STAGE.id,
            STRETCH.id,
            STYLE_SIZE.id,
            SUSTAINABILITY.id,
            SWEATER_WEIGHT.id,
            TYPE.id,
            WASH.id,
          )
        else ->
          listOf()
      }
    }

  }

}
