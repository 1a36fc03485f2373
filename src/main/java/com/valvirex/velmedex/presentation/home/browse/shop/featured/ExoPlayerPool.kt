/*
 * A process-wide pool that hands out ExoPlayer instances and takes them back for reuse. acquire
 * reuses an idle player or builds a new one. release stops and clears a player, then queues it for
 * reuse. releaseAll frees everything. All three lock on the same object, so the idle queue and the
 * in-use set stay consistent across threads.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import java.util.LinkedList
import java.util.Queue

object ExoPlayerPool {
    private const val MAX_PLAYERS = 8
    private val playerQueue: Queue<ExoPlayer> = LinkedList()
    private val inUsePlayers: MutableSet<ExoPlayer> = mutableSetOf()

    fun acquire(context: Context): ExoPlayer {
        synchronized(this) {
            val player = playerQueue.poll() ?: run {
                // Only players already handed out count toward the cap. With 8 in use and none
                // idle, a ninth acquire throws instead of building a player.
                if (inUsePlayers.size >= MAX_PLAYERS) {
                    throw IllegalStateException("Max ExoPlayer instances in use")
                }
                ExoPlayer.Builder(context.applicationContext).build()
            }
            inUsePlayers.add(player)
            return player
        }
    }

    fun release(player: ExoPlayer) {
        synchronized(this) {
            if (!inUsePlayers.remove(player)) return
            player.stop()
            player.clearMediaItems()
            if (playerQueue.size < MAX_PLAYERS) {
                playerQueue.offer(player)
            } else {
                player.release()
            }
        }
    }

    /**
     * Releases every pooled and in-use player and empties the pool.
     */
    fun releaseAll() {
        synchronized(this) {
            playerQueue.forEach { it.release() }
            inUsePlayers.forEach { it.release() }
            playerQueue.clear()
            inUsePlayers.clear()
        }
    }
}
