/*
 * Runs the featured V3 content load and writes its Boolean result into the caller's reference,
 * overwriting any earlier value.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import kotlin.jvm.internal.Ref

suspend fun FeaturedViewModel.amsV3ContentProcess(
    shouldRefreshByDifferentETag: Ref.BooleanRef,
    filterParams: String,
    learnMoreCallback: (scrollTo: String, scrollPosition: String) -> Unit
) {
    shouldRefreshByDifferentETag.element = getFeaturedV3ContentAms(filterParams, learnMoreCallback)
}
