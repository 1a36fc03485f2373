package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.productcard
