package app.di.definitions2

/**
 * The base URL a Retrofit is built for: the Java system property `backend.url` when it is set
 * (e.g. `http://127.0.0.1:8080/`, to point every API at one local server for a start or a test),
 * otherwise [defaultUrl], the address the URL provider names.
 */
fun backendUrl(defaultUrl: String): String = System.getProperty("backend.url") ?: defaultUrl

/**
 * The address of the static map renderer: the Java system property `staticmap.url` when it is set
 * (e.g. a local stand-in for a start or a test), otherwise [defaultUrl], the address the code names.
 */
fun staticMapUrl(defaultUrl: String): String = System.getProperty("staticmap.url") ?: defaultUrl
