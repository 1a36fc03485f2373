/*
 * Extension functions on ImageView that start Glide loads of a URL. Each one combines a
 * placeholder, an error drawable, a scaling mode and optional rounded corners, with the corner
 * radius read from a dimension resource at call time. Six of the ten attach a RequestListener
 * whose callbacks return false, so Glide still puts the result or the error drawable into the view
 * after the callback runs. Every variant that takes a ShimmerFrameLayout stops it through
 * stopRunningShimmer, on both success and failure. loadAndFitBitmap uses its own target instead,
 * and that target can also resize the view.
 */
package app.ui.extensions

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.facebook.shimmer.ShimmerFrameLayout
import com.valvirex.mobile.bananarepublic.R
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Picks a GIF request scaled with fitCenter when the URL contains ".gif" anywhere, for example in
 * a query string. Any other URL gets a drawable request scaled with centerCrop. Both branches are
 * bound to the application context, so Glide does not pause or clear them with the lifecycle of
 * the screen that shows the view.
 */
fun ImageView.loadImage(
    url: String,
    shimmer: ShimmerFrameLayout,
    @DrawableRes placeHolder: Int = R.color.white_alpha_60_percent,
    @DrawableRes errorImage: Int = 0,
    onResourceReady: () -> Unit = {},
) {
    if (url.contains(".gif")) {
        Glide.with(context.applicationContext).asGif().load(url)
            .placeholder(placeHolder)
            .transition(DrawableTransitionOptions.withCrossFade())
            .error(errorImage)
            .fitCenter()
            .listener(object : RequestListener<GifDrawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves failure handling to Glide, so the error drawable is
                    // still shown. The shimmer is stopped here as well, so a failed load does not
                    // leave it running.
                    shimmer.stopRunningShimmer()
                    return false
                }

                override fun onResourceReady(
                    resource: GifDrawable,
                    model: Any,
                    target: Target<GifDrawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    shimmer.stopRunningShimmer()
                    // The caller's callback runs right after the shimmer stop is scheduled. The
                    // shimmer itself disappears only about 50 ms later, on the main thread.
                    onResourceReady.invoke()
                    return false
                }

            }).into(this)

    } else {
        Glide.with(context.applicationContext).load(url)
            .placeholder(placeHolder)
            .transition(DrawableTransitionOptions.withCrossFade())
            .error(errorImage)
            .centerCrop()
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    shimmer.stopRunningShimmer()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    shimmer.stopRunningShimmer()
                    onResourceReady.invoke()
                    return false
                }
            })
            .into(this)
    }
}

/**
 * Scales the whole image to fit inside the view bounds. When a radius is given, the corners are
 * rounded on that fitted bitmap.
 */
fun ImageView.loadFitCenter(
    url: String,
    @DrawableRes placeHolder: Int = 0,
    @DrawableRes errorImage: Int = 0,
    @DimenRes cornerRadius: Int? = null
) {
    var request = Glide.with(context).load(url)
        .placeholder(placeHolder)
        .transition(DrawableTransitionOptions.withCrossFade())
        .error(errorImage)
        .fitCenter()
    if (cornerRadius != null) {
        // Applied options replace the fit center above, so it is given again before the corners.
        request = request.apply(
            RequestOptions().transform(
                FitCenter(),
                RoundedCorners(
                    context.resources.getDimensionPixelSize(cornerRadius)
                )
            )
        )
    }
    request.into(this)
}

/**
 * SIZE_ORIGINAL makes Glide decode the image at its full source size instead of the view's size,
 * so memory use grows with the image's own dimensions. When a radius is given, RoundedCorners
 * becomes the only transformation.
 */
fun ImageView.loadImageWithError(
    url: String,
    @DrawableRes placeHolder: Int = 0,
    @DrawableRes errorImage: Int = 0,
    @DimenRes cornerRadius: Int? = null
) {
    var request = Glide.with(context).load(url)
        .placeholder(placeHolder)
        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        .transition(DrawableTransitionOptions.withCrossFade())
        .error(errorImage)
    if (cornerRadius != null) {
        // Worked example: a dimension of 8dp on a screen with density 2 gives
        // getDimensionPixelSize a value of 16, so the corners get a 16 px radius.
        request = request.apply(
            RequestOptions.bitmapTransform(
                RoundedCorners(
                    context.resources.getDimensionPixelSize(cornerRadius)
                )
            )
        )
    }
    request.into(this)
}

