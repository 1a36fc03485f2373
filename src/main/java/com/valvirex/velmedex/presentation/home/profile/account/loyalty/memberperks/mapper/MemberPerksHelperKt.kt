package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.mapper
