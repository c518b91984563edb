/*
 * User record with a nullable id, a username, a timestamp, a score, a country code and a level. It
 * has no equals or hashCode override, so two instances with identical values are still unequal and
 * hash by identity.
 */
package app.db.entity;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfile {
    public final Integer id;
    public final String username;
    public final long timestamp;
    public final double score;
    public final String userCountryCode;
    public final int level;

    public UserProfile(Integer id, String username, long timestamp, double score, String userCountryCode, int level) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(userCountryCode, "userCountryCode");
        this.id = id;
        this.username = username;
        this.timestamp = timestamp;
        this.score = score;
        this.userCountryCode = userCountryCode;
        this.level = level;
    }
}
