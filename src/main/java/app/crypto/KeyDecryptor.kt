package app.crypto

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import app.logging.AppLogger
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.KeyStoreException
import javax.crypto.AEADBadTagException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * The in-app wallet's private key is stored encrypted (AesGcmCipher, URL-safe Base64) under an AES
 * key that never leaves the Android key store. Where the host has no key store (Robolectric), the
 * key is a random one kept for this process only.
 */
object KeyDecryptor {
    private const val KEY_ALIAS = "fennotor_wallet_key"
    private var processKey: SecretKey? = null

    /** The cipher source for the stored key; null when no key can be had. */
    @JvmStatic
    fun getCipherProvider(): AesGcmCipher? = try {
        AesGcmCipher(secretKey())
    } catch (e: GeneralSecurityException) {
        AppLogger.logError(e)
        null
    }

    @JvmStatic
    fun decrypt(privateKeyStore: String?): String? {
        if (privateKeyStore == null) return null
        val provider = getCipherProvider()!!
        val sealed = Base64.decode(privateKeyStore, Base64.URL_SAFE)
        // Stored as the encryption's nonce, then the ciphertext; a key stored before the nonce was
        // random has the ciphertext alone, under AesGcmCipher's fixed nonce.
        val plain = try {
            Cipher.getInstance("AES/GCM/NoPadding").apply { init(Cipher.DECRYPT_MODE, provider.key, GCMParameterSpec(128, sealed, 0, 12)) }
                .doFinal(sealed, 12, sealed.size - 12)
        } catch (e: AEADBadTagException) {
            provider.createCipher(Cipher.DECRYPT_MODE).doFinal(sealed)
        }
        return String(plain, Charsets.UTF_8)
    }

    @Synchronized
    private fun secretKey(): SecretKey {
        val keyStore = try {
            KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        } catch (e: KeyStoreException) {
            return processKey ?: KeyGenerator.getInstance("AES").apply { init(256) }.generateKey().also { processKey = it }
        }
        (keyStore.getKey(KEY_ALIAS, null) as SecretKey?)?.let { return it }
        val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        // AesGcmCipher gives its own nonce, so the key must allow a caller-chosen one.
        generator.init(KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setRandomizedEncryptionRequired(false)
            .build())
        return generator.generateKey()
    }
}
