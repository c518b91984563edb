/*
 * Base component that adds itself to its owner's initCount when constructed and keeps a one-shot
 * initialized flag. initialize throws on a second call and, only when isReady returns false,
 * notifies the owner and sets the flag; ensureInitialized throws until then.
 */
package app.measurement;

public abstract class InitializableBase extends BaseComponent {
    public boolean initialized;

    public abstract boolean isReady();

    public final void ensureInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public InitializableBase(ComponentOwner owner) {
        super(owner);
        ((ComponentOwner) this.owner).initCount++;
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!isReady()) {
            ((ComponentOwner) owner).notifyInitialized();
            initialized = true;
        }
    }
}
