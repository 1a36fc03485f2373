package com.valvirex.velmedex.domain.home.profile.account.addressHeadless.model
