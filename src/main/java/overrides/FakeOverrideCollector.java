/*
 * Each fake override passed to m is added to the caller-supplied collection, so results build up
 * there as they arrive.
 */
package overrides;

import kotlin.jvm.internal.Intrinsics;

import ef.h_2;
import ef.i_2;

import ge.b_2;

import java.util.Collection;

public final class FakeOverrideCollector extends h_2 {
    public final Collection<b_2> members;

    // Conflicts between inherited and declared members are ignored.
    @Override
    public void D0(b_2 fromSuper, b_2 fromCurrent) {
        Intrinsics.checkNotNullParameter(fromSuper, "fromSuper");
        Intrinsics.checkNotNullParameter(fromCurrent, "fromCurrent");
    }

    public FakeOverrideCollector(Collection<b_2> collection) {
        super();
        // The collection is held by reference, so the caller sees every member added through m.
        this.members = collection;
    }

    @Override
    public void m(b_2 callableMemberDescriptor) {
        Intrinsics.checkNotNullParameter(callableMemberDescriptor, "fakeOverride");
        i_2.p(callableMemberDescriptor, null);
        // Whether duplicates are kept depends on the type of the supplied collection.
        this.members.add(callableMemberDescriptor);
    }
}
