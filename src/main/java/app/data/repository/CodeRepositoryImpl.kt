package app.data.repository

import app.challenge.model.Resource
import app.challenge.repository.SmsApi
import app.data.api.CodeRepository
import java.util.Locale

internal class CodeRepositoryImpl(
    private val codeNetDataSource: CodeRepository
) : SmsApi {
    override suspend fun verifySmsCode(
        code: String,
        email: String
    ): Resource<Boolean> {
        // The email is lowercased with the root locale before validation, so mixed-case input
        // reaches the server in one form.
        return codeNetDataSource.validateCode(code, email.lowercase(Locale.ROOT))
    }
}
