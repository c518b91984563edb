/*
 * Component that adds itself to its owner's initCount when constructed and keeps a flag that can
 * be set once. initializeIfReady sets it, after notifying the owner, only when canInitialize
 * returns false. forceInitialize always sets it after running the onInitialize hook and notifying
 * the owner. Both methods throw IllegalStateException if the flag is already set, and ensureReady
 * throws until it is set.
 */
package app.measurement;

public abstract class InitializableComponent extends ComponentBase {
    public boolean initialized;

    public abstract boolean canInitialize();

    public final void ensureReady() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public InitializableComponent(ComponentOwner owner) {
        super(owner);
        ComponentOwner o = (ComponentOwner) super.owner;
        o.initCount++;
    }

    public void onInitialize() {}

    public final void initializeIfReady() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!canInitialize()) {
            ComponentOwner o = (ComponentOwner) super.owner;
            o.notifyInitialized();
            initialized = true;
        }
    }

    public final void forceInitialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The subclass hook runs before the owner is notified, so its setup is finished by the
        // time the owner counts this component as initialized.
        onInitialize();
        ComponentOwner o = (ComponentOwner) super.owner;
        o.notifyInitialized();
        initialized = true;
    }

    public final boolean isInitialized() {
        if (initialized) {
            return true;
        }
        return false;
    }
}
