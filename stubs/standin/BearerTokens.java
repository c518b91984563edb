// Stand-in for the scam-check service's bearer tokens: getBearerToken issues them and the REST
// stand-in accepts them until they expire. A token is its expiry time signed with the secret in
// backend-data/rest.properties.
package standin;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Properties;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Issues tokens of the form "st", the expiry in hex milliseconds (now plus token.minutes, 60 by
 * default), "x", then that expiry signed with HMAC-SHA256 under token.secret; isValid re-signs,
 * compares in constant time and needs a future expiry.
 */
public final class BearerTokens {
    private BearerTokens() {
    }

    public static Properties settings() {
        Properties properties = new Properties();
        try {
            properties.load(new ByteArrayInputStream(StandInData.bytes("rest.properties")));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return properties;
    }

    public static String issue(long nowMillis) {
        long minutes = Long.parseLong(settings().getProperty("token.minutes", "60"));
        String expiry = Long.toHexString(nowMillis + minutes * 60000L);
        return "st" + expiry + "x" + sign(expiry);
    }

    public static boolean isValid(String token, long nowMillis) {
        if (token == null || !token.startsWith("st") || token.indexOf('x') < 0) {
            return false;
        }
        String expiry = token.substring(2, token.indexOf('x'));
        String signature = token.substring(token.indexOf('x') + 1);
        try {
            return MessageDigest.isEqual(sign(expiry).getBytes(StandardCharsets.US_ASCII), signature.getBytes(StandardCharsets.US_ASCII))
                    && Long.parseLong(expiry, 16) > nowMillis;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(settings().getProperty("token.secret").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
