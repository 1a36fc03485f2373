package com.valvirex.velmedex.presentation.home.profile.wallet.mapper
