/*
 * Holds the animated start, end and offset of one trim and relays their changes. The constructor
 * creates the three float animations, registers them with the layer and listens to each. Any
 * change is passed on by onValueChanged to every listener added through addListener, in the order
 * they were added; PathContent registers itself this way for type-1 trims.
 */
package app.drawing;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.animation.FloatAnimation;
import app.animation.KeyframeAnimation;
import app.layer.Layer;
import app.model.TrimPathModel;

public final class TrimPathContent implements Content, KeyframeAnimation.Listener {
    public final int type;
    public final boolean hidden;
    public final FloatAnimation start;
    public final FloatAnimation end;
    public final FloatAnimation offset;
    /**
     * An untyped list of KeyframeAnimation.Listener objects; duplicates are kept, so a listener
     * added twice is notified twice.
     */
    public final ArrayList listeners;

    public TrimPathContent(final Layer layer, final TrimPathModel trimPath) {
        this.listeners = new ArrayList();
        this.hidden = Objects.requireNonNull(trimPath).hidden;
        this.type = trimPath.type;
        this.start = (FloatAnimation)trimPath.start.createAnimation();
        this.end = (FloatAnimation)trimPath.end.createAnimation();
        this.offset = (FloatAnimation)trimPath.offset.createAnimation();
        layer.addAnimation(this.start);
        layer.addAnimation(this.end);
        layer.addAnimation(this.offset);
        this.start.addUpdateListener(this);
        this.end.addUpdateListener(this);
        this.offset.addUpdateListener(this);
    }

    /**
     * Takes nothing from sibling contents; the trim values come only from its own animations.
     */
    @Override
    public final void setContents(final List<Content> contentsBefore, final List<Content> contentsAfter) {
    }

    public final void addListener(final KeyframeAnimation.Listener listener) {
        this.listeners.add(listener);
    }

    @Override
    public final void onValueChanged() {
        // Runs once for each change of any of the three animations.
        for (int i = 0; i < this.listeners.size(); ++i) {
            ((KeyframeAnimation.Listener)this.listeners.get(i)).onValueChanged();
        }
    }
}
