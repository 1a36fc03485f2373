/*
 * Maps each VarianceType one-to-one onto a BooleanHandler, with no else branch.
 */
package app.variance

import app.types.VarianceType

fun VarianceType.toVariance(): BooleanHandler =
    when (this) {
        VarianceType.INVARIANT -> BooleanHandler.INV
        VarianceType.IN_VARIANCE -> BooleanHandler.IN
        VarianceType.OUT_VARIANCE -> BooleanHandler.OUT
    }
