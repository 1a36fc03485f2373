/*
 * Stand-in for the Tealium Kotlin SDK, which the registry doesn't serve: the remote-command
 * dispatcher. Commands are registered and removed by name; with no tag service, none is ever
 * invoked.
 */
package com.tealium.remotecommanddispatcher

import com.tealium.core.DispatcherFactory
import com.tealium.core.Dispatchers
import com.tealium.core.Tealium
import com.tealium.remotecommands.RemoteCommand

class RemoteCommandDispatcher {

    private val commands = mutableMapOf<String, Pair<RemoteCommand, String?>>()

    @Synchronized
    fun add(remoteCommand: RemoteCommand, filename: String? = null, remoteUrl: String? = null) {
        commands[remoteCommand.commandName] = remoteCommand to (remoteUrl ?: filename)
    }

    @Synchronized
    fun remove(commandName: String) {
        commands.remove(commandName)
    }

    companion object : DispatcherFactory {
        override val name: String = "RemoteCommands"
    }
}

val Dispatchers.RemoteCommands: DispatcherFactory
    get() = RemoteCommandDispatcher

val Tealium.remoteCommands: RemoteCommandDispatcher?
    get() = if (config.dispatchers.contains(RemoteCommandDispatcher)) {
        modules.getOrPut(RemoteCommandDispatcher.name) { RemoteCommandDispatcher() } as RemoteCommandDispatcher
    } else {
        null
    }
