/*
 * Shows a long-press dialog over a product image with a favourite row and a share row, for several
 * product sources: listing items, favourites, recommendations and bag items. Each public entry
 * point resolves an image URL and gets a dialog plus its inflated binding from getDialogPair or
 * the blurred variant. It then wires the favourites row with a source-specific helper and labels
 * the share row, and calls show() only after that. Every tap handler runs its callback and then
 * dismisses the dialog, and sharing sends a plain-text intent carrying a brand-specific product
 * link.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.dialog

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.fullstory.FS
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ImageLongPressDialogViewBinding
import com.valvirex.velmedex.domain.Brand
import com.valvirex.velmedex.domain.home.browse.search.model.ImagesModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoritesUiItemModel
import com.valvirex.velmedex.framework.utils.getPresentationBrand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.loadImageFromUrlWithShimmering
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.visible

/**
 * Path placed between the current brand's base URL and the product id in getShareLink.
 */
private const val SHARE_URL = "/browse/product.do?pid="
private const val TYPE_TEXT_PLAIN = "text/plain"

/**
 * Prefixed to Item.imageURL when building the recommendation image URL.
 */
private const val IMAGE_SERVER_DOMAIN = "https://www.shop.example"
/**
 * The image's own path wins, and an empty path falls back to the item's imageUrl, then to an empty
 * string. The outer apply returns the dialog, so show() runs only after both rows are wired.
 * Inside the inner apply, this is the binding.
 */
fun Context.showImageLongPressContextMenuPLP(
    image: ImagesModel,
    productItemUiModel: ProductUiModel.ProductItemUiModel,
    onFavoriteClick: () -> Unit,
    onShareClick: () -> Unit
) {
    val url = image.path.ifEmpty {
        productItemUiModel.imageUrl ?: ""
    }
    val pair = getDialogPair(url)
    pair.first.apply {
        pair.second.apply {
            showFavouritesPLP(this, productItemUiModel, onFavoriteClick, pair.first)
            showShare(this)
            share.root.debounceClick {
                // Resolves to the private top-level onShareClick, passing the caller's lambda
                // through so it runs after the chooser is started and before dismissal.
                onShareClick(productItemUiModel.id, this@showImageLongPressContextMenuPLP, onShareClick, pair.first)
            }
        }
    }.show()
}

fun Context.showImageLongPressContextMenuFavourites(
    image: ImagesModel? = null,
    favoritesUiItemModel: FavoritesUiItemModel,
    onFavoriteClick: () -> Unit
) {
    // Example: a null image or a null path uses favoritesUiItemModel.imageUrl. A path of "" takes
    // the same fallback, and a non-empty path is used as is.
    val url = image?.path?.ifEmpty {
        favoritesUiItemModel.imageUrl ?: ""
    } ?: favoritesUiItemModel.imageUrl ?: ""
    val pair = getDialogPair(url)
    pair.first.apply {
        pair.second.apply {
            showFavouritesForFavouritesItem(this, onFavoriteClick, pair.first)
            showShare(this)
            share.root.debounceClick {
                onShareClick(favoritesUiItemModel.id, this@showImageLongPressContextMenuFavourites, dialog = pair.first)
            }
        }
    }.show()
}

/**
 * Same rows as the function above, but the dialog blurs what is behind it and shows the brand
 * logo, and the image comes only from the favourites model.
 */
fun Context.showImageLongPressContextMenuFavorites(
    favoritesUiItemModel: FavoritesUiItemModel,
    onFavoriteClick: () -> Unit
) {
    val pair = getDialogPairWithBlurBackgroundAndLogo(favoritesUiItemModel)
    pair.first.apply {
        pair.second.apply {
            showFavouritesForFavouritesItem(this, onFavoriteClick, pair.first)
            showShare(this)
            share.root.debounceClick {
                onShareClick(favoritesUiItemModel.id, this@showImageLongPressContextMenuFavorites, dialog = pair.first)
            }
        }
    }.show()
}

