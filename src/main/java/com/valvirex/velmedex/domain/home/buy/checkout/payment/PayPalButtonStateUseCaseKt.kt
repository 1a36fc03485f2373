package com.valvirex.velmedex.domain.home.buy.checkout.payment
