package app.api

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Plain HTTP GET for the REST lookups that need no Cloud Function (search suggestions).
 */
class ApiService {
    private val client = OkHttpClient()

    /** The body of a successful answer, else null. Blocks: call it off the main thread. */
    fun get(url: String): String? {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            return if (response.isSuccessful) response.body()?.string() else null
        }
    }
}
