package com.valvirex.velmedex.di

// Mapper instances are exposed from the companion object as delegated properties.
abstract class MappersInjection : UseCasesInjection() {

    /**
     * Companion members are shared by all subclasses and need no instance.
     */
    companion object {
    }
}
