/*
 * Tests the card peek service from BarclaysCardPeekProvider. It returns no cards before sign-in.
 * After StoreCardHolder.signIn stores tokens, it returns the cardholder's single card with known
 * fields. After the access token is revoked at the backend, it still returns the same card.
 */
package com.valvirex.wallet.barclays.app.gateway.services.impl

import com.valvirex.velmedex.StandInHost
import com.valvirex.wallet.barclays.StoreCardHolder
import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysCardPeekProvider
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job L13: the card peek the host app's account and wallet screens load (BarclaysCardPeekProvider) reads the cardholder's cards. */
@RunWith(RobolectricTestRunner::class)
class CardPeekTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    @Test
    fun peekReadsTheCardholdersCardsAndKeepsThemWhenTheIssuerRefuses() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val peek = BarclaysCardPeekProvider.getInstance().getCardPeekService(app)
        // Nothing is stored yet, so the peek returns an empty list.
        assertTrue(peek.getCardPeekInformation("", "").isEmpty())

        val grant = StoreCardHolder.signIn(app)
        val card = peek.getCardPeekInformation("", "").single()
        assertEquals("SC-" + grant.customerId, card.accountId)
        assertEquals("4821", card.number)
        assertEquals(259.64, card.currentBalance, 0.001)
        // The limit less the balance: 2500 − 259.64 = 2240.36, checked within 0.001.
        assertEquals(2500 - 259.64, card.availableCredit, 0.001)
        // Twelve days after today, as an ISO date such as yyyy-MM-dd.
        assertEquals(LocalDate.now().plusDays(12).toString(), card.paymentDue)

        // The issuer refuses a revoked token: the peek answers with the cards it kept.
        StandInHost.backend.state.revoke(grant.accessToken)
        // Data-class equality with the card read before the token was revoked.
        assertEquals(card, peek.getCardPeekInformation("", "").single())
    }
}
