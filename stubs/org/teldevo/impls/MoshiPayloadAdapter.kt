// Stand-in for the WalletConnect v1 client's payload adapter (org.teldevo, not served on Maven
// Central). With no bridge here no payload is encoded, so it only holds the app's Moshi.
package org.teldevo.impls

import com.squareup.moshi.Moshi

class MoshiPayloadAdapter(val moshi: Moshi)
