/*
 * Reports the outcome of a post attempt as one boolean flag.
 */
package app.form.callbacks

interface PostedCallback {
    fun onPosted(isPosted: Boolean)
}
