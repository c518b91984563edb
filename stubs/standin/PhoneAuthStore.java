// Stand-in for the phone-number records of Firebase Auth (not served here): the verifications that
// were sent, with the code of each text message, and the user id of each signed-in number. The
// Auth stand-in writes it; the backend stand-in checks a sign-in's credentials against it.
package standin;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class PhoneAuthStore {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String[]> VERIFICATIONS = new HashMap<>();
    private static final Map<String, String> UIDS = new HashMap<>();

    private PhoneAuthStore() {
    }

    /** Digits only, so "+49 151-234" and "+49151234" are one number. */
    public static String normalize(String phone) {
        return phone == null ? "" : phone.replaceAll("[^0-9]", "");
    }

    /** Sends a text message with a new six-digit code to the number; returns the verification id. */
    public static synchronized String startVerification(String phone) {
        String id = UUID.randomUUID().toString();
        VERIFICATIONS.put(id, new String[] {normalize(phone), String.format("%06d", RANDOM.nextInt(1000000))});
        return id;
    }

    /** The code that the text message of this verification carries (what the phone's owner reads). */
    public static synchronized String smsCode(String verificationId) {
        String[] entry = VERIFICATIONS.get(verificationId);
        return entry == null ? null : entry[1];
    }

    public static synchronized String phoneOf(String verificationId) {
        String[] entry = VERIFICATIONS.get(verificationId);
        return entry == null ? null : entry[0];
    }

    public static synchronized boolean check(String verificationId, String code) {
        String[] entry = VERIFICATIONS.get(verificationId);
        return entry != null && entry[1].equals(code);
    }

    /** The user id of the number, made at its first sign-in. */
    public static synchronized String signIn(String phone) {
        return UIDS.computeIfAbsent(normalize(phone), p -> "uid-" + UUID.nameUUIDFromBytes(p.getBytes()).toString().substring(0, 12));
    }

    public static synchronized String phoneOfUid(String uid) {
        for (Map.Entry<String, String> entry : UIDS.entrySet()) {
            if (entry.getValue().equals(uid)) {
                return entry.getKey();
            }
        }
        return null;
    }

    public static synchronized void deleteUid(String uid) {
        UIDS.values().remove(uid);
    }
}
