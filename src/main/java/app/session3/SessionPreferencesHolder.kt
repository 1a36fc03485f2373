package app.session3

import app.session.preferences.ClientSessionPreferences

class SessionPreferencesHolder(private val clientSessionPreferences: ClientSessionPreferences)
