/*
 * Loads remote images into an ImageView through Glide, each entry point building a request from a
 * URL, optional placeholder and error resource ids, and an optional corner-radius dimension id,
 * then adding its own scaling and callbacks. SVG URLs skip Glide: loadSvgImage downloads and draws
 * them on an IO coroutine, then hands the bitmap and a fixed size back on the main thread. The
 * loaders that take a ShimmerFrameLayout hide it through stopRunningShimmer on both success and
 * failure, and call the caller's onResourceReady only on success. setImageWithCrossFade works on
 * local resources and fades from whatever drawable the view is already showing.
 */
package com.valvirex.velmedex.presentation.utils.extensions

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.caverock.androidsvg.SVG
import com.facebook.shimmer.ShimmerFrameLayout
import com.valvirex.velmedex.R

import java.net.URL
import java.util.WeakHashMap

import kotlin.math.max

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Zero means "no resource". It is the default placeholder and error id, and loadSvgImage only sets
 * an error image when the id differs from it.
 */
private const val NO_RESOURCE_ID = 0
/**
 * Milliseconds that stopRunningShimmer waits before it hides the shimmer.
 */
private const val SHIMMER_RUNNABLE_DELAY = 50L
/**
 * Compared with the end of the URL, ignoring case, so a query string after the extension sends the
 * URL down the Glide path instead.
 */
private const val SVG_TYPE = ".svg"
/**
 * Matched anywhere in the URL and with case, unlike the SVG check.
 */
private const val GIF_FILE_EXTENSION = ".gif"
private const val INVALID_SVG_DIMEN = "Invalid SVG dimensions"

// The SVG load currently running for each view, so a new load into the same view can cancel it.
private val svgJobs = WeakHashMap<ImageView, Job>()

/**
 * Runs the animation lambda only after a successful load. A failed load shows errorImage and never
 * calls it.
 */
fun ImageView.loadImageFromUrlWithAnimation(
    url: String,
    placeHolder: Int = NO_RESOURCE_ID,
    errorImage: Int = NO_RESOURCE_ID,
    cornerRadius: Int? = null,
    animation: () -> Unit
) {
    var glideOptions = Glide.with(this@loadImageFromUrlWithAnimation)
        .load(url)
        .placeholder(placeHolder)
        .error(errorImage)
        .listener(
            object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?,
                    target: Target<Drawable>, isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide go on to set the error drawable on the view
                    // itself.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable, model: Any,
                    target: Target<Drawable>?, dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The listener runs before Glide puts the drawable on the view, and returning
                    // false lets that step still happen.
                    animation()
                    return false
                }
            }
        )
    cornerRadius?.let {
        // cornerRadius must be a dimension resource id, not a pixel count. It is turned into
        // pixels here before RoundedCorners uses it.
        val radius = context.resources.getDimensionPixelSize(it)
        glideOptions = glideOptions.apply(bitmapTransform(RoundedCorners(radius)))
    }
    glideOptions.into(this)
}

fun ImageView.loadImageFromUrl(
    url: String,
    placeHolder: Int = NO_RESOURCE_ID,
    errorImage: Int = NO_RESOURCE_ID,
    cornerRadius: Int? = null,
    itemViewWidth: Int? = null
) {
    // Only the SVG path ignores placeHolder and cornerRadius. itemViewWidth is used only on that
    // path.
    svgJobs.remove(this)?.cancel()
    if (url.endsWith(SVG_TYPE, ignoreCase = true)) {
        loadSvgImage(url, errorImage, itemViewWidth)
    } else {
        var glideOptions: RequestBuilder<Drawable> = Glide.with(this@loadImageFromUrl)
            .load(url)
            .placeholder(placeHolder)
            .transition(withCrossFade())
            .error(errorImage)
        cornerRadius?.let {
            val radius = context.resources.getDimensionPixelSize(it)
            glideOptions = glideOptions.apply(bitmapTransform(RoundedCorners(radius)))
        }
        glideOptions.into(this)
    }
}

