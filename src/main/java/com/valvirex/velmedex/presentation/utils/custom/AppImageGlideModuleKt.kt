package com.valvirex.velmedex.presentation.utils.custom

// 100 MB.
private const val MEMORY_SIZE_IN_BYTES = 100 * 1024 * 1024
