// Stand-in for the WalletConnect v1 client's bridge transport (org.teldevo, not served on Maven
// Central). No bridge server can be had here, so its builder only holds the app's client and Moshi.
package org.teldevo.impls

import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient

object OkHttpTransport {
    class Builder(val client: OkHttpClient, val moshi: Moshi)
}
