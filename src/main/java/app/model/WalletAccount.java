/*
 * Wraps an integer type and a BankTransferDetails object, which Gson serializes under the keys
 * type and details.
 */
package app.model;

public final class WalletAccount {
    @com.google.gson.annotations.SerializedName("type")
    private final int type;

    @com.google.gson.annotations.SerializedName("details")
    private final BankTransferDetails details;

    public WalletAccount(final int type, final BankTransferDetails details) {
        this.type = type;
        this.details = details;
    }
}
