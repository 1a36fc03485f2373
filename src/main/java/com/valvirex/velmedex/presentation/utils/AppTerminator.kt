/*
 * Ends the running app by killing its own process through Android's Process API.
 */
package com.valvirex.velmedex.presentation.utils

import android.os.Process

/**
 * Allows to kill the Process.
 */
object AppTerminator {

    /**
     * Kill the process.
     */
    fun killAppProcess() {
        Process.killProcess(Process.myPid())
    }
}
