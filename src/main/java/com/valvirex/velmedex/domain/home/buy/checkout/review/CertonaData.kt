/*
 * Empty marker interface that declares no members or behavior.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.review

interface CertonaData {
}
