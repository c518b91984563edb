package app.db.entity;

/**
 * Purchase status of a theme, held as an int: 0 = none, 1 = processed, 2 = pending NFT
 * assignment (see NftTheme.getIapStatusCode). The database stores the name, or NULL for 0.
 */
public final class IapStatus {
    public static final int PROCESSED = 1;
    public static final int PENDING_NFT_ASSIGNMENT = 2;

    private IapStatus() {
    }

    public static String name(int status) {
        switch (status) {
            case PROCESSED:
                return "PROCESSED";
            case PENDING_NFT_ASSIGNMENT:
                return "PENDING_NFT_ASSIGNMENT";
            default:
                return null;
        }
    }

    public static int valueOf(String name) {
        if (name == null) {
            return 0;
        }
        switch (name) {
            case "PROCESSED":
                return PROCESSED;
            case "PENDING_NFT_ASSIGNMENT":
                return PENDING_NFT_ASSIGNMENT;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + name);
        }
    }
}
