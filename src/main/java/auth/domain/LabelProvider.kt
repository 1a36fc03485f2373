/*
 * Contract for anything that exposes a single read-only text label.
 */
package auth.domain

interface LabelProvider {
    val label: String
}
