/*
 * Builds and maintains the drawables behind a MaterialCardView: a shape drawable for the
 * background, and a fill, a ripple and a checked icon stacked in a LayerDrawable. It also computes
 * the insets and content padding that keep those drawables clear of shadows and corners. The shape
 * appearance model is the shared state: setShapeAppearanceModel pushes it into every existing
 * shape drawable, and the padding helpers derive corner sizes from it. Until getCheckedLayer has
 * run, updateLayerInset and updateRippleColor change nothing, and setCheckedIcon only stores the
 * icon.
 */
package materialcard;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.R;
import com.google.android.material.card.MaterialCardView;

import f1.c0_2;

import java.util.Objects;
import java.util.WeakHashMap;

import k0.b0_2;
import k0.h0_2;

import o8.CutCornerTreatment;
import o8.MaterialShapeDrawable;
import o8.RoundedCornerTreatment;
import o8.ShapeAppearanceModel;

public final class MaterialCardViewHelper {
    /**
     * A plain ColorDrawable on API 28 and below and null above it; setCheckedIcon falls back to it
     * when given a null icon.
     */
    public static final ColorDrawable compatBackground;
    /**
     * cos45 is about 0.7071, so 1 - cos45, about 0.2929, is the share of a rounded corner's size
     * that the padding code adds or removes.
     */
    public static final double cos45;
    public Drawable foreground;
    public LayerDrawable layerDrawable;
    public int margin;
    public MaterialShapeDrawable rippleShapeDrawable;
    public ShapeAppearanceModel shapeAppearance;
    public ColorStateList strokeColor;
    public Drawable checkedIcon;
    public int contentPadding;
    public ColorStateList checkedIconTint;
    public int gravity;
    public RippleDrawable rippleDrawable;
    public int innerMargin;
    public ColorStateList rippleColor;
    public final MaterialShapeDrawable cardBackground;
    public final MaterialShapeDrawable cardFill;
    public final MaterialCardView card;
    public final Rect contentBounds;
    public boolean needsRedraw;
    /**
     * When true, updateBackground leaves the card's background alone and replaces only its
     * foreground.
     */
    public boolean backgroundSet;
    static {
        cos45 = Math.cos(Math.toRadians(45.0D));
        if (Build.VERSION.SDK_INT <= 28) {
            compatBackground = new ColorDrawable();
        } else {
            compatBackground = null;
        }
    }

    /**
     * The background drawable is styled from the same attrs and default style as the card. A
     * builder copied from its shape model then receives the dimension at styled-attribute index 3,
     * if one is set, and the rebuilt model is applied through setShapeAppearanceModel.
     */
    public MaterialCardViewHelper(MaterialCardView card, AttributeSet attrs) {
        this.contentBounds = new Rect();
        this.backgroundSet = false;
        this.card = card;
        final MaterialShapeDrawable cardBackground = new MaterialShapeDrawable(card.getContext(), attrs, R.attr.materialCardViewStyle, R.style.Widget_MaterialComponents_CardView);
        this.cardBackground = cardBackground;
        cardBackground.m(card.getContext());
        cardBackground.r();
        final ShapeAppearanceModel shapeAppearanceModel = cardBackground.u.a;
        Objects.requireNonNull(shapeAppearanceModel);
        final ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(shapeAppearanceModel);
        final TypedArray obtainStyledAttributes = card.getContext().obtainStyledAttributes(attrs, c0_2.y, R.attr.materialCardViewStyle, R.style.CardView);
        if (obtainStyledAttributes.hasValue(3)) {
            builder.c(obtainStyledAttributes.getDimension(3, 0.0f));
        }
        // cardFill is created before setShapeAppearanceModel so that it receives the same model.
        // rippleShapeDrawable is still null at this point and gets the model later, when
        // getCheckedLayer creates it.
        this.cardFill = new MaterialShapeDrawable();
        this.setShapeAppearanceModel(new ShapeAppearanceModel(builder));
        obtainStyledAttributes.recycle();
    }

    /**
     * Takes the largest getCornerPadding over four pairs, each a shapeAppearance field with a size
     * taken from cardBackground. For example, rounded sizes 8, 16, 16 and 8 give (1 - cos45) * 16,
     * about 4.69.
     */
    public final float getMaxShadowPadding() {
        return Math.max(Math.max(this.getCornerPadding(this.shapeAppearance.a, this.cardBackground.k()), this.getCornerPadding(this.shapeAppearance.b, this.cardBackground.u.a.f.a(this.cardBackground.h()))), Math.max(this.getCornerPadding(this.shapeAppearance.c, this.cardBackground.u.a.g.a(this.cardBackground.h())), this.getCornerPadding(this.shapeAppearance.d, this.cardBackground.u.a.h.a(this.cardBackground.h()))));
    }

