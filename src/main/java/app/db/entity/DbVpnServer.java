/*
 * Holds one VPN server entry as immutable fields and compares, hashes and prints it by value; the
 * constructor rejects null for flag, name and openvpn, so none of the methods need null guards.
 */
package app.db.entity;

import kotlin.jvm.internal.Intrinsics;

public final class DbVpnServer {

    public final int serverId;

    public final String flag;

    public final String name;

    public final String openvpn;

    public DbVpnServer(int serverId, String flag, String name, String openvpn) {
        Intrinsics.checkNotNullParameter(flag, "flag");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(openvpn, "openvpn");
        this.serverId = serverId;
        this.flag = flag;
        this.name = name;
        this.openvpn = openvpn;
    }

    @Override
    public int hashCode() {
        // Example: serverId 1, flag "a", name "b", openvpn "c" gives 1*31+97=128, then
        // 128*31+98=4066, then 4066*31+99=126145.
        int dirtyHash = Integer.hashCode(serverId);
        dirtyHash = dirtyHash * 31 + flag.hashCode();
        dirtyHash = dirtyHash * 31 + name.hashCode();
        dirtyHash = dirtyHash * 31 + openvpn.hashCode();
        return dirtyHash;
    }

    @Override
    public String toString() {
        // serverId is printed under the label id, so the log text does not match the field name.
        StringBuilder builder = new StringBuilder("DbVpnServer(id=");
        builder.append(serverId);
        builder.append(", flag=");
        builder.append(flag);
        builder.append(", name=");
        builder.append(name);
        builder.append(", openvpn=");
        builder.append(openvpn);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DbVpnServer)) return false;

        DbVpnServer that = (DbVpnServer) other;

        // The cheap int comparison runs first, so mismatched servers are rejected before any
        // string is compared.
        if (serverId != that.serverId) return false;
        if (!Intrinsics.areEqual(flag, that.flag)) return false;
        if (!Intrinsics.areEqual(name, that.name)) return false;
        if (!Intrinsics.areEqual(openvpn, that.openvpn)) return false;

        return true;
    }

}
