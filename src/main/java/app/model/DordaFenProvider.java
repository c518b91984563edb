package app.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * extensions is kept as the given reference, so its contents drive equals and hashCode. Changing
 * the list while the provider is in a hash set, or is a map key, makes it unfindable.
 */
public final class DordaFenProvider {
    public final String name;
    public final String url;
    public final String image;
    public final List<String> extensions;

    public DordaFenProvider(final String name, final String url, final String image, final List<String> extensions) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(extensions, "extensions");
        this.name = name;
        this.url = url;
        this.image = image;
        this.extensions = extensions;
    }

    /**
     * Combines name, url, image and extensions in equals order, with 31 between steps.
     */
    @Override
    public final int hashCode() {
        return this.extensions.hashCode() + f1.o_2.a(this.image, f1.o_2.a(this.url, this.name.hashCode() * 31, 31), 31);
    }

    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DordaFenProvider)) {
            return false;
        }
        DordaFenProvider other = (DordaFenProvider) object;
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, other.image)) {
            return false;
        }
        return Intrinsics.areEqual(this.extensions, other.extensions);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DordaFenProvider(name=");
        builder.append(this.name);
        builder.append(", url=");
        builder.append(this.url);
        builder.append(", image=");
        builder.append(this.image);
        builder.append(", extensions=");
        builder.append(this.extensions);
        builder.append(')');
        return builder.toString();
    }
}
