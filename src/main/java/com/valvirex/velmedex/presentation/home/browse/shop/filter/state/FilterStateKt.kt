package com.valvirex.velmedex.presentation.home.browse.shop.filter.state
