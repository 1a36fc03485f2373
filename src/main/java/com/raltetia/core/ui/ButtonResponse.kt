package com.raltetia.core.ui

/**
 * What a response button hands back when it is selected; ResponseOptionUiModel is the one kind
 * the view models act on.
 */
interface ButtonResponse
