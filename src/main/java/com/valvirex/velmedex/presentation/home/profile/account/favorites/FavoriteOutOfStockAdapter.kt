/*
 * Shows favorited products that are out of stock in a RecyclerView, and lets the user open a
 * product, unfavorite it with the heart button or a long-press dialog, or ask for similar items.
 * The observable items list diffs by id through autoNotify whenever a new list is assigned.
 * Removing a row changes that same list in place and notifies the removal directly. Each view
 * holder keeps the product it last bound, so the click handlers set once in init always act on the
 * row now shown, and the constructor callbacks carry each action to the caller.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemFavoriteOosProductItemBinding
import com.valvirex.velmedex.domain.Brand
import com.valvirex.velmedex.domain.home.browse.search.model.ImagesModel
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoritesUiItemModel
import com.valvirex.velmedex.framework.utils.getBrandIconConsideringFactoryStores
import com.valvirex.velmedex.presentation.extensions.spanPrice
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter.ProductListImagesClick
import com.valvirex.velmedex.presentation.home.shared.ProductItemContentDescriptor
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.loadImageFromUrl
import com.valvirex.common.ui.adapter.AutoUpdatableAdapter
import com.valvirex.common.ui.extensions.inflater
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.invisible
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.properties.Delegates
import com.valvirex.velmedex.framework.utils.Brand as FrameworkBrand

/**
 * Same value as RecyclerView.NO_POSITION, which bindingAdapterPosition returns once a holder no
 * longer has a position in the adapter.
 */
private const val INVALID_INDEX = -1
private const val NO_RATING = 0.0f
/**
 * Compared with the list size before removal to tell the caller that the last favorite is being
 * removed.
 */
private const val SIZE_ONE = 1

