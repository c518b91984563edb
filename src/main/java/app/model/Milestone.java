/*
 * Pairs a user count with a USD reward and compares and hashes by both numbers.
 */
package app.model;

public final class Milestone {
    public final int numberOfUsers;

    /** Reward amount in USD. */
    public final int rewardUsd;

    /**
     * The usd argument becomes rewardUsd.
     */
    public Milestone(final int numberOfUsers, final int usd) {
        this.numberOfUsers = numberOfUsers;
        this.rewardUsd = usd;
    }

    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Milestone)) {
            return false;
        }
        Milestone other = (Milestone) object;
        if (this.numberOfUsers != other.numberOfUsers) {
            return false;
        }
        return this.rewardUsd == other.rewardUsd;
    }

    @Override
    public final int hashCode() {
        // Computes numberOfUsers * 31 + rewardUsd; 100 users with a 5 USD reward hash to 3100 + 5
        // = 3105.
        return Integer.hashCode(this.rewardUsd) + (Integer.hashCode(this.numberOfUsers) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Milestone(numberOfUsers=");
        builder.append(this.numberOfUsers);
        builder.append(", rewardUsd=");
        builder.append(this.rewardUsd);
        builder.append(')');
        return builder.toString();
    }
}
