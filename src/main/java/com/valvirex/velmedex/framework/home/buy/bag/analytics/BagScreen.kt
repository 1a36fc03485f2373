/*
 * Defines bag-area analytics events as a sealed AnalyticsView hierarchy. Each subclass supplies a
 * fixed event name and a property map built from its constructor values. Every subclass reports
 * page_type_app and page_name_app, and some add one more key.
 */
package com.valvirex.velmedex.framework.home.buy.bag.analytics

import androidx.annotation.Keep
import com.valvirex.analytics.AnalyticsView

sealed class BagScreen : AnalyticsView {

    @Keep
    data class MyBagScreenDisplayed(
        val isBagEmpty: Boolean,
        val pageType: String,
        val pageName: String
    ) : BagScreen() {
        override val name: String
            get() = "My Bag"

        /**
         * Being a getter, each read builds a new mutable map, so a caller's edits never carry over
         * to the next read; isBagEmpty=true gives is_bag_empty=true.
         */
        override val properties: MutableMap<String, Any>
            get() = mutableMapOf(
                "is_bag_empty" to isBagEmpty,
                "page_type_app" to pageType,
                "page_name_app" to pageName
            )
    }

    @Keep
    data class PromosAndBonusCashDisplayed(
        val screen: String,
        val pageType: String,
        val pageName: String
    ) : BagScreen() {
        override val name: String
            get() = "Promos and Bonus Cash - View"

        /**
         * The screen value goes under screen_app beside the two shared page keys.
         */
        override val properties: MutableMap<String, Any>
            get() = mutableMapOf(
                "screen_app" to screen,
                "page_type_app" to pageType,
                "page_name_app" to pageName
            )
    }

    @Keep
    data class SaveForLaterScreenDisplayed(
        val pageType: String,
        val pageName: String
    ) : BagScreen() {
        override val name: String
            get() = "Save For Later"

        /**
         * Only the two shared page keys, so the event name alone tells this apart from
         * UpdateItemsDrawerDisplayed.
         */
        override val properties: MutableMap<String, Any>
            get() = mutableMapOf(
                "page_type_app" to pageType,
                "page_name_app" to pageName
            )
    }

    @Keep
    data class UpdateItemsDrawerDisplayed(
        val pageType: String,
        val pageName: String
    ) : BagScreen() {
        override val name: String
            get() = "Update Items Drawer"

        override val properties: MutableMap<String, Any>
            get() = mutableMapOf(
                "page_type_app" to pageType,
                "page_name_app" to pageName
            )
    }
}