private fun ImageView.loadSvgImage(url: String, errorImage: Int, itemViewWidth: Int?) {
    // Falls back to the full screen width in pixels when no positive width is given, for example
    // null or 0.
    val targetWidth = if (itemViewWidth != null && itemViewWidth > 0) {
        itemViewWidth
    } else {
        Resources.getSystem().displayMetrics.widthPixels
    }
    val imageView = this@loadSvgImage

    // The network read, parsing and drawing run off the main thread. Only the view updates switch
    // back to Main.
    svgJobs[imageView] = CoroutineScope(Dispatchers.IO).launch {
        try {
            // Rasterize the SVG at the target width, keeping its aspect ratio.
            val inputStream = URL(url).openStream()
            val svg = SVG.getFromInputStream(inputStream)
            val bounds = svg.documentViewBox
            // Uses the viewBox size first, and falls back to the document's declared width and
            // height when there is no viewBox.
            val svgWidth = bounds?.width() ?: svg.documentWidth
            val svgHeight = bounds?.height() ?: svg.documentHeight
            // A zero or negative size cannot give a usable bitmap. The throw is caught below and
            // the error image is shown instead.
            if (svgWidth <= 0 || svgHeight <= 0) throw IllegalArgumentException(INVALID_SVG_DIMEN)
            // Example: a 100×50 viewBox with a targetWidth of 1080 gives a scale of 10.8 and a
            // targetHeight of 540.
            val scale = targetWidth / svgWidth
            val targetHeight = (svgHeight * scale).toInt()
            // Setting the document size to the bitmap size makes renderToCanvas scale the viewBox
            // to fill the whole bitmap.
            svg.documentWidth = targetWidth.toFloat()
            svg.documentHeight = targetHeight.toFloat()
            val bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            svg.renderToCanvas(canvas)
            withContext(Dispatchers.Main) {
                imageView.setImageBitmap(bitmap)
                imageView.scaleType = ImageView.ScaleType.FIT_XY
                imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                // When the view has no layout params yet, new ones are created. Either way the
                // view is sized exactly to the bitmap, so FIT_XY draws it without stretching.
                val params = imageView.layoutParams ?: ViewGroup.LayoutParams(
                    targetWidth,
                    targetHeight
                )
                params.width = targetWidth
                params.height = targetHeight
                imageView.layoutParams = params
                imageView.requestLayout()
            }
        } catch (e: Exception) {
            // Network, parse and dimension failures all end here. Without an error id, the view
            // keeps whatever it showed before.
            withContext(Dispatchers.Main) {
                if (errorImage != NO_RESOURCE_ID) imageView.setImageResource(errorImage)
            }
        }
    }
}

/**
 * Decodes a bitmap into a fixed-size target and sets it on the view itself. The view is resized to
 * the bitmap only when the bitmap fits the size limit.
 */
fun ImageView.loadImageFromUrlWithConstraints(
    url: String,
    placeHolder: Int = NO_RESOURCE_ID,
    errorImage: Int = NO_RESOURCE_ID,
    cornerRadius: Int? = null
) {
    var glideOptions: RequestBuilder<Bitmap> = Glide.with(this@loadImageFromUrlWithConstraints)
        .asBitmap()
        .load(url)
        .placeholder(placeHolder)
        .centerInside()
        .error(errorImage)
    cornerRadius?.let {
        val radius = context.resources.getDimensionPixelSize(it)
        glideOptions = glideOptions.apply(bitmapTransform(RoundedCorners(radius)))
    }
    // The same value is the size requested from Glide below, so with centerInside the
    // decoded bitmap stays within this square.
    val maxImageSize =
        resources.getDimensionPixelSize(R.dimen.model_fit_carousel_height_max)
    val displayDensity = resources.displayMetrics.density
    glideOptions.override(maxImageSize, maxImageSize).into(
        object : CustomViewTarget<ImageView, Bitmap>(this@loadImageFromUrlWithConstraints) {
            override fun onResourceLoading(placeholder: Drawable?) {
                setImageDrawable(placeholder)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                setImageDrawable(errorDrawable)
            }

            override fun onResourceCleared(placeholder: Drawable?) {
                setImageDrawable(placeholder)
            }

            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                // Example: a 200×100 bitmap at density 2.0 gives 400. If that is within
                // maxImageSize, the view becomes 400×200 pixels. Otherwise its layout params are
                // left as they are and only the bitmap is set.
                val imgWidthInDp =
                    (max(resource.width, resource.height) * displayDensity).toInt()
                if (imgWidthInDp <= maxImageSize) {
                    this@loadImageFromUrlWithConstraints.updateLayoutParams<ViewGroup.LayoutParams> {
                        width = (resource.width * displayDensity).toInt()
                        height = (resource.height * displayDensity).toInt()
                    }
                }
                setImageBitmap(resource)
            }
        }
    )
}

