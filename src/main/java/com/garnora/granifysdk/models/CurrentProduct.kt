/*
 * Holds an optional product or a cleared marker; the public constructor always leaves clear false.
 */
package com.garnora.granifysdk.models

public class CurrentProduct {
    public val product: Product?

    public constructor(product: Product?) {
        this.product = product
        this.clear = false
    }

    private constructor(cleared: Boolean) {
        this.product = null
        this.clear = cleared
    }

    public val clear: Boolean

    internal companion object {
        /**
         * The only way to get clear set to true, and the product is then null.
         */
        fun clearedProduct(): CurrentProduct {
            return CurrentProduct(true)
        }
    }
}
