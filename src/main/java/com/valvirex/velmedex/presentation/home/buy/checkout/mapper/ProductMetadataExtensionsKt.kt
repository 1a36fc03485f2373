/*
 * Copies the same three variant fields each way between the domain ProductMetadata and
 * MetadataParcelable; the JvmName annotation fixes the generated class name seen by Java callers.
 */
@file:JvmName("ProductMetadataExtensionsKt")

package com.valvirex.velmedex.presentation.home.buy.checkout.mapper

import com.valvirex.velmedex.domain.home.buy.cart.model.ProductMetadata
import com.valvirex.velmedex.presentation.home.buy.checkout.model.MetadataParcelable

fun ProductMetadata.toMetadataParcelable(): MetadataParcelable =
    MetadataParcelable(
        variantGroup = variantGroup,
        variantGroupId = variantGroupId,
        variantKey = variantKey
    )

fun MetadataParcelable.toMetadata(): ProductMetadata =
    ProductMetadata(
        variantGroup = variantGroup,
        variantGroupId = variantGroupId,
        variantKey = variantKey
    )
