/*
 * Carries a private and a public key string read from the JSON fields private_key and public_key,
 * exposed only through getters.
 */
package app.firebase.model;

import com.google.gson.annotations.SerializedName;

public final class KeyPair {

    @SerializedName("private_key")
    private String privateKey;

    @SerializedName("public_key")
    private String publicKey;

    public final String getPrivateKey() {
        return this.privateKey;
    }

    public final String getPublicKey() {
        return this.publicKey;
    }
}
