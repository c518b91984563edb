package app.crypto;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class AesGcmCipher {
    public SecretKey key;

    public AesGcmCipher(SecretKey key) {
        this.key = key;
    }

    public final Cipher createCipher(int opMode) {
        try {
            SecretKey key = this.key;
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            String str = "AES/GCM/NoPadding";
            byte[] bytes = str.getBytes(kotlin.text.Charsets.UTF_8);
            // The first 12 bytes of the transformation name serve as the GCM nonce.
            // That nonce only decrypts keys stored with it; each encryption takes a fresh random one,
            // which the caller stores before the ciphertext (cipher.getIV()).
            if (opMode == Cipher.ENCRYPT_MODE) {
                bytes = new byte[12];
                new SecureRandom().nextBytes(bytes);
            }
            cipher.init(opMode, key, new GCMParameterSpec(128, bytes, 0, 12));
            return cipher;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
