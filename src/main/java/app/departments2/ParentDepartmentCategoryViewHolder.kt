/*
 * Binds a parent row of an expandable department category list. It sets the title-cased name, the
 * accessibility text and actions, and the bottom separator. It then installs either a direct-click
 * handler or the holder's own expand listener. bind stores parentCategory and lastPosition, and
 * onExpansionToggled later uses both to refresh the accessibility text and the separator.
 * setExpanded sets the arrow's rotation directly, while onExpansionToggled runs a 200 ms rotate
 * animation on it.
 */
package app.departments2

import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Button
import com.valvirex.velmedex.framework.utils.Brand
import app.expandable.ExpandableParentViewHolder
import app.ext.setDebouncedClickListener
import app.ui.common2.BrandConfig
import app.ui.extensions.HeadingStyle
import app.ui.extensions.formatByCaseType
import app.ui.extensions2.setAccessibilityRole
import app.ui.extensions2.setCustomAccessibilityAction
import com.valvirex.velmedex.databinding.ItemDepartmentCategoryBinding
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.model.DepartmentCategoryOptionsItem
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.model.ParentDepartmentCategoryData

class ParentDepartmentCategoryViewHolder(
    itemView: View,
) : ExpandableParentViewHolder<ParentDepartmentCategoryData, DepartmentCategoryOptionsItem>(itemView) {

    private val binding: ItemDepartmentCategoryBinding =
        ItemDepartmentCategoryBinding.bind(itemView)

    /**
     * Null until the first bind, and bindAccessibility does nothing while it is null.
     */
    private var parentCategory: ParentDepartmentCategoryData? = null

    // Hash of the binding of the last item, whose bottom separator follows the expanded state
    private var lastPosition = 0

    /**
     * The description matches the current isExpanded state and the custom action offers the
     * opposite state. For example, an expanded row is announced with expandedContentDescription
     * and offers collapsedActionText.
     */
    private fun bindAccessibility(parentCategory: ParentDepartmentCategoryData?) {
        parentCategory?.let { category ->
            binding.root.apply {
                contentDescription = if (isExpanded()) {
                    setCustomAccessibilityAction(category.collapsedActionText)
                    category.expandedContentDescription
                } else {
                    setCustomAccessibilityAction(category.expandedActionText)
                    category.collapsedContentDescription
                }
                setAccessibilityRole(Button::class.java.name)
            }
        }
    }

    override fun onExpansionToggled(expanded: Boolean) {
        super.onExpansionToggled(expanded)
        // Both branches run the same brand check. They differ only in whether the last row's
        // bottom separator is shown and in the animation's start angle, 180 or -180 degrees. Each
        // animation ends at 0 and turns about the arrow's centre.
        val animate: Animation = if (expanded) {
            bindAccessibility(parentCategory)
            if (BrandConfig.instance().brand == Brand.GAP) {
                binding.viewSeparator.visibility = View.GONE
                binding.viewSeparator2.visibility = View.GONE
            } else {
                // The hashes match when this holder's latest bind had isLast set, because every
                // other bind stores 0.
                if (binding.hashCode() == lastPosition) {
                    binding.viewSeparator2.visibility = View.VISIBLE
                }
            }
            RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        } else {
            bindAccessibility(parentCategory)
            if (BrandConfig.instance().brand == Brand.GAP) {
                binding.viewSeparator.visibility = View.GONE
                binding.viewSeparator2.visibility = View.GONE
            } else {
                if (binding.hashCode() == lastPosition) {
                    binding.viewSeparator2.visibility = View.GONE
                }
            }
            RotateAnimation(
                -180f,
                0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
        }

        animate.duration = 200
        // Keeps the final transformation after the animation ends instead of snapping back.
        animate.fillAfter = true
        binding.imageArrow.startAnimation(animate)
    }

    /**
     * Sets the arrow without animation: 180 degrees when expanded, 0 when collapsed.
     */
    override fun setExpanded(expanded: Boolean) {
        super.setExpanded(expanded)
        if (expanded) binding.imageArrow.rotation = 180f else binding.imageArrow.rotation =
            0f
    }

    fun bind(
        item: ParentDepartmentCategoryData,
        onCategoryCallback: (String, String, String, String?) -> Unit,
        onDeepLinkTriggered: (String, String?, Boolean) -> Unit,
        isLast: Boolean,
    ) {
        // Stored before bindAccessibility below and kept for later expansion toggles.
        parentCategory = item

        binding.apply {
            val categoryUpperCase = item.name.formatByCaseType(style = HeadingStyle.TITLE)

            textDepartmentCategory.text = categoryUpperCase

            bindAccessibility(parentCategory)

            if (BrandConfig.instance().brand == Brand.GAP) {
                viewSeparator.visibility = View.GONE
                viewSeparator2.visibility = View.GONE
            } else {
                // The last item shows the bottom separator and stores its hash. Other items hide
                // the separator and clear the stored hash.
                if (isLast) {
                    binding.viewSeparator2.visibility = View.VISIBLE
                    lastPosition = binding.hashCode()
                } else {
                    binding.viewSeparator2.visibility = View.GONE
                    lastPosition = 0
                }
            }

            // A parent with no children shows no arrow and acts directly on click. A parent with
            // children shows the arrow and gets the holder's expand listener back, as a recycled
            // holder may carry a childless parent's.
            if (item.children.isEmpty()) {
                imageArrow.visibility = View.GONE

                root.setDebouncedClickListener {
                    item.deepLink?.let {
                        onDeepLinkTriggered.invoke(it, null, false)
                    }
                    // One tap can run both callbacks. A non-null deep link is sent first, and then
                    // the category callback always runs with the parent id passed as both ids and
                    // null in place of a child name.
                    onCategoryCallback.invoke(item.id, item.id, item.name, null)
                }
            } else {
                imageArrow.visibility = View.VISIBLE
                root.setOnClickListener(this@ParentDepartmentCategoryViewHolder)
            }
        }
    }
}
