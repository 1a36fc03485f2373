package com.valvirex.velmedex.presentation.home.buy.bag.viewholders
