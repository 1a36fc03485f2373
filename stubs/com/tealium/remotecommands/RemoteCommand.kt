/*
 * Stand-in for the Tealium Kotlin SDK, which the registry doesn't serve: a command that tags
 * can invoke, known by its name.
 */
package com.tealium.remotecommands

abstract class RemoteCommand(val commandName: String, val description: String?)