    /**
     * Built lazily and cached. The ripple uses rippleColor, with a shape drawable of the current
     * model as its mask. The layers stack ripple, fill and checked icon in that order, and the
     * icon at index 2 is tagged by id so setCheckedIcon can replace it later.
     */
    public final Drawable getCheckedLayer() {
        if (this.rippleDrawable == null) {
            int[] stateSet = m8.a_2.a;
            this.rippleShapeDrawable = new MaterialShapeDrawable(this.shapeAppearance);
            this.rippleDrawable = new RippleDrawable(this.rippleColor, (Drawable) null, this.rippleShapeDrawable);
        }
        if (this.layerDrawable == null) {
            this.layerDrawable = new LayerDrawable(new Drawable[]{(Drawable) this.rippleDrawable, (Drawable) this.cardFill, (Drawable) this.checkedIcon});
            this.layerDrawable.setId(2, R.id.mtrl_card_checked_layer_id);
        }
        return (Drawable) this.layerDrawable;
    }

    /**
     * With compat padding, n2 is ceil(getShadowInset()) and n is ceil of the max elevation plus
     * any corner padding, passed as n, n2, n, n2. For example, max elevation 4 with no corner
     * padding gives 4, 6, 4, 6. Without compat padding, the drawable is wrapped with zero insets.
     */
    public final Drawable insetDrawable(final Drawable drawable) {
        int n;
        int n2;
        if (this.card.getUseCompatPadding()) {
            n2 = (int) Math.ceil(this.getShadowInset());
            n = (int) Math.ceil(this.card.getMaxCardElevation() + (this.shouldAddCornerPadding() ? this.getMaxShadowPadding() : 0.0f));
        }
        else {
            n = 0;
            n2 = 0;
        }
        return new InsetDrawable2(drawable, n, n2, n, n2);
    }

    /**
     * Positions the checked icon, layer 2, within an area n wide and n2 high, and returns at once
     * until getCheckedLayer has built the layer drawable. With compat padding, the reserved inset
     * is twice the per-side amount that insetDrawable uses.
     */
    public final void updateLayerInset(final int n, final int n2) {
        if (this.layerDrawable == null) {
            return;
        }
        int n3;
        int n4;
        if (this.card.getUseCompatPadding()) {
            n4 = (int)Math.ceil(this.getShadowInset() * 2.0f);
            n3 = (int)Math.ceil((this.card.getMaxCardElevation() + (this.shouldAddCornerPadding() ? this.getMaxShadowPadding() : 0.0f)) * 2.0f);
        }
        else {
            n3 = 0;
            n4 = 0;
        }
        // 0x800005 is Gravity.END and 0x50 is Gravity.BOTTOM. Each pair of flags is computed with
        // the same test, so both members of a pair always agree.
        final int n8 = this.gravity & 0x800005;
        int n9;
        if (n8 == 8388613) {
            n9 = 1;
        }
        else {
            n9 = 0;
        }
        int n10;
        if (n8 == 8388613) {
            n10 = 1;
        }
        else {
            n10 = 0;
        }
        int n11;
        if ((this.gravity & 0x50) == 0x50) {
            n11 = 1;
        }
        else {
            n11 = 0;
        }
        int n12;
        if ((this.gravity & 0x50) == 0x50) {
            n12 = 1;
        }
        else {
            n12 = 0;
        }
        // An end- or bottom-aligned icon sits innerMargin from that edge, and the opposite inset
        // takes the rest. For example, n = 300, innerMargin 16, margin 24, no compat padding and
        // END gravity give an opposite inset of 300 - 16 - 24 = 260.
        int innerMargin;
        if (n9 != 0) {
            innerMargin = n - this.innerMargin - this.margin - n3;
        }
        else {
            innerMargin = this.innerMargin;
        }
        int innerMargin2;
        if (n11 != 0) {
            innerMargin2 = this.innerMargin;
        }
        else {
            innerMargin2 = n2 - this.innerMargin - this.margin - n4;
        }
        int n13;
        if (n10 != 0) {
            n13 = this.innerMargin;
        }
        else {
            n13 = n - this.innerMargin - this.margin - n3;
        }
        int n14;
        if (n12 != 0) {
            n14 = n2 - this.innerMargin - this.margin - n4;
        }
        else {
            n14 = this.innerMargin;
        }
        final MaterialCardView card = this.card;
        final WeakHashMap<View, h0_2> tags = b0_2.a;
        int n15 = innerMargin;
        // Left and right insets trade places unless the layout is right-to-left
        if (b0_2.e_2.d((View)card) != 1) {
            final int n16 = innerMargin;
            n15 = n13;
            n13 = n16;
        }
        // setLayerInset takes left, top, right and bottom. In a left-to-right layout with END
        // gravity, the example above gives left 260 and right 16, which puts the icon at the right
        // edge.
        this.layerDrawable.setLayerInset(2, n13, n14, n15, innerMargin2);
    }

