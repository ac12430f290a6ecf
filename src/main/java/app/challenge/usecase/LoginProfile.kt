package app.challenge.usecase

import app.challenge.repository.PaymentApi
import app.challenge.repository.SessionApi

/**
 * Holds two repositories but defines no operations.
 */
class LoginProfile(private val loginRepository: PaymentApi, private val profileRepository: SessionApi) {

}
