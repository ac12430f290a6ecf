package app.challenge.usecase

import app.challenge.repository.SessionApi
import app.challenge.repository.SmsApi

/**
 * Holds two repositories but defines no operations.
 */
class ProfileCodes(private val profileRepository: SessionApi, private val codeRepository: SmsApi) {
}
