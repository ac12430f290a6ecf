/*
 * Asks the access-code API about a code and user code, and maps a successful response to its valid
 * flag through ValidityMapper.
 */
package app.data.api

import app.account.net.IsValidNet
import app.challenge.model.Resource
import app.common.flatMapSuccess
import app.common.safeApiCall
import app.network.api.AccessCodeApi

class CodeRepository constructor(private val codeApi: AccessCodeApi) {

    suspend fun validateCode(code: String, userCode: String): Resource<Boolean> {
        return safeApiCall {
            codeApi.getUserCode(code, userCode)
        }.flatMapSuccess { response ->
            ValidityMapper(response).invoke()
        }
    }

    class ValidityMapper(private var item: IsValidNet?) {

        /**
         * A null response yields null, not false.
         */
        operator fun invoke(): Boolean? = item?.valid
    }
}
