package com.valvirex.velmedex.presentation.session.profile.signin.password
