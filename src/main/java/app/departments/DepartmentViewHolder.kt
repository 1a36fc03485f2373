/*
 * Binds one Division to a row: it loads the image when there is one and clears it otherwise, and
 * shows the name lowercased and passed through capitalizeWords. Clicks go through a debounced
 * listener that is registered once per holder.
 */
package app.departments

import android.widget.Button
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.capitalizeWords
import app.ext.setDebouncedClickListener
import app.ui.common2.BrandConfig
import app.ui.extensions.loadImage
import app.ui.extensions2.setAccessibilityRole
import com.valvirex.velmedex.databinding.ItemViewDepartmentsBinding
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Division
import com.valvirex.mobile.bananarepublic.R
import kotlin.properties.Delegates

class DepartmentViewHolder(
    private val binding: ItemViewDepartmentsBinding,
    private val onDepartmentSelected: (String, String, String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * bind sets this before the row can be clicked. Delegates.notNull has no default, so reading
     * it earlier throws.
     */
    private var department by Delegates.notNull<Division>()

    init {
        // The listener is set up once in init and reads the department field when clicked, so a
        // recycled holder reports whatever bind stored last.
        binding.root.setDebouncedClickListener {
            onDepartmentSelected(department.id, department.name, department.categoryId)
        }
    }

    fun bind(department: Division) {
        this.department = department
        // With no image, the drawable is cleared so a recycled row does not keep the previous
        // department's picture.
        department.image?.let {
            // The GAP brand gets no corner radius, and other brands use the carousel radius
            // dimension.
            binding.imageDepartment.loadImage(
                it,
                binding.shimmerImg,
                radiusRes = if (BrandConfig.default.brand == Brand.GAP) null else R.dimen.featured_product_carousel_image_radius
            )
            binding.shimmerImg.apply {
                isVisible = true
                d()
            }
        } ?: binding.imageDepartment.setImageDrawable(null)
        binding.textDepartmentName.text = department.name?.lowercase()?.capitalizeWords()
        binding.textDepartmentName.setAccessibilityRole(Button::class.java.name)
    }
}
