/*
 * Builds and caches the outline of one animated shape for drawing. The constructor registers the
 * shape-path animation with the layer and listens to it. setContents then sorts the earlier
 * sibling contents: type-1 trim paths go into the TrimPathGroup and get this object as a listener,
 * and ShapeModifier contents become the animation's modifier list. A change from any of these
 * sources reaches onValueChanged, which clears pathValid and asks the drawable to redraw, so the
 * next getPath rebuilds the path from the animation's current value and then applies the trims.
 */
package app.drawing;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.animation.KeyframeAnimation;
import app.animation.ShapeAnimation;
import app.layer.Layer;
import app.model.ShapeModel;
import app.render.AnimatedDrawable;
import app.trim.TrimPathGroup;

public final class PathContent implements PathProvider, KeyframeAnimation.Listener {
    public final TrimPathGroup pathMerger;
    public final ShapeAnimation shapePathAnimation;
    public final AnimatedDrawable drawable;
    public final boolean hidden;
    public final Path path = new Path();
    /**
     * True while path matches the current animation state; onValueChanged clears it and a finished
     * rebuild in getPath sets it again.
     */
    public boolean pathValid;

    public PathContent(final AnimatedDrawable drawable, final Layer layer, final ShapeModel shapeModel) {
        this.pathMerger = new TrimPathGroup(2);
        this.hidden = Objects.requireNonNull(shapeModel).hidden;
        this.drawable = drawable;
        this.shapePathAnimation = shapeModel.shapePath.createShapeAnimation();
        layer.addAnimation(this.shapePathAnimation);
        this.shapePathAnimation.addUpdateListener(this);
    }

    @Override
    public final void setContents(final List<Content> contentsBefore, final List<Content> contentsAfter) {
        // Stays null when no modifier is found, so the animation receives null rather than an
        // empty list.
        List<ShapeModifier> modifiers = null;
        // Only earlier siblings are scanned; contentsAfter takes no part.
        for (int i = 0; i < contentsBefore.size(); ++i) {
            final Content content = contentsBefore.get(i);

            if (content instanceof TrimPathContent) {
                final TrimPathContent trimPathContent = (TrimPathContent)content;

                // trim paths of type 1 are merged into this path and notify it on change
                if (trimPathContent.type == 1) {
                    this.pathMerger.addTrimPath(trimPathContent);
                    trimPathContent.addListener(this);
                    continue;
                }
            }
            // A type-1 trim has already continued past this point; trims of other types are
            // handled here like any other content.
            if (content instanceof ShapeModifier) {
                if (modifiers == null) {
                    modifiers = new ArrayList<>();
                }
                modifiers.add((ShapeModifier)content);
            }
        }
        // Assigns the list outright, so whatever the animation held before is replaced by this
        // call's result.
        this.shapePathAnimation.modifiers = modifiers;
    }

    @Override
    public final void onValueChanged() {
        this.pathValid = false;
        // The path is not rebuilt here; the rebuild waits until getPath is next called.
        this.drawable.invalidateSelf();
    }

    @Override
    public final Path getPath() {
        if (this.pathValid) {
            return this.path;
        }
        // Reset comes before every branch, so a hidden shape or a missing value yields an empty
        // path, not the previous one.
        this.path.reset();
        if (this.hidden) {
            // A hidden shape caches the empty path as valid and never reads the animation.
            this.pathValid = true;
            return this.path;
        }
        final Path path = (Path)this.shapePathAnimation.getValue();
        // A null value returns the empty path but leaves pathValid false, so the next call tries
        // again.
        if (path == null) {
            return this.path;
        }
        // Copies the animation's path into the cached one, and even-odd fill makes regions covered
        // an even number of times by sub-paths draw as holes.
        this.path.set(path);
        this.path.setFillType(Path.FillType.EVEN_ODD);
        // Trims run last and on the copy, after the fill type is set.
        this.pathMerger.apply(this.path);
        this.pathValid = true;
        return this.path;
    }
}
