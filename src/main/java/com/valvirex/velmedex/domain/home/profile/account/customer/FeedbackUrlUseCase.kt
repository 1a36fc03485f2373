/*
 * Each invocation returns the repository's feedback URL unchanged, with no caching.
 */
package com.valvirex.velmedex.domain.home.profile.account.customer

class FeedbackUrlUseCase(
    private val repository: FeedbackRepository
){
    operator fun invoke(): String {
        return repository.url
    }
}
