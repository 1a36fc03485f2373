/*
 * A stateless singleton that maps a product to its SKU as a CharSequence.
 */
package com.garnora.granifysdk

import com.garnora.granifysdk.models.Product

internal object SDKTrackCartSkus: Function1<Product, CharSequence> {
    override fun invoke(it: Product): CharSequence {
        return it.sku
    }

}
