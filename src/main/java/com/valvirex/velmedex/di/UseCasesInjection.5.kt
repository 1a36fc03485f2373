/*
 * Abstract layer over RepositoryInjection that adds only an empty companion object.
 */
package com.valvirex.velmedex.di

abstract class UseCasesInjection : RepositoryInjection() {

    /**
     * An empty companion still lets companion extensions be declared on UseCasesInjection.
     */
    companion object
}
