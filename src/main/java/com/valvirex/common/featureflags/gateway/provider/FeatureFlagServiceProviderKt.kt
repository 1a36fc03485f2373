package com.valvirex.common.featureflags.gateway.provider
