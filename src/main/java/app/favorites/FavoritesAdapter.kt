/*
 * Shows the user's favorited products as cards with image, brand label, title, color, price and a
 * shop-similar button. Assigning a new list to items diffs it against the old one, but a removal
 * from a card edits the list in place and notifies the single removal, since in-place edits do not
 * reassign the property. Each view holder attaches its click listeners once in init, and they read
 * whatever product bind stored last, so bind must run before any click. Card and image taps go to
 * onProductClick, the shop-similar button to showSimilarItemClick, and removals to onFavoriteClick
 * before the row disappears.
 */
package app.favorites

import home.shell.AccessibilityDescriber
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat.getDrawable
import androidx.recyclerview.widget.RecyclerView
import brand.Brand
import brand.toLabelRes
import catalog.ProductBrand
import com.valvirex.velmedex.databinding.ItemFavoriteOosProductItemBinding
import com.valvirex.velmedex.domain.home.browse.search.model.ImagesModel
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoritesUiItemModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter.ProductCardEvents
import com.valvirex.mobile.bananarepublic.R
import app.ui.common2.BrandConfig
import dialogs.DialogBuilder
import app.ui.dialog.ListDiffing
import app.extensions.getUsLocale
import app.ext.invisibleView
import app.ext.setDebouncedClickListener
import images.loadFitCenter
import java.util.Locale
import kotlin.properties.Delegates
import price.buildPriceRangeText
import views.getInflater

/**
 * isOldNavy only decides whether the picture gets the rounded background drawable. The corner
 * radius is chosen separately, from the brand in BrandConfig.
 */
