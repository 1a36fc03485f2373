/*
 * Returns the ObrezaProductModel it is given as the same instance, with no field changed.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.mapper

import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ObrezaProductModel

class ObrezaDataMapper {

    fun convertToObreza(obrezaProductModel: ObrezaProductModel): ObrezaProductModel {
        return obrezaProductModel
    }

}
