/*
 * A zero-argument function that resolves the stored descriptor's members through the outer lazy
 * context each time it runs.
 */
package overrides;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import we.f_2;

import id.q_2;

public final class LazyValueProvider extends Lambda implements Function0 {

    public final InnerScope owner;
    public final f_2 source;
    public LazyValueProvider(f_2 descriptor, InnerScope scope) {
        // An arity of zero matches Function0.
        super(0);
        this.source = descriptor;
        this.owner = scope;
    }

    @Override
    public Object c() {
        LazyContext outer = owner.outerScope.lazyContext;
        return q_2.U0(outer.context.components.memberResolver.resolveMembers(outer.containingDescriptor, source));
    }
}
