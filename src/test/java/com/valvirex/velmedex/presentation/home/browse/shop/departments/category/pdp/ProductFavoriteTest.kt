package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.home.profile.account.favorites.FavoritesViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job E3: the product page's favourite button adds the shown colour to the shopper's favourites at the backend, with the mini favourite, and removes it again. */
@RunWith(RobolectricTestRunner::class)
class ProductFavoriteTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    @Test
    fun favouriteButtonAddsAndRemovesTheShownColour() {
        val page = ProductPage.open()
        val colour = page.product.colours.first().ccId
        val button = page.screen().requireView().findViewById<View>(R.id.btn_favourite)
        val favorites = ViewModelProvider(page.home)[FavoritesViewModel::class.java]
        assertFalse(button.isSelected)

        button.performClick()
        page.idle()
        // The backend's list, as the app reads it back, holds the colour; the mini favourite shows its picture.
        assertEquals(listOf(colour), favorites.leanFavoritesUpdated.value)
        assertTrue(button.isSelected)
        assertTrue(favorites.onShowMiniItem.value.toString(), colour in favorites.onShowMiniItem.value.orEmpty())

        button.performClick()
        page.idle()
        assertEquals(emptyList<String>(), favorites.leanFavoritesUpdated.value)
        assertFalse(button.isSelected)
    }
}
