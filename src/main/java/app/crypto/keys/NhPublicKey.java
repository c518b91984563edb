/*
 * Wraps an X.509 public key for the "NH" algorithm: the constructor parses the input into key
 * parameters, and getEncoded builds the encoding from them, returning null if that throws
 * IOException. Equality compares only the raw key bytes, and hashCode hashes those same bytes.
 */
package app.crypto.keys;

import com.google.gson.internal.c_2;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class NhPublicKey
implements Key,
PublicKey {
    public transient params.NhPublicParams keyData;

    public NhPublicKey(x509.PublicKeyData keyInfo) throws IOException {
        // A parser result of another parameter type makes this cast throw ClassCastException.
        keyData = (params.NhPublicParams) parser.PublicKeyParser.parse(keyInfo);
    }

    @Override
    public final boolean equals(Object object) {
        if (object != null && object instanceof NhPublicKey) {
            NhPublicKey other = (NhPublicKey)object;
            return Arrays.equals(this.keyData.getKeyBytes(), other.keyData.getKeyBytes());
        }
        return false;
    }

    @Override
    public final String getAlgorithm() {
        return "NH";
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return c_2.l(this.keyData).getEncoded();
        } catch (IOException e) {
        }
        return null;
    }

    @Override
    public final String getFormat() {
        return "X.509";
    }

    @Override
    public final int hashCode() {
        return util.ByteArrays.hashByteArray(this.keyData.getKeyBytes());
    }
}
