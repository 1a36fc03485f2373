/*
 * Set up with a Context, then suspends to return card states for a session.
 */
package app.bootstrap

import android.content.Context
import com.valvirex.wallet.barclays.domain.card.model.BarclaysCardState

interface CardStateSource {
    fun initialize(context: Context)

    suspend fun fetchCards(sessionId: String, gapToken: String): List<BarclaysCardState>
}
