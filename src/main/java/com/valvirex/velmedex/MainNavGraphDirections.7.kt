/*
 * Two private NavDirections types each pair a fixed navigation action id with the arguments its
 * destination expects. One covers the product list destination and the other a promo bonus cash
 * sheet. Each reads its properties into a new Bundle, storing every value under a key spelled
 * exactly like its property, so the receiving destination must read the same keys with matching
 * types. Nothing is shared between the two types, and their arguments are built only when
 * `arguments` is read.
 */
package com.valvirex.velmedex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory.Companion.PromoRewardsScenario
import java.io.Serializable

/**
 * The private constructor means the outer class is never instantiated and only groups the nested
 * action types.
 */
class MainNavGraphDirections private constructor() {
  // Arguments for the product list destination; equals, hashCode, toString and copy come from the data class.
  private data class ActionGlobalProductListDest(
    public val sortByField: String?,
    public val sortByDir: String?,
    public val color: String?,
    public val collection: String?,
    public val style: String?,
    public val size: String?,
    public val ccsToBoost: String?,
    public val occasion: String?,
    public val rise: String?,
    public val activity: String?,
    public val fit: String?,
    public val stretch: String?,
    public val coverage: String?,
    public val wash: String?,
    public val length: String?,
    public val legShape: String?,
    public val details: String?,
    public val performanceTechnology: String?,
    public val fabricMaterial: String?,
    public val destruction: String?,
    public val neckline: String?,
    public val supportType: String?,
    public val braType: String?,
    public val sleeveType: String?,
    public val popularSearches: String?,
    public val packageQuantity: String?,
    public val pregnancyStage: String?,
    public val panelType: String?,
    public val sleeveLength: String?,
    public val price: String?,
    public val categoryId: String?,
    public val keyword: String?,
    public val departmentName: String,
    public val newArrivalMenu: String,
    public val childCategoryName: String,
    public val departmentCategory: String,
    public val comesFromSearch: Boolean,
    public val productSource: String?,
    public val departmentParentCategory: String?,
    public val plpSource: String,
    public val departmentSearch: Boolean,
    public val searchType: String,
    public val trendingSearchCount: Int,
    public val searchSource: String,
    public val redirectEnabled: String?,
    public val navType: String?,
    public val department: String,
    public val itemType: String?,
    public val team: String?,
    public val inseam: String?,
  ) : NavDirections {
    // Navigation looks up this resource id to pick the action, so it must match an action declared
    // in the navigation graph resources.
    public override val actionId: Int = R.id.action_global_product_list_dest

    // The getter builds a new Bundle on every read, so changes a caller makes to the returned
    // Bundle never reach this object or later reads.
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Bundle.putString accepts null, so each nullable filter is still written under its key
        // with a null value rather than being left out.
        result.putString("sortByField", this.sortByField)
        result.putString("sortByDir", this.sortByDir)
        result.putString("color", this.color)
        result.putString("collection", this.collection)
        result.putString("style", this.style)
        result.putString("size", this.size)
        result.putString("ccsToBoost", this.ccsToBoost)
        result.putString("occasion", this.occasion)
        result.putString("rise", this.rise)
        result.putString("activity", this.activity)
        result.putString("fit", this.fit)
        result.putString("stretch", this.stretch)
        result.putString("coverage", this.coverage)
        result.putString("wash", this.wash)
        result.putString("length", this.length)
        result.putString("legShape", this.legShape)
        result.putString("details", this.details)
        result.putString("performanceTechnology", this.performanceTechnology)
        result.putString("fabricMaterial", this.fabricMaterial)
        result.putString("destruction", this.destruction)
        result.putString("neckline", this.neckline)
        result.putString("supportType", this.supportType)
        result.putString("braType", this.braType)
        result.putString("sleeveType", this.sleeveType)
        result.putString("popularSearches", this.popularSearches)
        result.putString("packageQuantity", this.packageQuantity)
        result.putString("pregnancyStage", this.pregnancyStage)
        result.putString("panelType", this.panelType)
        result.putString("sleeveLength", this.sleeveLength)
        result.putString("price", this.price)
        result.putString("categoryId", this.categoryId)
        result.putString("keyword", this.keyword)
        // These four strings are non-null in the constructor, so the destination always receives a
        // real string for them, possibly an empty one.
        result.putString("departmentName", this.departmentName)
        result.putString("newArrivalMenu", this.newArrivalMenu)
        result.putString("childCategoryName", this.childCategoryName)
        result.putString("departmentCategory", this.departmentCategory)
        // Booleans and the Int use their typed put methods, so the destination must read them with
        // getBoolean and getInt. A wrong-typed getter returns its default value instead of the
        // stored one.
        result.putBoolean("comesFromSearch", this.comesFromSearch)
        result.putString("productSource", this.productSource)
        result.putString("departmentParentCategory", this.departmentParentCategory)
        result.putString("plpSource", this.plpSource)
        result.putBoolean("departmentSearch", this.departmentSearch)
        result.putString("searchType", this.searchType)
        // Zero is stored as a real value, so a destination reading with a default cannot tell zero
        // apart from the default.
        result.putInt("trendingSearchCount", this.trendingSearchCount)
        result.putString("searchSource", this.searchSource)
        result.putString("redirectEnabled", this.redirectEnabled)
        result.putString("navType", this.navType)
        result.putString("department", this.department)
        result.putString("itemType", this.itemType)
        result.putString("team", this.team)
        result.putString("inseam", this.inseam)
        return result
      }
  }

  /**
   * Carries the scenario and a screen string for the promo bonus cash sheet action.
   */
  private data class ActionGlobalPromoBonusCashSheet(
    public val scenario: PromoRewardsScenario,
    public val screen: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_promo_bonus_cash_sheet

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs against the declared class, not the runtime instance. If the class
        // implements both interfaces, Parcelable wins. Kotlin enums implement Serializable, so an
        // enum scenario takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(PromoRewardsScenario::class.java)) {
          result.putParcelable("scenario", this.scenario as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PromoRewardsScenario::class.java)) {
          result.putSerializable("scenario", this.scenario as Serializable)
        } else {
          // This is thrown only when `arguments` is read, typically at navigation time, not when
          // the directions object is created.
          throw UnsupportedOperationException(PromoRewardsScenario::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Bundle keys are unordered, so writing `screen` after `scenario` has no effect on how the
        // destination reads them.
        result.putString("screen", this.screen)
        return result
      }
  }
}
