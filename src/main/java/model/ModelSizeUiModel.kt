/*
 * Holds one size option's id, display state and optional label.
 */
package model

import product.adapters.ProductOptionsAdapter2

data class ModelSizeUiModel(val id: String,
                            val state: ProductOptionsAdapter2.OptionState,
                            val label: String?
)
