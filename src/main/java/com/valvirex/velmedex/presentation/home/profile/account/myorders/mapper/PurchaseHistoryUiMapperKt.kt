package com.valvirex.velmedex.presentation.home.profile.account.myorders.mapper