/**
 * Works like loadImageFromUrl without SVG handling, and also hides the given shimmer once the load
 * finishes either way.
 */
fun ImageView.loadImageNoCropFromUrlWithShimmering(
    url: String,
    shimmer: ShimmerFrameLayout,
    placeHolder: Int = NO_RESOURCE_ID,
    errorImage: Int = NO_RESOURCE_ID,
    cornerRadius: Int? = null,
    onResourceReady: () -> Unit = {}
) {
    var glideOptions: RequestBuilder<Drawable> = Glide.with(this@loadImageNoCropFromUrlWithShimmering)
        .load(url)
        .placeholder(placeHolder)
        .transition(withCrossFade())
        .error(errorImage)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // The shimmer is hidden on failure too, so it never stays up. onResourceReady is
                // not called here.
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
                onResourceReady()
                return false
            }
        })
    cornerRadius?.let {
        val radius = context.resources.getDimensionPixelSize(it)
        glideOptions = glideOptions.apply(bitmapTransform(RoundedCorners(radius)))
    }
    glideOptions.into(this)
}

fun ImageView.loadImageCroppedFromUrl(
    url: String,
    placeHolder: Int = NO_RESOURCE_ID,
    errorImage: Int = NO_RESOURCE_ID,
    cornerRadius: Int? = null,
    onResourceReady: () -> Unit = {},
    onLoadFailed: () -> Unit = {}
) {
    // CenterCrop goes first and RoundedCorners is added after it. Both are passed to one transform
    // call, so the corners are rounded on the already-cropped bitmap.
    val transformations = mutableListOf<BitmapTransformation>(CenterCrop())
    cornerRadius?.let {
        val radius = context.resources.getDimensionPixelSize(it)
        transformations.add(RoundedCorners(radius))
    }
    Glide.with(context)
        .load(url)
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
                // Runs the caller's failure callback. Returning false still lets Glide show
                // errorImage.
                onLoadFailed()
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Called only on success, before Glide sets the drawable on the view.
                onResourceReady()
                return false
            }
        })
        .into(this)
}

fun ImageView.loadImageCroppedFromUrlWithShimmering(
    url: String,
    shimmer: ShimmerFrameLayout,
    placeHolder: Int = NO_RESOURCE_ID,
    errorImage: Int = NO_RESOURCE_ID,
    cornerRadius: Int? = null,
    onResourceReady: () -> Unit = {}
) {
    // Uses the same crop-then-round order as loadImageCroppedFromUrl, and also hides the shimmer.
    val transformations = mutableListOf<BitmapTransformation>(CenterCrop())
    cornerRadius?.let {
        val radius = context.resources.getDimensionPixelSize(it)
        transformations.add(RoundedCorners(radius))
    }
    var glideOptions: RequestBuilder<Drawable> = Glide.with(context)
        .load(url)
        .placeholder(placeHolder)
        .transition(withCrossFade())
        .error(errorImage)
        .transform(*transformations.toTypedArray())
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // Hides the shimmer even when the load fails, and skips onResourceReady.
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
                onResourceReady()
                return false
            }
        })
    glideOptions.into(this)
}

/**
 * fitCenter scales the whole image to fit inside the view, with no cropping.
 */
fun ImageView.loadISMBannerImageFromUrl(
    url: String,
    placeHolder: Int = NO_RESOURCE_ID,
    errorImage: Int = NO_RESOURCE_ID,
    cornerRadius: Int? = null
) {
    var glideOptions: RequestBuilder<Drawable> = Glide.with(context)
        .load(url)
        .placeholder(placeHolder)
        .transition(withCrossFade())
        .error(errorImage)
        .fitCenter()
    cornerRadius?.let {
        val radius = context.resources.getDimensionPixelSize(it)
        glideOptions = glideOptions.apply(bitmapTransform(RoundedCorners(radius)))
    }
    glideOptions.into(this)
}

