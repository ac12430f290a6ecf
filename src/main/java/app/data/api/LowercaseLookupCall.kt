package app.data.api

import java.util.Locale

class LowercaseLookupCall constructor(
    private val service: ApiHolder,
    private val query: String
) {

    /**
     * Lowercases with the root locale, so the result is the same whatever the device's locale.
     */
    suspend operator fun invoke() = service.api.fetchUserByEmail(query.lowercase(Locale.ROOT))
}
