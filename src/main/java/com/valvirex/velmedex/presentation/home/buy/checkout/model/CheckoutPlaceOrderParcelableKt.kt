package com.valvirex.velmedex.presentation.home.buy.checkout.model
