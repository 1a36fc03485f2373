/*
 * Two hide modes; WhenModel's nullable hide field holds one of them.
 */
package app.layout.model

enum class HideMode { Visually, Functionally }