    /**
     * The icon is mutated before tinting so its tint and alpha do not leak into other drawables
     * that share its state. Alpha 255 when checked and 0 otherwise keeps the icon in the layer but
     * hides it on an unchecked card.
     */
    public final void setCheckedIcon(final Drawable checkedIcon) {
        if (checkedIcon != null) {
            this.checkedIcon = (Drawable)checkedIcon.mutate();
            c0.a_2.b_2.h(this.checkedIcon, this.checkedIconTint);
            final boolean checked = this.card.isChecked();
            final Drawable checkedIcon2 = this.checkedIcon;
            int alpha;
            if (checked) {
                alpha = 255;
            }
            else {
                alpha = 0;
            }
            if (checkedIcon2 != null) {
                checkedIcon2.setAlpha(alpha);
            }
        }
        else {
            // A null icon falls back to compatBackground, which is itself null above API 28.
            this.checkedIcon = (Drawable)MaterialCardViewHelper.compatBackground;
        }
        // The icon is swapped into the existing layer by id. If getCheckedLayer has not run yet,
        // the icon is only stored and is used when the layer is built.
        final LayerDrawable layerDrawable = this.layerDrawable;
        if (layerDrawable != null) {
            layerDrawable.setDrawableByLayerId(R.id.mtrl_card_checked_layer_id, this.checkedIcon);
        }
    }

    /**
     * Every existing shape drawable gets the same model. rippleShapeDrawable stays null until
     * getCheckedLayer creates it, hence the null check.
     */
    public final void setShapeAppearanceModel(final ShapeAppearanceModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        this.cardBackground.setShapeAppearanceModel(shapeAppearance);
        this.cardBackground.P = (this.cardBackground.n() ^ true);
        final MaterialShapeDrawable cardFill = this.cardFill;
        if (cardFill != null) {
            cardFill.setShapeAppearanceModel(shapeAppearance);
        }
        final MaterialShapeDrawable rippleShapeDrawable = this.rippleShapeDrawable;
        if (rippleShapeDrawable != null) {
            rippleShapeDrawable.setShapeAppearanceModel(shapeAppearance);
        }
    }

    /**
     * True only when corner overlap is prevented, cardBackground.n() holds and compat padding is
     * on. It gates the extra corner padding in insetDrawable, updateLayerInset and getShadowInset.
     */
    public final boolean shouldAddCornerPadding() {
        return this.card.getPreventCornerOverlap() && this.cardBackground.n() && this.card.getUseCompatPadding();
    }

    /**
     * Content is padded by the maximum corner padding when that is needed, minus the part of a
     * rounded corner that compat padding already covers. For example, a corner padding of 4.69 and
     * a card radius of 16 with both flags on give 4.69 - 0.2929 * 16, about 0, so no extra
     * padding. The int cast truncates toward zero, and the result is added to all four
     * contentBounds values.
     */
    public final void updateContentPadding() {
        float n = 0.0f;
        float n2;
        if ((this.card.getPreventCornerOverlap() && !this.cardBackground.n()) || this.shouldAddCornerPadding()) {
            n2 = this.getMaxShadowPadding();
        }
        else {
            n2 = 0.0f;
        }
        if (this.card.getPreventCornerOverlap() && this.card.getUseCompatPadding()) {
            n = (float)((1.0 - MaterialCardViewHelper.cos45) * this.card.getCardViewRadius());
        }
        final int n3 = (int)(n2 - n);
        final MaterialCardView card = this.card;
        final Rect contentBounds = this.contentBounds;
        card.y.set(contentBounds.left + n3, contentBounds.top + n3, contentBounds.right + n3, contentBounds.bottom + n3);
        MaterialCardView.C.C(card.A);
    }

    public final void updateBackground() {
        if (!this.backgroundSet) {
            this.card.setBackgroundInternal(this.insetDrawable((Drawable)this.cardBackground));
        }
        this.card.setForeground(this.insetDrawable(this.foreground));
    }

    /**
     * Rounded treatments yield (1 - cos45) * size, so 16 gives about 4.69. Cut treatments yield
     * half the size, so 16 gives 8. Any other treatment yields 0.
     */
    public final float getCornerPadding(final d0_2 cornerTreatment, final float n) {
        double v = 0.0;
        if (cornerTreatment instanceof RoundedCornerTreatment) {
            v = ((1.0 - MaterialCardViewHelper.cos45) * n);
        }
        else if (cornerTreatment instanceof CutCornerTreatment) {
            v = n / 2.0f;
        }
        return (float)v;
    }

    /**
     * Equals 1.5 times the max elevation plus any corner padding; for example, max elevation 4
     * with no corner padding gives 6.
     */
    public final float getShadowInset() {
        return 1.5f * this.card.getMaxCardElevation() + (this.shouldAddCornerPadding() ? this.getMaxShadowPadding() : 0.0f);
    }

    public final void setRippleColor(final ColorStateList rippleColor) {
        this.rippleColor = rippleColor;
        this.updateRippleColor();
    }

    /**
     * The new color reaches only a ripple that already exists. If there is none yet,
     * getCheckedLayer reads rippleColor when it creates one.
     */
    public final void updateRippleColor() {
        int[] stateSet = m8.a_2.a;
        final RippleDrawable rippleDrawable = this.rippleDrawable;
        if (rippleDrawable != null) {
            rippleDrawable.setColor(this.rippleColor);
        }
    }

    public final void updateStrokeColor() {
        this.cardFill.t(this.contentPadding, this.strokeColor);
    }
}