class FavoriteOutOfStockAdapter(
    private val onProductClick: (productId: String, brand: Brand) -> Unit,
    private val onFavoriteClick: (product: FavoritesUiItemModel, position: Int, isLastItem: Boolean) -> Unit,
    private val isOldNavy: Boolean,
    private val showSimilarItemClick: (product: FavoritesUiItemModel, position: Int, brand: Brand) -> Unit
) : RecyclerView.Adapter<FavoriteOutOfStockAdapter.FavoriteOutOfStockViewHolder>(), AutoUpdatableAdapter {

    private val appLocale = com.valvirex.common.utils.extensions.appLocale
    private val contentDescriptor = ProductItemContentDescriptor()

    /**
     * Only assigning a new list fires this observer, and the lambda counts two items as the same
     * entry when their ids match; in-place changes such as removeAt do not fire it.
     */
    var items: MutableList<FavoritesUiItemModel> by Delegates.observable(mutableListOf()) { _, oldList, newList ->
        autoNotify(oldList, newList) { oldItem, newItem -> oldItem.id == newItem.id }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteOutOfStockViewHolder {
        val binding = ItemFavoriteOosProductItemBinding.inflate(parent.inflater, parent, false)
        return FavoriteOutOfStockViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holderFavorites: FavoriteOutOfStockViewHolder, position: Int) {
        holderFavorites.bind(items[position])
    }

    inner class FavoriteOutOfStockViewHolder(
        private val binding: ItemFavoriteOosProductItemBinding
    ) : RecyclerView.ViewHolder(binding.root), ProductListImagesClick {

        /**
         * Replaced on every bind, so listeners registered once in init read whichever product the
         * recycled holder currently shows.
         */
        private lateinit var product: FavoritesUiItemModel

        /**
         * Listeners are attached once per holder, not on each bind, because holders are reused
         * across positions.
         */
        init {
            binding.itemPicture.visibility = View.VISIBLE
            binding.favoriteButton.setImageResource(R.drawable.ic_favorite_selected)
            binding.root.debounceClick {
                onProductClick(product.id, product.brand.toDomainBrand())
            }

            binding.favoriteButton.debounceClick {
                removeFavoriteProduct()
            }

            // Returning true consumes the long press, so the debounced click that opens the
            // product does not also fire.
            binding.root.setOnLongClickListener {
                showRemoveFavoriteProductDialog(binding.root.context)

                true
            }

            binding.shopSimilarButton.debounceClick {
                // The position is read at click time, because earlier removals shift rows after
                // bind has run.
                showSimilarItemClick(product, bindingAdapterPosition, product.brand.toDomainBrand())
            }
        }

        /**
         * Builds a one-option menu whose only entry unfavorites the product, the same action as
         * the heart button.
         */
        private fun showRemoveFavoriteProductDialog(context: Context) {
            val options =
                arrayOf(
                    Item(
                        context.getString(R.string.favorited_opt),
                        R.drawable.ic_favorite_selected_br
                    )
                )
            val adapter =
                object : ArrayAdapter<Item>(binding.root.context, R.layout.dialog_item_br, options) {
                    private val inflater = binding.root.context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

                    // A new row is inflated on every call, and the separator is hidden on the last
                    // option; with one option, position 0 equals options.size - 1, so its
                    // separator is always hidden.
                    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                        val view = inflater.inflate(R.layout.dialog_item_br, parent, false)
                        val icon = view.findViewById<View>(R.id.img_icon) as ImageView
                        val text = view.findViewById<View>(R.id.textview_option) as TextView
                        val option = getItem(position)

                        option?.let { icon.setImageResource(it.icon) }
                        option?.text?.let { text.text = it }
                        if (position == options.size - 1) {
                            view.findViewById<View>(R.id.view_separator).invisible()
                        }

                        return view
                    }
                }

            MaterialAlertDialogBuilder(context, R.style.Theme_PLP_Dark_Dialog)
                .setTitle(null)
                .setAdapter(adapter) { _, which ->
                    when (which) {
                        // which is the tapped list index, and FAVORITE maps to index 0, the only
                        // option built above.
                        DialogMenuOption.FAVORITE.which -> {
                            removeFavoriteProduct()
                        }
                    }
                }
                .show()
        }

        /**
         * The caller is told first, with the position still valid, and then the row is removed
         * from the list and notified. Example: with one item left, isLastItem is true, position 0
         * is reported, and the list becomes empty. A holder that is already detached (-1) does
         * nothing.
         */
        private fun removeFavoriteProduct() {
            if (bindingAdapterPosition != INVALID_INDEX) {
                val isLastItem = items.size == SIZE_ONE
                onFavoriteClick(product, bindingAdapterPosition, isLastItem)
                items.removeAt(bindingAdapterPosition)
                notifyItemRemoved(bindingAdapterPosition)
            }
        }

        fun bind(product: FavoritesUiItemModel) {
            this.product = product

            // The row is read aloud as a single description made from the name, regular and
            // current price, description and rating.
            binding.root.contentDescription = contentDescriptor.invoke(
                productName = product.name,
                originalPrice = product.priceRange.regular?.value,
                salePrice = product.priceRange.current.value,
                description = product.description,
                reviewScore = product.reviewScore,
                reviewCount = product.reviewCount,
                context = itemView.context,
            )

            binding.favoriteButton.contentDescription =
                itemView.context.getString(R.string.text_my_favorites_accessibility_added_to_favorites)

            // Rounded image corners apply only when the current brand from BrandManager is Old
            // Navy, not when the isOldNavy flag is set. Without a URL the picture is cleared.
            if (product.imageUrl == null) binding.itemPicture.setImageDrawable(null)
            product.imageUrl?.let { image ->
                binding.itemPicture.loadImageFromUrl(
                    url = image,
                    cornerRadius = if (BrandManager.INSTANCE.currentBrand == FrameworkBrand.OldNavy) {
                        R.dimen.featured_product_carousel_image_radius
                    } else {
                        null
                    }
                )
            }

            if (isOldNavy) {
                binding.itemPicture.background = ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.rounded_fav_oos_product_corners
                )
            }
            // The brand icon comes from the product's own brand, which can differ from the brand
            // the app is showing.
            binding.brandPicture.setImageResource(getBrandIconConsideringFactoryStores(product.brand.toDomainBrand()))

            binding.productTitle.text = product.name.capitalize(appLocale)
            binding.colorText.text =
                itemView.context.getString(
                    R.string.color_label_title,
                    product.color.lowercase(com.valvirex.common.utils.extensions.appLocale)
                )

            binding.normalPriceText.text = product.priceRange
                .spanPrice(itemView.context)

            binding.shopSimilarButton.visibility =
                if (product.primaryCategoryId.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            // The button is hidden but keeps its space when the product belongs to another brand.
            // Example: a product whose brandCode differs from the current brand's brandCode gets
            // INVISIBLE.
            binding.shopSimilarButton.visibility =
                if (product.primaryCategoryId.isNullOrEmpty()) {
                    View.GONE
                } else if (product.brand.brandCode != BrandManager.INSTANCE.currentBrand.brandCode) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
        }

        /**
         * An image tap works like a row tap, and a long press on an image opens the same remove
         * dialog as a long press on the row.
         */
        override fun onImageClicked(image: ImagesModel) {
            onProductClick(product.id, product.brand.toDomainBrand())
        }

        override fun onImageLongClick(image: ImagesModel) {
            showRemoveFavoriteProductDialog(binding.root.context)
        }
    }

    /**
     * toString returns text so ArrayAdapter's default rendering shows the label, and icon defaults
     * to 0 when none is given.
     */
    data class Item(val text: String, val icon: Int = 0) {
        override fun toString(): String = text
    }

    /**
     * which holds the option's index in the dialog list, so enum values must follow the order of
     * the options array.
     */
    enum class DialogMenuOption(val which: Int) {
        FAVORITE(0)
    }
}

// The favorites model carries the shared brand type; the callbacks and the icon lookup take the domain one.
private fun brand.Brand.toDomainBrand(): Brand = when (this) {
    brand.Brand.GapBrand -> Brand.GAP
    brand.Brand.BananaRepublicBrand -> Brand.BananaRepublic
    brand.Brand.OldNavyBrand -> Brand.OldNavy
    brand.Brand.AthletaBrand -> Brand.Athleta
    brand.Brand.GapFactoryBrand -> Brand.GapFactory
    brand.Brand.BananaRepublicFactoryBrand -> Brand.BananaRepublicFactory
}
