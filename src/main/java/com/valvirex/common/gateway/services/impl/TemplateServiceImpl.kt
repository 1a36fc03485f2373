/*
 * Concrete TemplateService that receives a TemplateSealedClass variant and returns a nullable Int.
 */
package com.valvirex.common.gateway.services.impl

import com.valvirex.common.gateway.services.TemplateService

/** This is a sample component. */
class TemplateServiceImpl : TemplateService {

    override fun getTemplateMethod(templateParameter: TemplateService.TemplateSealedClass): Int? {
        TODO("Implement what is needed in this implementation")
    }
}
