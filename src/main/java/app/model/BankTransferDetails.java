/*
 * Carries bank transfer details as five optional strings that Gson maps to the snake_case keys
 * named in the SerializedName annotations. The full constructor takes a bit mask that forces
 * chosen arguments to null before they are stored.
 */
package app.model;

public final class BankTransferDetails {
    @com.google.gson.annotations.SerializedName("account_holder")
    private final String accountHolder;

    @com.google.gson.annotations.SerializedName("account_number")
    private final String accountNumber;

    @com.google.gson.annotations.SerializedName("iban")
    private final String iban;

    @com.google.gson.annotations.SerializedName("sort_code")
    private final String sortCode;

    @com.google.gson.annotations.SerializedName("email_address")
    private final String emailAddress;

    /**
     * Bit 1 drops accountHolder, 2 accountNumber, 4 iban, 8 sortCode and 16 emailAddress; mask 5
     * (1 + 4) keeps only the number, sort code and email.
     */
    public BankTransferDetails(String accountHolder, String accountNumber, String iban, String sortCode, String emailAddress, final int mask) {
        accountHolder = (mask & 1) != 0 ? null : accountHolder;
        accountNumber = (mask & 2) != 0 ? null : accountNumber;
        iban = (mask & 4) != 0 ? null : iban;
        sortCode = (mask & 8) != 0 ? null : sortCode;
        emailAddress = (mask & 16) != 0 ? null : emailAddress;
        this.accountHolder = accountHolder;
        this.accountNumber = accountNumber;
        this.iban = iban;
        this.sortCode = sortCode;
        this.emailAddress = emailAddress;
    }

    /**
     * Mask 31 sets all five bits, so every field ends up null.
     */
    public BankTransferDetails() {
        this(null, null, null, null, null, 31);
    }
}
