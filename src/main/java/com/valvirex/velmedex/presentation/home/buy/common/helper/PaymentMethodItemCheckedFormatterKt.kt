package com.valvirex.velmedex.presentation.home.buy.common.helper
