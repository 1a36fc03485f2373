package com.valvirex.velmedex.presentation.home.profile.wallet.rewards

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Класс, использующийся для получения [CreationExtras], аналогично [ActivityViewModelStoreSupplier].
 *
 * @property extrasProducer - функция, возвращающая [CreationExtras].
 * Может быть _null_
 * @property fragment - фрагмент, чья активити предоставляет значение по-умолчанию
 * */
class ActivityCreationExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    /**
     * The producer wins when it returns non-null. Otherwise the attached activity's default extras
     * are used, including when the producer itself is null.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
