package com.valvirex.velmedex.framework.home.browse.shop.departments.cdp
