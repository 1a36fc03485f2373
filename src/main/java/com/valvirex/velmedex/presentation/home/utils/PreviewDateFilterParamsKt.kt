package com.valvirex.velmedex.presentation.home.utils
