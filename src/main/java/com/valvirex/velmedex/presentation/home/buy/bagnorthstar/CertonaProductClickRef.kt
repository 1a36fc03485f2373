/*
 * A bound three-argument reference that passes a String, a Brand and a second String, in that
 * order, to onCertonaProductClick on the fragment receiver.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import brand.Brand
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The declared result is Any?, and the Unit that invoke returns satisfies it.
 */
internal class CertonaProductClickRef(receiver: Any) : FunctionReferenceImpl(3, receiver, MyBagNorthStarFragment::class.java, "onCertonaProductClick", "onCertonaProductClick(Ljava/lang/String;Lbrand/Brand;Ljava/lang/String;)V", 0), Function3<String, Brand, String, Any?> {
    override fun invoke(p02: String, p12: Brand, p22: String) {
        (receiver as MyBagNorthStarFragment).onCertonaProductClick(p02, p12, p22)
    }
}