fun Context.showImageLongPressContextMenuCertonas(
    productItemUiModel: ProductUiModel.ProductItemUiModel,
    onFavoriteClickCertona: (() -> Unit)? = null
) {
    val url = productItemUiModel.imageUrl ?: ""

    val pair = getDialogPair(url)
    pair.first.apply {
        pair.second.apply {
            // The PLP callback is null here, so a tap toggles the model's isFavorite and fires
            // only the no-argument callback.
            showFavouritesPLPAndCertonas(this, productItemUiModel, null, onFavoriteClickCertona, pair.first)
            showShare(this)
            share.root.debounceClick {
                onShareClick(productItemUiModel.id, this@showImageLongPressContextMenuCertonas, null, pair.first)
            }
        }
    }.show()
}

fun Context.showImageLongPressContextMenuRenneMex(
    recommendationItem: Item,
    onFavoriteClickRenneMex: (() -> Unit)? = null
) {
    // The URL is built by plain string concatenation, so the domain is always prepended.
    val url = IMAGE_SERVER_DOMAIN + recommendationItem.imageURL

    val pair = getDialogPair(url)
    pair.first.apply {
        pair.second.apply {
            showFavouritesRenneMex(this, recommendationItem, onFavoriteClickRenneMex, pair.first)
            showShare(this)
            share.root.debounceClick {
                onShareClick(recommendationItem.id, this@showImageLongPressContextMenuRenneMex, null, pair.first)
            }
        }
    }.show()
}

fun Context.showImageLongPressContextMenuMyBagProductCartItem(
    imageUrl: String,
    myBagProductCartItemId: String,
    isFavourite: Boolean,
    onFavoriteClickMyBagUIProductCardItem: (() -> Unit)? = null
) {
    // The caller supplies the final URL and the favourite state, so no model is read or mutated.
    val url = imageUrl
    val pair = getDialogPair(url)
    pair.first.apply {
        pair.second.apply {
            showFavouritesMyBagUIProductCardItem(this, isFavourite, onFavoriteClickMyBagUIProductCardItem, pair.first)
            showShare(this)
            share.root.debounceClick {
                onShareClick(myBagProductCartItemId, this@showImageLongPressContextMenuMyBagProductCartItem, null, pair.first)
            }
        }
    }.show()
}

/**
 * The row always shows the favorited label and icon, whatever the item's state. A tap gives haptic
 * feedback, runs the callback and dismisses.
 */
private fun Context.showFavouritesForFavouritesItem(dialogView: ImageLongPressDialogViewBinding, onFavoriteClick: (() -> Unit)?, dialog: AlertDialog) {
    dialogView.favourites.root.apply {
        visible()
        dialogView.favourites.dialogItemTextView.text = getString(R.string.favorited_opt)
        FS.Resources_setImageResource(dialogView.favourites.imgIcon, R.drawable.ic_favorite_selected_br)
        debounceClick {
            dialogView.favourites.imgIcon.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            onFavoriteClick?.invoke()
            dialog.dismiss()
        }
    }
}

/**
 * Label and icon follow product.isFavorite, but the tap does not toggle that flag; any state
 * change is left to onFavoriteClick.
 */
private fun Context.showFavouritesPLP(dialogView: ImageLongPressDialogViewBinding, product: ProductUiModel.ProductItemUiModel, onFavoriteClick: (() -> Unit)?, dialog: AlertDialog) {
    dialogView.favourites.root.apply {
        visible()
        dialogView.favourites.dialogItemTextView.text = if (product.isFavorite) getString(R.string.favorited_opt) else getString(R.string.favorite_opt)
        FS.Resources_setImageResource(dialogView.favourites.imgIcon, if (product.isFavorite) R.drawable.ic_favorite_selected_br else R.drawable.ic_favorite_un_selected_image_press)
        debounceClick {
            onFavoriteClick?.invoke()
            dialog.dismiss()
        }
    }
}

/**
 * Same display as showFavouritesPLP, but the tap goes through onFavouritesClick, which mutates the
 * model before the callbacks run.
 */
