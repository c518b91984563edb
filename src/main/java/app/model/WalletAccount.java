package app.model;

/**
 * type is a raw int; no range is checked before it is stored.
 */
public final class WalletAccount {
    @gc.b_2("type")
    private final int type;

    @gc.b_2("details")
    private final BankTransferDetails details;

    public WalletAccount(final int type, final BankTransferDetails details) {
        this.type = type;
        this.details = details;
    }
}
