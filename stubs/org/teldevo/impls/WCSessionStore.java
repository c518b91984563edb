// Stand-in for the WalletConnect v1 client's session store type (org.teldevo, not served on Maven
// Central): what FileWCSessionStore implements and keeps in its file, as plain fields for Moshi.
package org.teldevo.impls;

import java.util.List;

public interface WCSessionStore {

    List<State> list();

    State load(String id);

    void remove(String id);

    void store(String id, State state);

    final class State {
        public final String handshakeTopic;
        public final String bridge;
        public final String key;
        public final List<String> approvedAccounts;
        public final Long chainId;

        public State(String handshakeTopic, String bridge, String key, List<String> approvedAccounts, Long chainId) {
            this.handshakeTopic = handshakeTopic;
            this.bridge = bridge;
            this.key = key;
            this.approvedAccounts = approvedAccounts;
            this.chainId = chainId;
        }
    }
}
