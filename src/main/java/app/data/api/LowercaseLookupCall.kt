package app.data.api

import java.util.Locale

class LowercaseLookupCall constructor(
    private val service: ApiHolder,
    private val query: String
) {

    /**
     * Lowercases with the device's default locale, so the result can differ between locales for
     * some letters.
     */
    suspend operator fun invoke() = service.api.fetchUserByEmail(query.lowercase(Locale.getDefault()))
}
