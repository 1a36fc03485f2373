/*
 * Shows a product's images in a full-screen Compose carousel and returns the page that was showing
 * when the user leaves. The caller passes the images, a start position and a dark mode flag as
 * intent extras. Missing extras fall back to an empty carousel, position zero and light mode, and
 * so does an image extra of the wrong type. Pressing back stores the carousel's current page under
 * PRODUCT_IMAGE_VIEWPAGER_POSITION with RESULT_OK, then closes the screen.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import com.valvirex.velmedex.presentation.home.LocalizedActivity
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.carousel.FullScreenCarouselScreen
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductViewPagerItem
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme
import com.valvirex.velmedex.presentation.utils.extensions.setTheme

class ProductDetailZoomActivity : LocalizedActivity() {

    companion object {
        const val PRODUCT_IMAGE_ARRAY = "product_image_array"
        const val PRODUCT_IMAGE_VIEWPAGER_POSITION = "product_image_viewpager_position"
        const val PRODUCT_IMAGE_POSITION = "product_image_position"
        const val PRODUCT_IMAGE_NAME = "product_image_name"
        const val IS_DARK_MODE = "is_dark_mode"
        const val DEFAULT_POSITION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme()
        super.onCreate(savedInstanceState)

        // If the extra is not an array of ProductViewPagerItem, the safe cast gives null and the
        // empty array is used instead.
        val productImageArray =
            intent?.extras?.getSerializable(PRODUCT_IMAGE_ARRAY) as? Array<ProductViewPagerItem>
                ?: arrayOf()
        val productImagePosition =
            intent?.extras?.getInt(
                PRODUCT_IMAGE_POSITION,
                DEFAULT_POSITION
            ) ?: DEFAULT_POSITION
        val isDarkMode = intent.extras?.getBoolean(IS_DARK_MODE, false) ?: false

        // Hides the platform action bar, if one exists, so the carousel fills the screen.
        actionBar?.hide()

        setContentView(
            ComposeView(this).also {
                it.setContent {
                    VelmedexTheme {
                        FullScreenCarouselScreen(
                            items = productImageArray.toList(),
                            initialPage = productImagePosition,
                            flag = isDarkMode,
                            onClose = remember(this) {
                                {
                                    // The result is set before finish, because a result set after
                                    // finishing is not delivered. Here it is the page index the
                                    // carousel passes to onClose, so the caller can read
                                    // which page was showing.
                                    setResult(
                                        Activity.RESULT_OK,
                                        Intent().apply {
                                            putExtra(
                                                PRODUCT_IMAGE_VIEWPAGER_POSITION,
                                                it
                                            )
                                        }
                                    )
                                    finish()
                                }
                            }
                        )
                    }
                }
            }
        )
    }
}
