/*
 * Appends each text to the shared builder followed by two newlines; for example, "a" then "b"
 * gives "a\n\nb\n\n".
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

internal class ProductDetailViewModelLineAppender(private val builder: StringBuilder): (String) -> Unit {
    override fun invoke(text: String) {
        builder.append(text + "\n\n")
    }
}
