/*
 * Routes a tap on a shop division to one of four destinations and reports the title and the chosen
 * category to an optional listener. navigateToDivision derives a category id, then tries a deep
 * link, the native categories screen, and a dark or regular product list page, in that order of
 * priority.
 */
package home.shell

import android.net.Uri
import androidx.annotation.StringRes
import androidx.navigation.NavController
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Division
import com.valvirex.mobile.bananarepublic.R
import app.directions.NavigationDirections

class CategoryNavigator(
    private val navController: NavController,
    private val currentBrand: Brand
) {

    /**
     * Null until setCategoryClickListener is called; every listener call is a safe call, so
     * navigation still works without one.
     */
    private var categoryClickListener: CategoryClickListener? = null

    fun setCategoryClickListener(onCategoryClickListener: CategoryClickListener) {
        this.categoryClickListener = onCategoryClickListener
    }

    @Suppress("LongParameterList")
    fun navigateToDivision(
        division: Division,
        isPlpDarkThemeEnabled: Boolean,
        plpSource: String,
        isCategoriesAvailable: (String) -> Boolean
    ) {
        // id takes precedence over categoryId. If both are null, the deep link and native branches
        // cannot match, so a product list page opens with a null id.
        val categoryId = division.id ?: division.categoryId
        val deepLink = categoryId?.startsWith(currentBrand.deepLinkScheme) ?: false
        // True only for a non-empty id that isCategoriesAvailable accepts, and the lambda is never
        // called with null or empty. Example: for id "123" with the lambda returning true, the
        // categories screen opens unless "123" starts with the brand scheme.
        val nativeCategory = !(categoryId.isNullOrEmpty() || !isCategoriesAvailable(categoryId))
        val div = division.name ?: ""
        val menuItemId =
            if (currentBrand == Brand.BananaRepublic) R.string.text_home_nav_shop_br else R.string.text_home_nav_shop

        // The title is set before the branch is chosen, so it applies to every destination.
        categoryClickListener?.setTitleRes(menuItemId)

        if (deepLink) {
            val uri: Uri = Uri.parse(categoryId)
            navController.navigate(uri)
        } else if (categoryId != null && nativeCategory) {
            val directions = NavigationDirections.toCategories(categoryId, plpSource)
            navController.navigate(directions)
            // Only the native categories branch reports the selection. The name falls back to ""
            // when the division has none.
            categoryClickListener?.onCategorySelected(
                categoryId,
                div
            )
        } else if (isPlpDarkThemeEnabled) {
            val directions = NavigationDirections.toPlpDark(categoryId = categoryId, categoryName = div, source = plpSource)
            navController.navigate(directions)
        } else {
            val directions = NavigationDirections.toPlp(categoryId = categoryId, categoryName = div, source = plpSource)
            navController.navigate(directions)
        }
    }

    interface CategoryClickListener {
        fun setTitleRes(@StringRes textRes: Int)
        fun onCategorySelected(categoryId: String, categoryName: String)
    }
}
