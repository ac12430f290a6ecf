/*
 * Wraps a single PaymentApi in an immutable holder with no behavior.
 */
package app.challenge.usecase

import app.challenge.repository.PaymentApi

class LoginHolder(val login: PaymentApi)
