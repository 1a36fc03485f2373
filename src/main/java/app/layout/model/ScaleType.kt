/*
 * Three singleton scale modes (fit, fill and crop) for exhaustive matching.
 */
package app.layout.model

sealed interface ScaleType {
    object FitScale : ScaleType
    object FillScale : ScaleType
    object CropScale : ScaleType
}
