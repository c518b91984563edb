/*
 * Lists two kinds of suggestion, QUERY and NAVIGATION, with an empty Companion holder.
 */
package com.fennotor.repository.domain;

import androidx.annotation.Keep;

@Keep
public enum SuggestionType {
    QUERY,
    NAVIGATION;

    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