private fun Context.showFavouritesPLPAndCertonas(dialogView: ImageLongPressDialogViewBinding, product: ProductUiModel.ProductItemUiModel, onFavoriteClickPLP: ((Boolean) -> Unit)?, onFavoriteClickCertonas: (() -> Unit)?, dialog: AlertDialog) {
    dialogView.favourites.root.apply {
        visible()
        dialogView.favourites.dialogItemTextView.text = if (product.isFavorite) getString(R.string.favorited_opt) else getString(R.string.favorite_opt)
        FS.Resources_setImageResource(dialogView.favourites.imgIcon, if (product.isFavorite) R.drawable.ic_favorite_selected_br else R.drawable.ic_favorite_un_selected_image_press)
        debounceClick {
            product.onFavouritesClick(onFavoriteClickPLP, onFavoriteClickCertonas, dialog)
        }
    }
}

private fun ProductUiModel.ProductItemUiModel.onFavouritesClick(onFavoriteClickPLP: ((Boolean) -> Unit)?, onFavoriteClickCertona: (() -> Unit)?, dialog: AlertDialog) {
    // Toggled before the callbacks so they see the new state.
    isFavorite = !isFavorite
    // Example: on the first tap of an out-of-stock item, the flag flips to true and the PLP
    // callback gets true. On a later tap the flag is already set, so it gets false. The other
    // callback fires either way.
    if (outOfStock && !outOfStockBannerShowed) {
        outOfStockBannerShowed = true
        onFavoriteClickPLP?.invoke(true)
        onFavoriteClickCertona?.invoke()
    } else {
        onFavoriteClickPLP?.invoke(false)
        onFavoriteClickCertona?.invoke()
    }
    dialog.dismiss()
}

private fun Context.showFavouritesRenneMex(dialogView: ImageLongPressDialogViewBinding, recommendationItem: Item, onFavoriteClickRenneMex: (() -> Unit)?, dialog: AlertDialog) {
    // A null isFavorite is treated as not favorited.
    dialogView.favourites.dialogItemTextView.text =
        getString(if (recommendationItem.isFavorite == true) R.string.favorited_opt else R.string.favorite_opt)
    FS.Resources_setImageResource(dialogView.favourites.imgIcon,
        if (recommendationItem.isFavorite == true) R.drawable.ic_favorite_selected_br else R.drawable.ic_favorite_un_selected_image_press)
    // The row is not made visible here, unlike the listing and favourites helpers, so its
    // visibility comes from the layout.
    dialogView.favourites.root.debounceClick {
        recommendationItem.onFavouritesClick(onFavoriteClickRenneMex, dialog)
    }
}

private fun Context.showFavouritesMyBagUIProductCardItem(dialogView: ImageLongPressDialogViewBinding, isFavourite: Boolean, onFavoriteClickMyBagUIProductCardItem: (() -> Unit)?, dialog: AlertDialog) {
    dialogView.favourites.dialogItemTextView.text =
        getString(if (isFavourite) R.string.favorited_opt else R.string.favorite_opt)
    FS.Resources_setImageResource(dialogView.favourites.imgIcon,
        if (isFavourite) R.drawable.ic_favorite_selected_br else R.drawable.ic_favorite_un_selected_image_press)
    // Only the callback runs. The isFavourite value passed in is display-only and is never
    // changed.
    dialogView.favourites.root.debounceClick {
        onFavoriteClickMyBagUIProductCardItem?.invoke()
        dialog.dismiss()
    }
}

private fun Item.onFavouritesClick(onFavoriteClickRenneMex: (() -> Unit)?, dialog: AlertDialog) {
    // Null counts as false, so null or false becomes true, and true becomes false.
    isFavorite = !(isFavorite == true)
    onFavoriteClickRenneMex?.invoke()
    dialog.dismiss()
}

/**
 * The share row only gets its text and icon here. Each entry point attaches its click handler
 * itself.
 */
private fun Context.showShare(dialogView: ImageLongPressDialogViewBinding) {
    dialogView.share.dialogItemTextView.text = getString(R.string.share_opt)
    FS.Resources_setImageResource(dialogView.share.imgIcon, R.drawable.ic_share_br)
}

