/*
 * Defines the closed set of bag events passed between screens. Events without data are singleton
 * objects. Events that carry a product name compare by value through hand-written equals and
 * hashCode, except AddToBagFailed, which keeps identity equality, so two failures with the same
 * name and quantity are not equal.
 */
package com.valvirex.velmedex.presentation.shared

sealed class BagEvent {
    object BagOpened : BagEvent()
    object BagCleared : BagEvent()
    object CheckoutRequested : BagEvent()
    object PromoCodeRemoved : BagEvent()
    object BagRefreshed : BagEvent()

    /** Adding an item to the bag threw before the cart answered. */
    class AddToBagFailed(val productName: String, val quantity: Int) : BagEvent()

    /**
     * Two instances with the same productName and quantity are equal and hash alike, unlike
     * AddToBagFailed, which has no such overrides.
     */
    class ItemAddedToBag(val productName: String, val quantity: Int) : BagEvent() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ItemAddedToBag) return false

            if (productName != other.productName) return false
            if (quantity != other.quantity) return false

            return true
        }

        override fun hashCode(): Int {
            var result = productName.hashCode()
            // Example: productName "A" (hash 65) with quantity 2 gives 31 * 65 + 2 = 2017.
            result = 31 * result + quantity
            return result
        }

        override fun toString(): String {
            // The printed label is OnItemAddedToMyBag, not the class name, so logs show that text.
            return "OnItemAddedToMyBag(productName=" + productName + ", quantity=" + quantity + ")"
        }

    }

    /**
     * The class is final, so its no-argument constructor is reached only through the secondary
     * constructor below, which assigns productName right after it runs.
     */
    class ItemStoreUpdated protected constructor() : BagEvent() {

        /**
         * Set by the public constructor; equals, hashCode and toString read this.
         */
        lateinit var productName: String
            private set

        constructor(productName: String) : this() {
            this.productName = productName
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ItemStoreUpdated) return false

            // Identity is the product name alone, with no quantity. Reading the lateinit property
            // before it is assigned throws UninitializedPropertyAccessException.
            if (productName != other.productName) return false

            return true
        }

        override fun hashCode(): Int {
            return productName.hashCode()
        }

        override fun toString(): String {
            return "OnItemStoreUpdated(productName=" + productName + ")"
        }

    }
}
