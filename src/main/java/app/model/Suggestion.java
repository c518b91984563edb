/*
 * Pairs a suggested phrase with its type and the user input it came from. phrase can change
 * through its setter, and userInput is public and non-final.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.repository.domain.SuggestionType;

public final class Suggestion {
    public String phrase;
    public final SuggestionType type;
    public String userInput;

    public Suggestion(String phrase, SuggestionType type, String userInput) {
        Intrinsics.checkNotNullParameter(phrase, "phrase");
        Intrinsics.checkNotNullParameter(type, "type");
        this.phrase = phrase;
        this.type = type;
        this.userInput = userInput;
    }

    /**
     * phrase takes part in equals and hashCode. Changing it on an instance already stored in a
     * hash set, or used as a map key, leaves that instance filed under its old hash.
     */
    public final void setPhrase(String phrase) {
        Intrinsics.checkNotNullParameter(phrase, "<set-?>");
        this.phrase = phrase;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Suggestion)) {
                return false;
            }
            Suggestion suggestion = (Suggestion) other;
            if (!Intrinsics.areEqual(this.phrase, suggestion.phrase)) {
                return false;
            }
            // type is compared with != rather than equals, so suggestions match only when they
            // hold the same SuggestionType instance.
            if (this.type != suggestion.type) {
                return false;
            }
            if (!Intrinsics.areEqual(this.userInput, suggestion.userInput)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashing calls userInput.hashCode directly, so it needs userInput non-null even though
        // the constructor accepts null.
        return this.userInput.hashCode() + ((this.type.hashCode() + (this.phrase.hashCode() * 31)) * 31);
    }

    public String toString() {
        return ("Suggestion(phrase=" + this.phrase + ", type=" + this.type + ", userInput=" + this.userInput + ')');
    }
}