private fun onShareClick(
    productId: String?,
    context: Context,
    onShareClick: (() -> Unit)? = null,
    dialog: AlertDialog
) {
    // A null id skips the share intent, but the callback and dismissal still happen.
    productId?.let { context.share(it) }
    onShareClick?.invoke()
    dialog.dismiss()
}

private fun Context.getDialogPair(
    url: String,
    isBlurBackground: Boolean = false
): Pair<AlertDialog, ImageLongPressDialogViewBinding> {
    // The dialog is created first so the inflated root can be attached with setView before show().
    val dialog = AlertDialog.Builder(this)
        .create()

    // The transparent window background hides the default dialog frame, so only the inflated
    // layout is drawn.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    val inflater = LayoutInflater.from(this)
    ImageLongPressDialogViewBinding.inflate(inflater).apply {
        productImage.mainImage.loadImageFromUrlWithShimmering(url, productImage.shimmerImg) { }
        // The shimmer is shown and started as soon as the view is inflated; the loader is given
        // the same shimmer view.
        productImage.shimmerImg.apply {
            visibility = View.VISIBLE
            startShimmer()
        }
        dialog.setView(root)
        // Returning inside apply leaves getDialogPair with the binding as this.
        return Pair(dialog, this)
    }
}

private fun Context.getDialogPairWithBlurBackgroundAndLogo(favoritesUiItemModel: FavoritesUiItemModel): Pair<AlertDialog, ImageLongPressDialogViewBinding> {
    val dialog = AlertDialog.Builder(this)
        .create()
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // Blurring the content behind a window is only supported from Android 12
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // The flag and the radius together enable the blur on the window.
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
        dialog.window?.attributes?.blurBehindRadius = 30
        // Assigning attributes back to the window applies the changed radius; editing the returned
        // params object alone does not update the window.
        dialog.window?.attributes = dialog.window?.attributes
    }
    val inflater = LayoutInflater.from(this)
    ImageLongPressDialogViewBinding.inflate(inflater).apply {
        // The logo resource depends on the brand; see getBrandLogo.
        productImage.brandLogoImage.setImageResourceChecked(
            Brand.GAP.getBrandCode(favoritesUiItemModel.brand.brandCode).getBrandLogo()
        )
        productImage.mainImage.loadImageFromUrlWithShimmering(favoritesUiItemModel.imageUrl
            ?: "", productImage.shimmerImg) { }
        productImage.shimmerImg.apply {
            visibility = View.VISIBLE
            startShimmer()
        }
        dialog.setView(root)
        return Pair(dialog, this)
    }
}

private fun Context.share(productId: String) {
    // Only the part of the id before the first "-" goes into the link. For example, "123-4" shares
    // "123" and "123" shares "123".
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(
            Intent.EXTRA_TEXT,
            getString(
                R.string.saw_this_on_store,
                getString(BrandManager.INSTANCE.getCurrentBrand().brandUINameResource),
                productId.split("-").first().getShareLink()
            )
        )
        type = TYPE_TEXT_PLAIN
    }

    // A null chooser title lets the system pick its default heading.
    val shareIntent = Intent.createChooser(sendIntent, null)
    startActivity(shareIntent)
}

/**
 * Builds the link from the current brand, not from the product's own brand.
 */
@SuppressLint("VisibleForTests")
private fun String.getShareLink() = BrandManager.INSTANCE.getCurrentBrand().brandUrl + SHARE_URL + this

private fun Brand.getBrandLogo(): Int {
    // One brand gets its newer logo resource, and every other brand gets its square icon.
    return if (this == Brand.Athleta) {
        getPresentationBrand(this).newBrandLogoResource
    } else {
        getPresentationBrand(this).squareBrandIcon
    }
}

/**
 * Uses the FS call when the view is an ImageView, and otherwise calls setImageResource directly.
 */
private fun AppCompatImageView.setImageResourceChecked(resId: Int) {
    if (this is ImageView) {
        FS.Resources_setImageResource(this, resId)
    } else {
        setImageResource(resId)
    }
}
