/*
 * Immutable record pairing a numeric id with a host name. Equality and hashing cover both fields,
 * so two instances with the same id and host name match in hash-based collections.
 */
package app.db.entity;

import kotlin.jvm.internal.Intrinsics;

public final class AdBlockerHost {
    public final long id;
    public final String hostName;

    public AdBlockerHost(long id, String hostName) {
        // A null host name is rejected here with a thrown exception, which lets hashCode call
        // hostName.hashCode() without a null check; for example, id 1 and host "a" hash to 1*31 +
        // 97 = 128.
        Intrinsics.checkNotNullParameter(hostName, "hostName");
        this.id = id;
        this.hostName = hostName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdBlockerHost)) {
            return false;
        }
        AdBlockerHost adBlockerHost = (AdBlockerHost) obj;
        return this.id == adBlockerHost.id && Intrinsics.areEqual(this.hostName, adBlockerHost.hostName);
    }

    @Override
    public final int hashCode() {
        return (Long.hashCode(this.id) * 31) + this.hostName.hashCode();
    }

    @Override
    public final String toString() {
        return "DbAdBlockerHost(id=" + this.id + ", hostName=" + this.hostName + ')';
    }
}
