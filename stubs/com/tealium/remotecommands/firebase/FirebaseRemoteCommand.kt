/*
 * Stand-in for the Tealium Kotlin SDK, which the registry doesn't serve: the remote command that
 * would pass tag calls to Firebase Analytics; with no tag service it is never invoked.
 */
package com.tealium.remotecommands.firebase

import android.app.Application
import com.tealium.remotecommands.RemoteCommand

class FirebaseRemoteCommand(
    val application: Application,
    commandName: String = "firebaseAnalytics",
    description: String = "Tealium-Firebase Remote Command"
) : RemoteCommand(commandName, description)
