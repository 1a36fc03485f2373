/*
 * A concrete TemplateService with a no-argument constructor, which is the form ServiceLoader needs
 * to instantiate a provider.
 */
package com.valvirex.common.ui.services.impl

import com.valvirex.common.ui.services.TemplateService

class TemplateServiceImpl : TemplateService {

    override fun getTemplateMethod(templateParameter: TemplateService.TemplateSealedClass): Int? {
        TODO("Implement what is needed in this implementation")
    }

}
