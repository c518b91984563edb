package app.model;

/**
 * Both fields are mutable; amount starts at 0.0 until set.
 */
public final class SendDraft {
    public double amount;
    public String note = "";

    // The argument is not used; the note always starts empty.
    public SendDraft(final String note) {
    }
}
