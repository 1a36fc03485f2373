/*
 * Serializable header with a required label and a nullable list of CopyHeaderSectionsModel
 * sections.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

import java.io.Serializable

data class CopyHeaderModel(
    val label: String,
    val sections: List<CopyHeaderSectionsModel>?
): Serializable