/**
 * Always center-crops and adds rounding only when a radius is given. The caller learns only
 * whether the load succeeded or failed; the GlideException and the data source are not passed on.
 */
fun ImageView.loadImageWithCallbacks(
    url: String,
    @DrawableRes placeHolder: Int = 0,
    @DrawableRes errorImage: Int = 0,
    @DimenRes cornerRadius: Int? = null,
    onResourceReady: () -> Unit = {},
    onLoadFailed: () -> Unit = {}
) {
    val transformations = mutableListOf<BitmapTransformation>()

    // Transformations run in list order, so the corners are rounded on the output of CenterCrop().
    transformations.add(CenterCrop())

    // With a null radius the list holds only CenterCrop, so the spread below passes a single
    // transformation.
    cornerRadius?.let { transformations.add(RoundedCorners(context.resources.getDimensionPixelSize(it))) }

    Glide.with(context).load(url)
        .placeholder(placeHolder)
        .transition(DrawableTransitionOptions.withCrossFade())
        .error(errorImage)
        .transform(*transformations.toTypedArray())
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false keeps Glide's default handling, so the error drawable is still
                // set after the caller is told of the failure.
                onLoadFailed.invoke()
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onResourceReady.invoke()
                return false
            }
        })
        .into(this)
}

/**
 * Uses the same crop-then-round chain as loadImageWithCallbacks. Here the shimmer takes the place
 * of the failure callback: it is stopped on both outcomes, and only success reaches the caller.
 */
fun ImageView.loadImageWithShimmerAndTransforms(
    url: String,
    shimmer: ShimmerFrameLayout,
    @DrawableRes placeHolder: Int = 0,
    @DrawableRes errorImage: Int = 0,
    @DimenRes cornerRadius: Int? = null,
    onResourceReady: () -> Unit = {}
) {
    val transformations = mutableListOf<BitmapTransformation>()

    transformations.add(CenterCrop())

    cornerRadius?.let { transformations.add(RoundedCorners(context.resources.getDimensionPixelSize(it))) }

    Glide.with(context).load(url)
        .placeholder(placeHolder)
        .transition(DrawableTransitionOptions.withCrossFade())
        .error(errorImage)
        .transform(*transformations.toTypedArray())
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                shimmer.stopRunningShimmer()
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                shimmer.stopRunningShimmer()
                onResourceReady.invoke()
                return false
            }
        })
        .into(this)
}

fun ImageView.loadImageRounded(
    url: String,
    @DrawableRes placeHolder: Int = 0,
    @DrawableRes errorImage: Int = 0,
    @DimenRes cornerRadius: Int? = null
) {
    // Binding to the view ties the request to the lifecycle of the screen that holds it. Without a
    // radius, into(this) lets Glide choose scaling from the view's scaleType. With a radius,
    // bitmapTransform makes RoundedCorners the only transformation, so that scaleType-based
    // scaling is not added.
    var request = Glide.with(this).load(url)
        .placeholder(placeHolder)
        .transition(DrawableTransitionOptions.withCrossFade())
        .error(errorImage)
    if (cornerRadius != null) {
        request = request.apply(
            RequestOptions.bitmapTransform(
                RoundedCorners(
                    context.resources.getDimensionPixelSize(cornerRadius)
                )
            )
        )
    }
    request.into(this)
}

/**
 * Sets no cross-fade. The caller's animation runs from the listener, which Glide calls before it
 * hands the drawable to the view. Failures are left to the error drawable.
 */
fun ImageView.loadImageWithAnimation(
    url: String,
    @DrawableRes placeHolder: Int = 0,
    @DrawableRes errorImage: Int = 0,
    @DimenRes cornerRadius: Int? = null,
    animation: () -> Unit
) {
    var request = Glide.with(this).load(url)
        .placeholder(placeHolder)
        .error(errorImage)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                animation()
                return false
            }
        })
    if (cornerRadius != null) {
        request = request.apply(
            RequestOptions.bitmapTransform(
                RoundedCorners(
                    context.resources.getDimensionPixelSize(cornerRadius)
                )
            )
        )
    }
    request.into(this)
}

/**
 * Loads the image url as a bitmap.
 * If the image, scaled by the screen density, fits within the maximum
 * carousel height, the view is resized to the scaled image size.
 * Otherwise the view keeps its size.
 */
