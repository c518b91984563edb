/*
 * Describes the target of a long press: an optional title, a url, an integer type and an optional
 * image url, with value equality over all four fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class LongPressTarget {
    public final String title;
    /**
     * Not null-checked, but hashCode calls url.hashCode(), so url must be non-null before the
     * target is hashed.
     */
    public final String url;
    public final int type;
    public final String imageUrl;

    public LongPressTarget(final String title, final String url, final int type, final String imageUrl) {
        this.title = title;
        this.url = url;
        this.type = type;
        this.imageUrl = imageUrl;
    }

    @Override
    public final int hashCode() {
        // Computes ((title * 31 + url) * 31 + type) * 31 + imageUrl, with a null title or imageUrl
        // counted as 0.
        return (this.imageUrl == null ? 0 : this.imageUrl.hashCode()) + (((((this.title == null ? 0 : this.title.hashCode()) * 31)) + this.url.hashCode()) * 31 + this.type) * 31;
    }

    /**
     * A null title or imageUrl equals only another null in the same field.
     */
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LongPressTarget)) {
            return false;
        }
        LongPressTarget other = (LongPressTarget) object;
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        if (this.type != other.type) {
            return false;
        }
        return Intrinsics.areEqual(this.imageUrl, other.imageUrl);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LongPressTarget(title=");
        builder.append(this.title);
        builder.append(", url=");
        builder.append(this.url);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", imageUrl=");
        return builder.append(this.imageUrl).append(')').toString();
    }
}
