/*
 * Binds one Division to a department tile. It loads the image behind a shimmer placeholder, gives
 * the image and the shimmer the same height for the device type, and styles the name by brand. The
 * click listener is set once in init and reads the department field at tap time, so a recycled
 * holder reports whatever bind stored last.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.adapter

import android.text.Html
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemViewDepartmentsBinding
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Division
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.loadImageCroppedFromUrlWithShimmering
import com.valvirex.velmedex.presentation.utils.isTablet
import com.valvirex.common.ui.extensions.setAccessibilityRole
import com.valvirex.common.utils.extensions.capitalizeWords
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.dpToPx
import kotlin.properties.Delegates

private const val IMAGE_HEIGHT_PHONE = 112
private const val IMAGE_HEIGHT_TAB = 250

class DepartmentsViewHolder(private val binding: ItemViewDepartmentsBinding, private val onDepartmentSelected: (String, String, String) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Delegates.notNull throws if this is read before the first bind assigns it, for example by a
     * click that arrives before binding.
     */
    private var department: Division by Delegates.notNull()

    init {
        binding.root.debounceClick {
            onDepartmentSelected(department.id.orEmpty(), department.name.orEmpty(), department.categoryId.orEmpty())
        }
    }

    fun bind(department: Division) {
        this.department = department
        // Without an image, the image is cleared and both views keep the size and shimmer state
        // that the layout or an earlier bind left them.
        department.image?.let { it ->
            binding.imageDepartment.loadImageCroppedFromUrlWithShimmering(it, binding.shimmerImg, cornerRadius = if (BrandManager.INSTANCE.currentBrand == Brand.GAP) null else R.dimen.featured_product_carousel_image_radius)
            // Heights are in dp, 250 on tablets and 112 on phones, and both are turned into pixels
            // so that the shimmer covers exactly the image area.
            val imageHeight = if (isTablet(binding.root.context)) IMAGE_HEIGHT_TAB else IMAGE_HEIGHT_PHONE
            binding.imageDepartment.layoutParams = binding.imageDepartment.layoutParams.apply {
                height = imageHeight.dpToPx(binding.root.context)
            }
            binding.shimmerImg.layoutParams = binding.shimmerImg.layoutParams.apply {
                height = imageHeight.dpToPx(binding.root.context)
            }
            binding.shimmerImg.visibility = View.VISIBLE
            binding.shimmerImg.startShimmer()
        } ?: binding.imageDepartment.setImageDrawable(null)

        // The GAP brand shows the name as HTML. Other brands lowercase the name and then
        // capitalize each word, so "NEW ARRIVALS" becomes title case.
        if (BrandManager.INSTANCE.currentBrand == Brand.GAP) {
            binding.textDepartmentName.text = Html.fromHtml(department.name.orEmpty(), Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.textDepartmentName.text = department.name?.lowercase()?.capitalizeWords()
        }

        binding.textDepartmentName.setAccessibilityRole(Button::class.java.name)
    }
}
