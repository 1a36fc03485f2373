/*
 * Binds one option row under an expanded category and decides where a tap on it leads. The label
 * is rendered as HTML for the Gap brand code and converted to title case for other brands. On a
 * tap the first matching route wins, in this order: deepLink, newDeepLink, a product redirect URL,
 * a browse redirect URL carrying cid, and finally the plain category callback with the parent and
 * child ids. Two helpers rebuild the redirect URLs into a product deep link or a trimmed browse
 * path.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.adapter.viewholder

import android.text.Html
import android.view.View
import android.widget.Button
import com.valvirex.velmedex.databinding.ItemDepartmentCategoryOptionBinding
import com.valvirex.velmedex.framework.common.Deeplink
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.libraries.recycler.expandable.ChildViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.model.DepartmentCategoryOptionsItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.common.ui.extensions.setAccessibilityRole
import com.valvirex.common.utils.extensions.debounceClick

/**
 * Substrings used to classify redirect URLs and to reassemble their query strings.
 */
private const val PATH_BROWSE = "/browse"
private const val CATEGORY_ID_QUERY = "cid"
private const val PRODUCT = "product.do"
private const val PRODUCT_HOST = "products"
private const val PRODUCT_ID_QUERY = "pid"
/**
 * Both spellings are matched without regard to case.
 */
private const val GIFT_CARDS = "Gift Cards"
private const val BR_GIFT_CARDS = "Giftcards"
private const val QUERY_CHAR = "?"
private const val HASH = "#"
private const val AMPERSAND = "&"
private const val COLON = ":"
private const val EQUALS = "="

class DepartmentCategoryChildViewHolder(itemView: View): ChildViewHolder<DepartmentCategoryOptionsItem>(
    itemView
) {

    private val binding = ItemDepartmentCategoryOptionBinding.bind(itemView)

    fun bind(
        parentCategoryId: String,
        parentCategory: String,
        departmentCategory: DepartmentCategoryOptionsItem,
        onItemClick: (
            parentRef: String,
            subRef: String?,
            parentCategory: String,
            subCategory: String
        ) -> Unit,
        onDeepLinkTriggered: (
            deepLink: String,
            newDeepLink: String?,
            isGiftCard: Boolean,
            isRedirectPath: Boolean
        ) -> Unit,
        currentBrand: String
    ) {
        // Only the brand code passed in decides how the label is rendered.
        if (currentBrand == Brand.GAP.brandCode) {
            binding.text.text =
                Html.fromHtml(departmentCategory.name, Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.text.text = departmentCategory.name.toCase(CaseType.TITLE)
        }
        // The whole row is the click target, and the route is chosen on each tap, not at bind
        // time.
        binding.root.debounceClick {
            when {
                // A non-empty deepLink is sent together with newDeepLink, which may be null.
                !departmentCategory.deepLink.isNullOrEmpty() -> onDeepLinkTriggered(
                    departmentCategory.deepLink.orEmpty(),
                    departmentCategory.newDeepLink,
                        isGiftCard(departmentCategory.name),
                    false
                )
                // This branch is reached only when deepLink is null or empty, so it passes an
                // empty string as the first argument.
                !departmentCategory.newDeepLink.isNullOrEmpty() -> onDeepLinkTriggered(
                    departmentCategory.deepLink.orEmpty(),
                    departmentCategory.newDeepLink,
                        isGiftCard(departmentCategory.name),
                    false
                )
                // The product check runs before the browse check, so a redirect that contains both
                // substrings is treated as a product link.
                !departmentCategory.customUrl.isNullOrEmpty()
                        && departmentCategory.customUrl.contains(PRODUCT) -> onDeepLinkTriggered(
                        getProductDeepLink(departmentCategory.customUrl),
                        departmentCategory.newDeepLink,
                        isGiftCard(departmentCategory.name),
                        false
                )
                // A browse redirect is sent rebuilt, with no new deep link, never flagged as a
                // gift card, and marked as a redirect path.
                !departmentCategory.customUrl.isNullOrEmpty()
                        && departmentCategory.customUrl.contains(PATH_BROWSE)
                        && departmentCategory.customUrl.contains(CATEGORY_ID_QUERY) -> onDeepLinkTriggered(
                        getCategoryRedirectPath(departmentCategory.customUrl),
                        null,
                        false,
                        true
                )
                else -> onItemClick(parentCategoryId, departmentCategory.id, parentCategory, departmentCategory.name)
            }
        }
        // Announces the option text as a button for screen readers.
        binding.text.setAccessibilityRole(Button::class.java.name)
    }

    /**
     * A name such as "Shop GIFT CARDS" matches because the comparison ignores case.
     */
    private fun isGiftCard(name: String): Boolean {
        return name.contains(GIFT_CARDS, true) || name.contains(BR_GIFT_CARDS, true)
    }

    private fun getProductDeepLink(redirect: String): String {
        val currentBrand = BrandManager.INSTANCE.currentBrand

        val pidQuery = Deeplink(redirect).queries[PRODUCT_ID_QUERY]

        return pidQuery?.let {
            "${currentBrand.deepLinkScheme}://$PRODUCT_HOST/$it"
        } ?: "${currentBrand.deepLinkScheme}://$PRODUCT_HOST"
    }

    /**
     * Keeps the path, puts cid first when it is present, then appends every other query except cid
     * whose value has no colon.
     */
    private fun getCategoryRedirectPath(redirect: String): String {
        return StringBuilder().also {
            // The text before the first question mark, or the whole string when there is none.
            val path = redirect.split(QUERY_CHAR).first()

            it.append(path)

            val cidQuery = Deeplink(redirect).queries[CATEGORY_ID_QUERY]
            if (cidQuery != null) {
                it.append("$QUERY_CHAR$CATEGORY_ID_QUERY$EQUALS$cidQuery")
            }

            // Turning the fragment's hash into an ampersand makes pairs written after the hash
            // readable as ordinary queries.
            val queries = Deeplink(redirect.replace(HASH, AMPERSAND)).queries
            queries.forEach { entry ->
                if (entry.key != CATEGORY_ID_QUERY && !entry.value.contains(COLON)) {
                    it.append("$AMPERSAND${entry.key}$EQUALS${entry.value}")
                }
            }
        }.toString()
    }
}
