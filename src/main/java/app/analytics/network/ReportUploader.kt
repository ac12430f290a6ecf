/*
 * Posts one payload as a JSON body over HTTP and reports to a listener whether the server accepted
 * it. run turns request.payload into UTF-8 JSON in an in-memory buffer using serializer's mapper.
 * It then builds a POST to request.url with every entry of request.headers and executes it
 * synchronously, which blocks whichever thread runs it. Finally it hands callback a NetworkResult
 * whose wasSent flag is true only for a successful response.
 */
package app.analytics.network

import app.json.ObjectMapperSetup
import com.fasterxml.jackson.core.JsonEncoding
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream
import java.io.IOException

class ReportUploader(val httpClient: OkHttpClient,
                     val request: HttpRequest,
                     val serializer: ObjectMapperSetup,
                     val callback: RequestResultListener
) : Runnable {
    companion object {
        @JvmField
        val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
    }

    override fun run() {
        val result = NetworkResult(request.payload)

        var outputStream = ByteArrayOutputStream()

        try {
            // The generator writes straight into outputStream, so the bytes read below are
            // whatever the mapper produced.
            val generator = serializer.mapperConfig.createGenerator(outputStream, JsonEncoding.UTF8)
            serializer.mapperConfig.writeValue(generator, request.payload)
        } catch (ex: IOException) {
            // a failed serialization leaves the body empty
        }

        // An empty buffer still makes a valid body, so the POST is sent even when serialization
        // failed.
        val requestBody = outputStream.toByteArray().toRequestBody(JSON_MEDIA_TYPE)

        val okHttpRequest: Request = Request.Builder().apply {
            url(request.url)
            method("POST", requestBody)
            for ((key, value) in request.headers) {
                addHeader(key, value)
            }
        }.build()

        // Stays false if execute throws IOException (no connection, timeout), so the callback
        // still gets a failed result.
        var wasSent = false
        try {
            // use closes the response; isSuccessful holds only for codes 200 to 299, so any other
            // final status leaves wasSent false.
            httpClient.newCall(okHttpRequest).execute().use { response ->
                wasSent = response.isSuccessful
            }
        } catch (ex: IOException) {
            ex.message
        }

        result.wasSent = wasSent

        // Called on the thread that ran run, after the call completed or threw IOException.
        callback.onResult(result)
    }

}
