/*
 * Turns a recommendations result into a RecommendationInfo stored in a shared holder, chosen by
 * the variation name sel. Only a Success touches the holder; any other result leaves its contents
 * alone. The last scheme that passes the view model's filter supplies the title and items, and the
 * variation sets the third model argument.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.RenneMex
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme
import com.valvirex.velmedex.domain.home.buy.cart.model.RecommendationInfo
import com.valvirex.velmedex.domain.home.buy.cart.model.RecommendationsModel
import app.result.AuthError
import app.result.Result2
import app.result.Success
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class RecommendationsCollector(
        private val viewModel: BagSharedViewModel,
        private val recommendationInfoHolder: Ref.ObjectRef<RecommendationInfo>,
        private val sel: String,
        private val showProductTitle: Boolean,
    ) : FlowCollector<Result2<RenneMex, AuthError>> {
        override suspend fun emit(value: Result2<RenneMex, AuthError>) {
            mapRecommendations(value)
        }

        private fun mapRecommendations(result: Result2<RenneMex, AuthError>) {
            if (result is Success) {
                val schemes: List<Scheme> = result.value.resonance.schemes

                val filteredSchemes = viewModel.filterEligibleSchemes(schemes)

                // With eligible schemes [A, B], B is used. If the filter leaves no scheme, this is
                // null, and both variation branches then produce null.
                val eligibleScheme: Scheme? = filteredSchemes.lastOrNull()
                // Any sel other than "variation_2" or "variation_3" yields null, which overwrites
                // an earlier stored value.
                val recommendationInfo = when (sel) {
                    "variation_2" -> {
                        eligibleScheme?.let {
                            // Passes false as the third argument where variation_3 passes true.
                            // Otherwise the two branches build the same models, and each item
                            // carries the scheme's box title.
                            RecommendationInfo(
                                title = it.boxTitle,
                                items = it.items.map { item ->
                                    RecommendationsModel(
                                        recommendation = item,
                                        showAddToBagFlow = showProductTitle,
                                        false,
                                        it.boxTitle
                                    )
                                }
                            )
                        }
                    }

                    "variation_3" -> {
                        eligibleScheme?.let {
                            RecommendationInfo(
                                title = it.boxTitle,
                                items = it.items.map { item ->
                                    RecommendationsModel(
                                        recommendation = item,
                                        showAddToBagFlow = showProductTitle,
                                        true,
                                        it.boxTitle
                                    )
                                }
                            )
                        }
                    }

                    else -> null
                }
                // Each Success overwrites the holder, so when a flow emits several values, the
                // last success wins.
                recommendationInfoHolder.element = recommendationInfo
            }
        }
    }
