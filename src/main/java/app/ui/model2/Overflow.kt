/*
 * Lists the overflow modes that box and overlay models carry as lists.
 */
package app.ui.model2

enum class Overflow { Visible, Hidden, Clip, Scroll, Auto }
