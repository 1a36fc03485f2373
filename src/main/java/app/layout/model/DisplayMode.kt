/*
 * Three display modes; their declaration order fixes each ordinal.
 */
package app.layout.model

enum class DisplayMode {
    Internally,
    Externally,
    Passthrough
}
