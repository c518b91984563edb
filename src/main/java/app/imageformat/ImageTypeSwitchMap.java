/*
 * Holds a lookup table from Glide image-type ordinals to case numbers, with 1 to 3 for the three
 * WebP variants and 0 for every other type, so that switch statements can branch on the numbers.
 */
package app.imageformat;

import com.bumptech.glide.load.ImageHeaderParser;

// Switch case indices for Glide's WebP image types.
public final class ImageTypeSwitchMap {

    /**
     * Sized from values() so every ordinal has a slot. Types that are not assigned below stay 0.
     */
    public static final int[] $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType = new int[ImageHeaderParser.ImageType.values().length];

    static {
        // Each entry has its own try. If a constant is absent at runtime, NoSuchFieldError leaves
        // only that slot at 0 and the remaining entries are still filled.
        try {
            $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.WEBP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.WEBP_A.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.ANIMATED_WEBP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
