/*
 * Declares a service contract whose single method maps one of two sealed singleton cases to a
 * nullable Int.
 */
package com.valvirex.common.ui.services

interface TemplateService {

    sealed class TemplateSealedClass {
        object TemplateImplementation1 : TemplateSealedClass()
        object TemplateImplementation2 : TemplateSealedClass()
    }

    fun getTemplateMethod(templateParameter: TemplateSealedClass): Int?

}
