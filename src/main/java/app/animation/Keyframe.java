/*
 * Holds one animation segment: a start and end value, the frames it spans within a Composition,
 * and either one shared interpolator or separate x and y ones. getStartProgress and getEndProgress
 * turn those frames into fractions of the composition's frame range. Each caches its result in
 * startProgress or endProgress, with Float.MIN_VALUE meaning not yet computed. A keyframe with no
 * composition, as built by the single-value constructor, always reports progress from 0 to 1.
 * isStatic tells callers whether any interpolator was supplied at all.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

import app.composition.Composition;

@SuppressWarnings({"NullableProblems", "CanBeFinal", "WeakerAccess", "unused"})
public class Keyframe<T>
{
  @Nullable
  public final Composition             composition;
  @Nullable
  public final T                       startValue;
  @Nullable
  public T                             endValue;
  @Nullable
  public final Interpolator            interpolator;
  @Nullable
  public final Interpolator            xInterpolator;
  @Nullable
  public final                         Interpolator yInterpolator;
  public float cachedStartValue = -3.9876458E6F;
  public float cachedEndValue = -3.9876458E6F;
  public int                  cachedStartIndex   = 784923401;
  public int                  cachedEndIndex     = 784923401;
  public final float startFrame;
  public float startProgress = Float.MIN_VALUE;
  public float endProgress   = Float.MIN_VALUE;
  @Nullable
  public Float endFrame;
  public PointF startPoint   = null;
  public PointF endPoint = null;

  // True only when none of the three interpolators is set, as with the single-value constructor.
  public final boolean isStatic()
  {
    return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
  }

  public final float getEndProgress()
  {
    if (this.composition == null)
    {
      return 1.0F;
    }
    // Computed once, so a later change to the mutable endFrame does not change the returned value.
    if (this.endProgress == Float.MIN_VALUE)
    {
      // A null end frame, as the x/y interpolator constructor leaves it, means the segment runs to
      // the end of the composition, 1.0.
      if (this.endFrame == null)
      {
        this.endProgress = 1.0F;
      }
      else
      {
        // Example: composition frames 0 to 100 with startFrame 25 and endFrame 75 give 0.25 + 50 /
        // 100 = 0.75.
        float startProgress = this.getStartProgress();
        float frameRatio = (this.endFrame - this.startFrame) / (this.composition.endFrame - this.composition.startFrame);
        this.endProgress = startProgress + frameRatio;
      }
    }
    return this.endProgress;
  }

  public final float getStartProgress()
  {
    if (this.composition == null)
    {
      return 0.0F;
    }
    if (this.startProgress == Float.MIN_VALUE)
    {
      // Example: composition frames 10 to 110 and startFrame 35 give (35 - 10) / 100 = 0.25.
      this.startProgress = (this.startFrame - this.composition.startFrame) / (this.composition.endFrame - this.composition.startFrame);
    }
    return this.startProgress;
  }

  @Override
  public final String toString()
  {
    // Leaves out the composition and the x and y interpolators.
    return new StringBuilder("Keyframe{startValue=").append(this.startValue).append(", endValue=").append(this.endValue).append(", startFrame=").append(this.startFrame)
        .append(", endFrame=").append(this.endFrame).append(", interpolator=").append(this.interpolator).append('}').toString();
  }

  // Makes a fixed keyframe that holds one value for the whole timeline, with no composition and no
  // interpolators.
  public Keyframe(T value)
  {
    this.composition = null;
    this.startValue = value;
    this.endValue = value;
    this.interpolator = null;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  public Keyframe(Composition composition, @Nullable T startValue, @Nullable T endValue, @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame)
  {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  // Takes untyped values and casts them to T unchecked, so a value of the wrong type only fails
  // where it is read as T; endFrame starts null.
  @SuppressWarnings("unchecked")
  public Keyframe(Composition composition, Object startValue, Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame)
  {
    this.composition = composition;
    this.startValue = (T) startValue;
    this.endValue = (T) endValue;
    this.interpolator = null;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = null;
  }

  // Sets every field directly, which allows a shared interpolator and per-axis interpolators at
  // the same time.
  public Keyframe(Composition composition, T startValue, T endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame)
  {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }
}
