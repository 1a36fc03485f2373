/*
 * Appends each text to the shared builder with two trailing newlines; for example, "a" then "b"
 * gives "a\n\nb\n\n".
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

internal class ProductDetailViewModelTextAppender(private val builder: StringBuilder): (String) -> Unit {
    override fun invoke(text: String) {
        builder.append(text + "\n\n")
    }
}
