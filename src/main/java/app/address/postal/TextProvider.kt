/*
 * Declares a single read-only text property for implementers to supply.
 */
package app.address.postal

interface TextProvider {
    val text: String
}
