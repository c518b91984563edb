/*
 * Draws an animated stroke whose color follows keyframes, with an optional color filter supplied
 * through a callback. The constructor passes cap, join, miter limit, opacity, width and dash
 * settings to BaseStrokeContent, then creates the color animation, listens to it and registers it
 * with the layer. Each draw sets the paint color from the current keyframe and its progress,
 * applies the filter when one exists, and leaves the stroking itself to the base class.
 * addValueCallback lets callers override the color or install, replace or remove the filter
 * animation.
 */
package app.drawing;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import app.animation.CallbackAnimation;
import app.animation.ColorAnimation;
import app.animation.KeyframeAnimation;
import app.callback.ValueCallback;
import app.enums.EnumOrdinals;
import app.layer.Layer;
import app.model.StrokeModel;
import app.render.AnimatedDrawable;
import app.render.PropertyKeys;

public final class StrokeContent extends BaseStrokeContent {
    public final Layer layer;
    public final KeyframeAnimation<Integer, Integer> colorAnimation;
    public final boolean hidden;
    public final String name;
    /**
     * Null until a COLOR_FILTER callback is set; draw applies a filter only while this is
     * non-null.
     */
    public CallbackAnimation colorFilterAnimation;

    public StrokeContent(final AnimatedDrawable drawable, final Layer layer, final StrokeModel stroke) {
        // Cap and join are converted from the model's types before the base class sees them; the
        // other stroke settings pass through unchanged.
        super(drawable, layer, toPaintCap(EnumOrdinals.ordinal(stroke.capType)), androidx.activity.e_2.a(stroke.joinType), stroke.miterLimit, stroke.opacity, stroke.width, stroke.dashPattern, stroke.dashOffset);
        this.layer = layer;
        this.name = stroke.name;
        this.hidden = stroke.hidden;
        (this.colorAnimation = stroke.color.createAnimation()).addUpdateListener(this);
        layer.addAnimation(this.colorAnimation);
    }

    // maps the cap type's ordinal to the paint cap: 0 butt, 1 round, anything else square
    private static Paint.Cap toPaintCap(final int ordinal) {
        return ordinal != 0 ? ordinal != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND : Paint.Cap.BUTT;
    }

    @Override
    public final void draw(final Canvas canvas, final Matrix matrix, final int alpha) {
        // A hidden stroke draws nothing, not even through the base class.
        if (this.hidden) {
            return;
        }
        // The color is read straight from the current keyframe at the current progress.
        this.paint.setColor(((ColorAnimation)this.colorAnimation).getColor(((ColorAnimation)this.colorAnimation).getCurrentKeyframe(), ((ColorAnimation)this.colorAnimation).getProgress()));
        if (this.colorFilterAnimation != null) {
            this.paint.setColorFilter((ColorFilter)this.colorFilterAnimation.getValue());
        }
        super.draw(canvas, matrix, alpha);
    }

    @Override
    public final <T> void addValueCallback(final T property, final ValueCallback callback) {
        // The base class sees every property first; only COLOR and COLOR_FILTER get extra handling
        // here.
        super.addValueCallback(property, callback);
        if (property == PropertyKeys.COLOR) {
            this.colorAnimation.setValueCallback(callback);
        }
        else if (property == PropertyKeys.COLOR_FILTER) {
            // The old filter animation is taken off the layer before it is replaced or cleared, so
            // at most one stays registered.
            if (this.colorFilterAnimation != null) {
                this.layer.removeAnimation(this.colorFilterAnimation);
            }
            // A null callback removes the filter animation, and draw then stops setting a filter
            // on the paint.
            if (callback == null) {
                this.colorFilterAnimation = null;
            }
            else {
                (this.colorFilterAnimation = new CallbackAnimation<>(callback, null)).addUpdateListener(this);
                this.layer.addAnimation(this.colorFilterAnimation);
            }
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
