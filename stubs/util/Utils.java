// Stand-in for the WalletConnect v1 client's helper (renamed util.Utils; not served on Maven
// Central) that FileWCSessionStore reads its file through: the value, or null when it throws.
package util;

import kotlin.jvm.functions.Function0;

public final class Utils {
    private Utils() {
    }

    public static <T> T execute(Function0<T> block) {
        try {
            return block.invoke();
        } catch (Exception e) {
            return null;
        }
    }
}
