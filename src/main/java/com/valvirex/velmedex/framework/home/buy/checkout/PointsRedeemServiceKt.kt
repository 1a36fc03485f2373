package com.valvirex.velmedex.framework.home.buy.checkout
