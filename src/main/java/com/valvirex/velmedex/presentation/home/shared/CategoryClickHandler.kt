/*
 * Turns a tap on a division into navigation. It picks a target id, highlights the shop tab in the
 * bottom navigation, then opens a deep link, the categories screen or the product list. An
 * optional listener receives the tab change and, only when the categories screen opens, a callback
 * with the id and name.
 */
package com.valvirex.velmedex.presentation.home.shared

import android.net.Uri
import androidx.navigation.NavController
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Division
import com.valvirex.velmedex.framework.utils.Brand

class CategoryClickHandler(
    private val navController: NavController,
    private val currentBrand: Brand
) {

    /**
     * This listener is optional; while it is null, both callbacks are skipped but navigation still
     * happens.
     */
    private var onCategoryClickListener: OnCategoryClickListener? = null

    fun setOnCategoryClickedListener(onCategoryClickListener: OnCategoryClickListener) {
        this.onCategoryClickListener = onCategoryClickListener
    }

    fun onCategoryClicked(
        division: Division,
        plpSource: String,
        isCategoriesAvailable: (String) -> Boolean,
    ) {
        // Falls back to the category id when the division id is missing or empty
        val target = division.id?.ifEmpty {
            division.categoryId
        } ?: division.categoryId

        // Examples of the target: id "" with categoryId "c1" gives "c1", and id null gives the
        // same. If both are null, target stays null, so it is neither a deep link nor a category
        // with available categories.
        val isDeepLink = target?.startsWith(currentBrand.deepLinkScheme) == true
        // isCategoriesAvailable is called only with a non-empty target.
        val areCatsAvailable = !target.isNullOrEmpty() && isCategoriesAvailable(target)
        val categoryName = division.name.orEmpty()

        // BananaRepublic has its own shop tab label and every other brand shares one. The tab is
        // selected before navigation on every path.
        val selectedNavigationSectionId = if (currentBrand == Brand.BananaRepublic) {
            R.string.text_home_nav_shop_br
        } else {
            R.string.text_home_nav_shop
        }

        onCategoryClickListener?.onBottomNavChangeSelectedItem(selectedNavigationSectionId)
        when {
            // A deep link is checked before the categories lookup and wins over it; the whole
            // target is parsed as a URI.
            isDeepLink -> navController.navigate(Uri.parse(target))
            !target.isNullOrEmpty() && areCatsAvailable -> {
                navController.navigate(
                    MainNavGraphDirections.actionGlobalCategoriesDest(
                        departmentId = target,
                        plpSource = plpSource
                    )
                )

                onCategoryClickListener?.onNavigatedToCategoriesCallback(target, categoryName)
            }
            else -> {
                // Reached when target is null or empty, or when it has no categories. The product
                // list receives the target and the division name, which is empty when the division
                // has no name.
                navController.navigate(
                    MainNavGraphDirections.actionGlobalProductListDest(categoryId = target, departmentName = categoryName, plpSource = plpSource)
                )
            }
        }
    }
    
    interface OnCategoryClickListener {
        fun onNavigatedToCategoriesCallback(categoryId: String, categoryName: String)
        fun onBottomNavChangeSelectedItem(textRes: Int)
    }
}
