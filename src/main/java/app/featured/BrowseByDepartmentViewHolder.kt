/*
 * Binds a fixed browse row whose button label comes from a theme attribute and whose click goes to
 * an optional callback. Everything is set once in init, so a rebind changes nothing.
 */
package app.featured

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.getAttrResourceId
import app.ext.setDebouncedClickListener
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.databinding.ItemFeaturedBrowseBinding
import com.valvirex.mobile.bananarepublic.R

class BrowseByDepartmentViewHolder(
    binding: ItemFeaturedBrowseBinding,
    onBrowseByDepartmentAction: (() -> Unit)?,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        with(binding.root.context) {
            // Only this brand gets the dark background, and the others keep the layout's own
            // color.
            if (BrandConfig.instance.brand == Brand.BananaRepublic) {
                binding.root.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.banana_republic_dark_background_color))
            }
            binding.featuredBrowseButton.text = getString(getAttrResourceId(R.attr.departmentsBrowseBy))
            binding.featuredBrowseButton.setDebouncedClickListener {
                onBrowseByDepartmentAction?.invoke()
            }
        }
    }
}
