/*
 * Lists the three scale modes an image node can use: fill, fit and crop.
 */
package app.layout.model

sealed interface ScaleType2 {
    object FillScale : ScaleType2
    object FitScale : ScaleType2
    object CropScale : ScaleType2
}
