/*
 * Wraps a PKCS#8 private key for the "NH" algorithm: the constructor keeps the input's attributes
 * and its parsed parameters, and getEncoded rebuilds the encoding from both, returning null if
 * that throws IOException. Equality and hashing look only at the raw key bytes, so keys whose
 * attributes differ but whose bytes match are equal.
 */
package app.crypto.keys;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import encoding.Utils;

import asn1.PsdBaseBinding;

public final class NhPrivateKey
implements Key,
PrivateKey {

    public transient PsdBaseBinding algorithmId;
    public transient params.NhPrivateParams keyData;

    public NhPrivateKey(pkcs8.PrivateKeyData keyInfo) throws IOException {
        this.algorithmId = keyInfo.attributes;
        // Parameters of any other type make this cast throw ClassCastException.
        this.keyData = (params.NhPrivateParams) parser.PrivateKeyParser.parse(keyInfo);
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof NhPrivateKey)) {
            return false;
        }
        NhPrivateKey other = (NhPrivateKey)object;
        return Arrays.equals(this.keyData.getKeyBytes(), other.keyData.getKeyBytes());
    }

    @Override
    public final String getAlgorithm() {
        return "NH";
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return Utils.createPrivateKeyInfo(this.keyData, this.algorithmId).getEncoded();
        } catch (IOException e) {
        }
        return null;
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final int hashCode() {
        return util.ByteArrays.hashBytes(this.keyData.getKeyBytes());
    }
}
