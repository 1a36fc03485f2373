package com.raltetia.core.ui

/**
 * What a response button carries when it is selected; ResponseOptionUiModel is one.
 */
interface ButtonResponse