internal class FavoritesAdapter(
        private val onProductClick: (productId: String, brand: ProductBrand) -> Unit,
        private val onFavoriteClick: (product: FavoritesUiItemModel, productPosition: Int, isLastItem: Boolean) -> Unit,
        private val isOldNavy: Boolean,
        private val showSimilarItemClick: (product: FavoritesUiItemModel, position: Int, brand: ProductBrand) -> Unit
) : RecyclerView.Adapter<FavoritesAdapter.FavoritesViewHolder>(), ListDiffing {

    /**
     * Used to capitalize product titles.
     */
    private val locale: Locale = getUsLocale()

    private val describer = AccessibilityDescriber()

    /**
     * Two items count as the same entry when their ids are equal, whatever their other fields
     * hold.
     */
    private object ItemsDiffCallback : (FavoritesUiItemModel, FavoritesUiItemModel) -> Boolean {
        override fun invoke(oldItem: FavoritesUiItemModel, newItem: FavoritesUiItemModel): Boolean {
            return oldItem.id == newItem.id
        }
    }

    // Every new list is diffed against the old one, items being matched by id.
    var items: MutableList<FavoritesUiItemModel> by Delegates.observable(mutableListOf()) { _, oldValue, newValue ->
        notifyListChanges(oldValue, newValue, ItemsDiffCallback)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holderFavorites: FavoritesViewHolder, position: Int) {
        holderFavorites.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoritesViewHolder {
        val binding = ItemFavoriteOosProductItemBinding.inflate(parent.getInflater(), parent, false)
        return FavoritesViewHolder(binding)
    }

    /**
     * One holder is reused for many positions as the list scrolls, so the listeners set in init
     * must never capture a product directly.
     */
    inner class FavoritesViewHolder(
        private val binding: ItemFavoriteOosProductItemBinding
    ) : RecyclerView.ViewHolder(binding.root), ProductCardEvents {

        /**
         * Set by bind. Any listener firing before the first bind would read this uninitialized
         * property and throw.
         */
        private lateinit var product: FavoritesUiItemModel

        init {
            binding.favOosItemPicture.visibility = View.VISIBLE

            with(binding.favoriteButton) {
                setImageResource(R.drawable.ic_favorite_selected)
            }
            with(binding) {
                root.setDebouncedClickListener { onProductClick(product.id, product.brand) }
                favoriteButton.setDebouncedClickListener { removeItem() }
                root.setOnLongClickListener { showOptionsDialog(binding.root.context); true }
                favoriteOosShopSimilarButton.setDebouncedClickListener {
                    showSimilarItemClick(
                        product,
                        bindingAdapterPosition,
                        product.brand
                    )
                }
            }
        }

        /**
         * NO_POSITION appears when the holder is no longer tied to an adapter row, and then
         * nothing is removed. The isLastItem flag is computed before the removal, so it is true
         * only when exactly one item is left. For example, with items of size 1 the callback gets
         * true and the list becomes empty.
         */
        private fun removeItem() {
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                onFavoriteClick(product, bindingAdapterPosition, items.size == 1)
                items.removeAt(bindingAdapterPosition)
                notifyItemRemoved(bindingAdapterPosition)
            }
        }

        /**
         * Builds a dialog with one row. Picking row 0 removes the item, just as the favorite
         * button does.
         */
        private fun showOptionsDialog(context: Context) {
            val saved = context.getString(R.string.favorited_opt)
            val options = arrayOf(
                    DialogOption(
                            text = saved,
                            icon = R.drawable.ic_favorite_selected_br
                    )
            )
            // The adapter inflates a new row on every call and ignores convertView. This is fine
            // for a list this short.
            val adapter = object : ArrayAdapter<DialogOption>(binding.root.context, R.layout.dialog_item_br, options) {
                private val inflater = binding.root.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val v = inflater.inflate(R.layout.dialog_item_br, parent, false)
                    val icon = v.findViewById<ImageView>(R.id.img_icon)
                    val text = v.findViewById<TextView>(R.id.textview_option)
                    val item = getItem(position)
                    item?.let { icon.setImageResource(it.icon) }
                    item?.text?.let { text.text = it }
                    // The separator is hidden on the last row. With the single option, that row's
                    // separator is hidden too.
                    if (position == options.size - 1) v.findViewById<View>(R.id.view_separator).invisibleView()
                    return v
                }
            }
            DialogBuilder(context, R.style.Theme_PLP_Dark_Dialog)
                    .setTitle(null)
                    .setAdapter(adapter) { _, which ->
                        when (which) {
                            // The which value is the tapped row's index, matched against the
                            // enum's stored index.
                            FavoriteMenuOption.FAVORITE.which -> removeItem()
                        }
                    }
                    .show()
        }

        /**
         * Part of ProductCardEvents. It opens the same dialog as a long press.
         */
        override fun showOptionsMenu() {
            with(binding.root.context) {
                showOptionsDialog(this)
            }
        }

        override fun onImageClick(image: ImagesModel) {
            onProductClick(product.id, product.brand)
        }

        /**
         * Every visual property is set on each bind, so nothing from an earlier product shows on a
         * recycled holder.
         */
        fun bind(product: FavoritesUiItemModel) {
            this.product = product
            with(itemView.context) {
                binding.root.contentDescription = describer.buildContentDescription(
                    productName = product.name,
                    prodPrice = product.priceRange.regular?.value,
                    prodSalePrice = product.priceRange.current.value,
                    departmentGtmName = product.description,
                    prodReviewScore = product.reviewScore,
                    prodReviewCount = product.reviewCount,
                    context = this
                )
            }
            with(binding.favoriteButton) { contentDescription = itemView.context.getString(R.string.text_my_favorites_accessibility_added_to_favorites) }
            val imageUrl = product.imageUrl
            if (imageUrl != null) {
                binding.favOosItemPicture.loadFitCenter(
                    data = imageUrl,
                    cornerRadiusDimenRes = takeIf { BrandConfig.getInstance().brand == Brand.OldNavy }?.run { R.dimen.featured_product_carousel_image_radius }
                )
            } else {
                // Clearing the drawable stops a recycled holder from showing the previous
                // product's picture.
                binding.favOosItemPicture.setImageDrawable(null)
            }
            if (isOldNavy) {
                binding.favOosItemPicture.background = getDrawable(itemView.context, R.drawable.rounded_fav_oos_product_corners)
            }
            binding.brandPicture.setImageResource(toLabelRes(product.brand))
            binding.productTitle.text = product.name.capitalize(locale)
            binding.colorText.text = itemView.context.getString(R.string.color_label_title, product.color.lowercase(getUsLocale()))
            binding.normalPriceText.text = buildPriceRangeText(product.priceRange, itemView.context)
            if (product.primaryCategoryId.isNullOrEmpty()) {
                binding.favoriteOosShopSimilarButton.visibility = View.GONE
            } else {
                binding.favoriteOosShopSimilarButton.visibility = View.VISIBLE
            }
            // This assignment replaces the one just above it. For a product of the configured
            // brand, the button is GONE when primaryCategoryId is null or empty and VISIBLE
            // otherwise. For any other brand code it is INVISIBLE, so it still takes up layout
            // space.
            binding.favoriteOosShopSimilarButton.visibility = when (product.brand.brandCode) {
                BrandConfig.getInstance().brand.brandCode -> {
                    if (product.primaryCategoryId.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
                else -> {
                    View.INVISIBLE
                }
            }
        }
    }

    /**
     * toString returns text, so code that renders items through toString shows the label.
     */
    data class DialogOption(val text: String, val icon: Int) {
        override fun toString() = text
    }

    /**
     * which must equal the option's index in the dialog's options array.
     */
    enum class FavoriteMenuOption(val which: Int) {
        FAVORITE(0),
    }
}
