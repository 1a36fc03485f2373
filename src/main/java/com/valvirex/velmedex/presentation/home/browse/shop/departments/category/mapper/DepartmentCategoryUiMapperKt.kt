package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.mapper
