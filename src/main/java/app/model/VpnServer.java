/*
 * Describes one server by id, flag, name and openvpn string. The object is immutable once built,
 * with value equality over all four fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class VpnServer {
    public final int serverId;
    public final String flag;
    public final String name;
    public final String openvpn;

    /**
     * A null in any of the three strings makes the constructor throw before anything is assigned.
     * serverId may be any int, including negatives.
     */
    public VpnServer(int serverId, String flag, String name, String openvpn) {
        Intrinsics.checkNotNullParameter(flag, "flag");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(openvpn, "openvpn");
        this.serverId = serverId;
        this.flag = flag;
        this.name = name;
        this.openvpn = openvpn;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof VpnServer)) {
                return false;
            }
            VpnServer vpnServer = (VpnServer) other;
            if (this.serverId != vpnServer.serverId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.flag, vpnServer.flag)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, vpnServer.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.openvpn, vpnServer.openvpn)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Same polynomial fold as equals' field order: each step adds the next field's hash and
        // multiplies by 31, wrapping on overflow.
        int result = Integer.hashCode(this.serverId) * 31;
        result = (this.flag.hashCode() + result) * 31;
        result = (this.name.hashCode() + result) * 31;
        return this.openvpn.hashCode() + result;
    }

    /**
     * Only the name is returned. Two servers with the same name therefore print identically even
     * when equals tells them apart by id, flag or openvpn.
     */
    public String toString() {
        return this.name;
    }
}
