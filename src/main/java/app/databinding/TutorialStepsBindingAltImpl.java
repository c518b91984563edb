/*
 * Concrete onboarding binding that finds its sixteen views by tag or by id through viewIdMap and
 * passes thirteen of them to TutorialStepsBinding. It binds no data variables, so its flag
 * handling only tracks whether the one-time bind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fennotor.R;
import com.google.android.material.button.MaterialButton;

public final class TutorialStepsBindingAltImpl extends TutorialStepsBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    static {
        // Ids map to slots 1 to 15 of the array of 16 that mapBindings fills; slot 0 is the
        // ConstraintLayout root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.lottieAnimationView, 1);
        viewIdMap.put(R.id.linearLayout2, 2);
        viewIdMap.put(R.id.llStep1Root, 3);
        viewIdMap.put(R.id.tvStep1Title, 4);
        viewIdMap.put(R.id.btnStep1ButtonStart, 5);
        viewIdMap.put(R.id.llStep2Root, 6);
        viewIdMap.put(R.id.tvStep2Title, 7);
        viewIdMap.put(R.id.btnStep2ButtonNext, 8);
        viewIdMap.put(R.id.llStep3Root, 9);
        viewIdMap.put(R.id.ltStep3ClearHistory, 10);
        viewIdMap.put(R.id.llStep4Root, 11);
        viewIdMap.put(R.id.tvStep4Title, 12);
        viewIdMap.put(R.id.btnStep4ButtonSetDefault, 13);
        viewIdMap.put(R.id.btnStep4ButtonLater, 14);
        viewIdMap.put(R.id.ltTutorialFullScreenAnimation, 15);
    }

    public TutorialStepsBindingAltImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 16, null, viewIdMap));
    }

    private TutorialStepsBindingAltImpl(DataBindingComponent component, View root, Object[] viewsWithTag) {
        // Slots 5, 8, 14 and 13 become the start, next, later and set-default buttons; 3, 6, 9 and
        // 11 the step roots; 10 and 15 the clear-history and full-screen animations; and 4, 7 and
        // 12 the step titles.
        super(component, root, (MaterialButton) viewsWithTag[5], (MaterialButton) viewsWithTag[8], (MaterialButton) viewsWithTag[14], (MaterialButton) viewsWithTag[13], (LinearLayout) viewsWithTag[3], (LinearLayout) viewsWithTag[6], (LinearLayout) viewsWithTag[9], (LinearLayout) viewsWithTag[11], (LottieAnimationView) viewsWithTag[10], (LottieAnimationView) viewsWithTag[15], (TextView) viewsWithTag[4], (TextView) viewsWithTag[7], (TextView) viewsWithTag[12]);
        // Views without a field in the base class are still cast.
        LinearLayout linearLayout2 = (LinearLayout) viewsWithTag[2];
        LottieAnimationView lottieAnimationView = (LottieAnimationView) viewsWithTag[1];
        ((ConstraintLayout) viewsWithTag[0]).setTag(null);
        // Stores this binding on root under R.id.dataBinding, so the binding can be found again
        // from its root view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // A dirty value of 1 means the initial bind is owed; requestRebind schedules
            // executeBindings, which clears it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so a pass only resets dirtyFlags; hasPendingBindings then reports
        // false until invalidateAll sets the flag again.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean hasPending = this.dirtyFlags != 0L;
            return hasPending;
        }
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object boundObject, int flag) {
        return false;
    }
}