fun ImageView.loadImageFromUrlWithShimmering(
    url: String,
    shimmer: ShimmerFrameLayout,
    cornerRadius: Int? = null,
    onResourceReady: () -> Unit = {}
) {
    // The placeholder is fixed to a color resource and there is no error image, so callers cannot
    // change either one.
    var glideOptions: RequestBuilder<Drawable> = Glide.with(context)
        .load(url)
        .placeholder(R.color.white_alpha_60_percent)
        .transition(withCrossFade())
        .error(NO_RESOURCE_ID)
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
                onResourceReady()
                return false
            }
        })
        .centerCrop()
    cornerRadius?.let {
        val radius = context.resources.getDimensionPixelSize(it)
        glideOptions = glideOptions.transform(CenterCrop(), RoundedCorners(radius))
    }
    glideOptions.into(this)
}

fun ImageView.loadBackgroundFromUrl(
    url: String,
    shimmer: ShimmerFrameLayout,
    placeHolder: Int = R.color.white_alpha_60_percent,
    errorImage: Int = NO_RESOURCE_ID,
    onResourceReady: () -> Unit = {}
) {
    // GIF URLs are decoded with asGif and fitted. Everything else is decoded as a plain drawable
    // and center-cropped.
    if (url.contains(GIF_FILE_EXTENSION)) {
        // Using the application context ties the request to the app's lifecycle rather than to the
        // screen that owns the view.
        Glide.with(context.applicationContext)
            .asGif()
            .load(url)
            .placeholder(placeHolder)
            .transition(withCrossFade())
            .error(errorImage)
            .fitCenter()
            .listener(object : RequestListener<GifDrawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // On failure the shimmer is still hidden, and errorImage is shown because the
                    // listener returns false.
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
                    onResourceReady()
                    return false
                }
            })
            .into(this)
    } else {
        Glide.with(context.applicationContext)
            .load(url)
            .placeholder(placeHolder)
            .transition(withCrossFade())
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
                    onResourceReady()
                    return false
                }
            })
            .into(this)
    }
}

/**
 * Decodes to a generic Drawable so that GIFs and still images share one path. The custom target
 * sets the drawable and starts any animation itself, instead of letting Glide drive the view.
 */
fun ImageView.loadImageOrGifFromUrl(
    url: String,
    shimmer: ShimmerFrameLayout,
    placeHolder: Int = R.color.white_alpha_60_percent,
    errorImage: Int = NO_RESOURCE_ID,
    onResourceReady: () -> Unit = {}
) {
    Glide.with(context.applicationContext)
        .asDrawable()
        .fitCenter()
        .load(url)
        .placeholder(placeHolder)
        .transition(withCrossFade())
        .error(errorImage)
        .centerCrop()
        .into(object : CustomTarget<Drawable>() {

            override fun onLoadCleared(placeholder: Drawable?) {
                // The image drawable is replaced at once. Clearing the view's background is
                // posted to the view's message queue.
                setImageDrawable(placeholder)
                post { background = null }
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                setImageDrawable(resource)
                // GifDrawable is checked first so it can be set to loop forever. Any other
                // Animatable is only started.
                if (resource is GifDrawable) {
                    resource.setLoopCount(GifDrawable.LOOP_FOREVER)
                    resource.start()
                } else if (resource is Animatable) {
                    resource.start()
                }
                shimmer.stopRunningShimmer()
                onResourceReady()
            }

            // The shimmer is hidden and errorDrawable is set on the view.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                setImageDrawable(errorDrawable)
                shimmer.stopRunningShimmer()
            }
        })
}

/**
 * duration is in milliseconds and is passed straight to startTransition.
 */
fun ImageView.setImageWithCrossFade(imageRes: Int, duration: Int = 1000) {
    // When the view has no drawable yet, the fade starts from a transparent layer.
    val currentDrawable = drawable ?: ColorDrawable(Color.TRANSPARENT)
    // When the id cannot be resolved, the method returns early and leaves the view unchanged.
    val newDrawable = ContextCompat.getDrawable(context, imageRes) ?: return
    val transitionDrawable = TransitionDrawable(arrayOf(currentDrawable, newDrawable))
    setImageDrawable(transitionDrawable)
    transitionDrawable.startTransition(duration)
}

// Hides and stops the shimmer on the main thread after a short delay.
private fun ShimmerFrameLayout.stopRunningShimmer() {
    // Each call starts its own coroutine on Main, so Glide callbacks can call it from any thread.
    // The view is hidden before the shimmer animation is stopped.
    CoroutineScope(Dispatchers.Main).launch {
        delay(SHIMMER_RUNNABLE_DELAY)
        visibility = View.GONE
        stopShimmer()
    }
}
