/*
 * Declares a service that maps one of two fixed template variants to an optional Int.
 */
package com.valvirex.common.gateway.services

/** This is a sample component. */
interface TemplateService {
    fun getTemplateMethod(templateParameter: TemplateSealedClass): Int?

    sealed class TemplateSealedClass {
        object TemplateImplementation1 : TemplateSealedClass()
        object TemplateImplementation2 : TemplateSealedClass()
    }
}