fun ImageView.loadAndFitBitmap(
    url: String,
    @DrawableRes placeHolder: Int = 0,
    @DrawableRes errorImage: Int = 0,
    @DimenRes cornerRadius: Int? = null
) {
    // asBitmap makes the target below receive a Bitmap, whose pixel width and height the size
    // check needs. clone() copies the builder before the error drawable is added.
    var request = Glide.with(this).asBitmap()
        .load(url)
        .placeholder(placeHolder)
        .clone()
        .error(errorImage)
    if (cornerRadius != null) {
        request = request.apply(
            RequestOptions.bitmapTransform(
                RoundedCorners(
                    context.resources.getDimensionPixelSize(cornerRadius)
                )
            )
        )
    }
    // maxSize is in pixels. It is used both as the square size passed to the target and as the
    // limit for resizing the view.
    val maxSize = resources.getDimensionPixelSize(R.dimen.model_fit_carousel_height_max)
    val density = resources.displayMetrics.density
    request.into(object : SimpleTarget<Bitmap>(maxSize, maxSize) {
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            // Worked example: with maxSize 300 and density 2, a 120 by 80 bitmap gives 240, which
            // is at most 300, so the view becomes 240 by 160. A 200 by 100 bitmap gives 400, so
            // the view keeps its size.
            val maxDimen = maxOf(resource.width, resource.height).toFloat()
            if ((maxDimen * density).toInt() <= maxSize) {
                layoutParams?.also {
                    it.width = (resource.width * density).toInt()
                    it.height = (resource.height * density).toInt()
                    // Writing layoutParams back makes the view lay itself out again with the new
                    // size. A view with no layout params throws here instead.
                    layoutParams = it
                } ?: throw java.lang.NullPointerException()
            }
            // The bitmap is set in both cases, so an image too large to resize to still appears
            // inside the view's existing bounds.
            setImageBitmap(resource)
        }
    })
}

/**
 * Uses a fixed color placeholder and a fixed error resource. The listener stops the shimmer on
 * either outcome and calls the caller only on success.
 */
fun ImageView.loadCenterCropWithShimmer(
    url: String,
    shimmer: ShimmerFrameLayout,
    @DimenRes cornerRadius: Int? = null,
    onResourceReady: () -> Unit = {}
) {
    var request = Glide.with(context).load(url)
        .placeholder(R.color.white_alpha_60_percent)
        .transition(DrawableTransitionOptions.withCrossFade())
        .error(0)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                shimmer.stopRunningShimmer()
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                shimmer.stopRunningShimmer()
                onResourceReady.invoke()
                return false
            }
        })
        .centerCrop()
    if (cornerRadius != null) {
        // Applied options replace the center crop above, so it is given again before the corners.
        request = request.apply(
            RequestOptions().transform(
                CenterCrop(),
                RoundedCorners(
                    context.resources.getDimensionPixelSize(cornerRadius)
                )
            )
        )
    }
    request.into(this)
}

/**
 * Requests no crop, unlike loadCenterCropWithShimmer. With a radius, RoundedCorners is the only
 * transformation; without one, Glide picks scaling from the view's scaleType.
 */
fun ImageView.loadImageWithShimmer(
    url: String,
    shimmer: ShimmerFrameLayout,
    @DrawableRes placeHolder: Int = 0,
    @DrawableRes errorImage: Int = 0,
    @DimenRes cornerRadius: Int? = null,
    onResourceReady: () -> Unit = {}
) {
    var request = Glide.with(this).load(url)
        .placeholder(placeHolder)
        .transition(DrawableTransitionOptions.withCrossFade())
        .error(errorImage)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                shimmer.stopRunningShimmer()
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                shimmer.stopRunningShimmer()
                onResourceReady.invoke()
                return false
            }
        })
    if (cornerRadius != null) {
        request = request.apply(
            RequestOptions.bitmapTransform(
                RoundedCorners(
                    context.resources.getDimensionPixelSize(cornerRadius)
                )
            )
        )
    }
    request.into(this)
}

// Hides and stops the shimmer on the main thread after a short delay.
private fun ShimmerFrameLayout.stopRunningShimmer() {
    // Each call starts its own coroutine on Dispatchers.Main, so the view is changed on the main
    // thread. Two calls schedule two hides, which end in the same state.
    CoroutineScope(Dispatchers.Main).launch {
        delay(50L)
        visibility = View.GONE
        stopShimmer()
    }
}
