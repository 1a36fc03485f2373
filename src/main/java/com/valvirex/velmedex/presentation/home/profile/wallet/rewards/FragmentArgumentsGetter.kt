package com.valvirex.velmedex.presentation.home.profile.wallet.rewards

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Класс для получения аргументов фрагмента.
 *
 * @property fragment - фрагмент, из которого будут получены аргументы
 * */
class FragmentArgumentsGetter(private val fragment: Fragment) :
    () -> Bundle {
    /**
     * Fails fast with IllegalStateException when no arguments Bundle was set.
     */
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
