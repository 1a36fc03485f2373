package com.valvirex.common.ui.adapter
