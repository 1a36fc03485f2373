/*
 * Binds one child option row of an expandable department category list. It shows the option name
 * in title case and sends a debounced tap either to a deep-link callback or to a
 * category-selection callback. The caller passes the parent's id and name on every bind, because
 * the holder keeps no item state between binds, only its view binding.
 */
package app.departments2

import android.view.View
import android.widget.Button
import app.expandable.ExpandableChildViewHolder
import app.ext.setDebouncedClickListener
import app.ui.extensions.HeadingStyle
import app.ui.extensions.formatByCaseType
import app.ui.extensions2.setAccessibilityRole
import com.valvirex.velmedex.databinding.ItemDepartmentCategoryOptionBinding
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.model.DepartmentCategoryOptionsItem

class DepartmentCategoryOptionViewHolder(itemView: View) :
    ExpandableChildViewHolder<DepartmentCategoryOptionsItem>(itemView) {

    /**
     * Created once from the holder's view and reused each time a recycled row is bound again.
     */
    private val binding: ItemDepartmentCategoryOptionBinding =
        ItemDepartmentCategoryOptionBinding.bind(itemView)

    fun bind(
        parentCategoryId: String,
        parentCategory: String,
        departmentCategory: DepartmentCategoryOptionsItem,
        onItemClick: (String, String, String, String?) -> Unit,
        onDeepLinkTriggered: (String, String?, Boolean) -> Unit
    ) {
        binding.apply {

            textDepartmentCategoryOption.apply {
                val categoryIdFormatter = departmentCategory.name.formatByCaseType(
                    style = HeadingStyle.TITLE
                )
                text = categoryIdFormatter
            }

            root.setDebouncedClickListener {

                // The deep-link branch runs when either link is non-blank. For example, a blank
                // deepLink with a set newDeepLink still takes this branch, and the null deepLink
                // is passed on as an empty string.
                if (
                    !departmentCategory.deepLink.isNullOrBlank() ||
                    !departmentCategory.newDeepLink.isNullOrBlank()
                ) {

                    onDeepLinkTriggered.invoke(
                        departmentCategory.deepLink ?: "",
                        departmentCategory.newDeepLink,
                        isGiftCard(departmentCategory.name)
                    )
                } else {
                    onItemClick.invoke(
                        parentCategoryId,
                        departmentCategory.id,
                        parentCategory,
                        departmentCategory.name
                    )
                }
            }
            textDepartmentCategoryOption.setAccessibilityRole(Button::class.java.name)
        }
    }


    /**
     * Compares two spellings without regard to case, so "GIFT CARDS" and "giftcards" both match
     * but "Gift Card" does not.
     */
    private fun isGiftCard(categoryName: String): Boolean {
        return categoryName.equals("Gift Cards", ignoreCase = true) ||
                categoryName.equals("Giftcards", ignoreCase = true)
    }
}
