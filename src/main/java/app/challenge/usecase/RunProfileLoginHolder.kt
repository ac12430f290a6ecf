/*
 * Bundles a WalletApi, a SessionApi and a PaymentApi into one immutable holder with no methods.
 */
package app.challenge.usecase

import app.challenge.repository.PaymentApi
import app.challenge.repository.SessionApi
import app.challenge.repository.WalletApi

class RunProfileLoginHolder(val run: WalletApi, val profile: SessionApi, val login: PaymentApi)
