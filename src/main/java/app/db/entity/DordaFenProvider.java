/*
 * Record for a named entry with a nullable id, a url, an image and a list of extension strings;
 * equals and hashCode cover all five fields.
 */
package app.db.entity;

import kotlin.jvm.internal.Intrinsics;


import java.util.List;

public final class DordaFenProvider {
    /**
     * Holds the caller's list object, since the constructor makes no copy. Because equals and
     * hashCode read its contents, later changes to that list change this record's equality and
     * hash.
     */
    public final List<String> extensions;
    public final Long id;
    public final String image;
    public final String name;
    public final String url;

    /**
     * name, url, image and extensions must be non-null or the constructor throws; only id may be
     * null.
     */
    public DordaFenProvider(Long id, String name, String url, String image, List<String> extensions) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(extensions, "extensions");
        this.id = id;
        this.name = name;
        this.url = url;
        this.image = image;
        this.extensions = extensions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DordaFenProvider)) {
            return false;
        }
        DordaFenProvider dordaFenProvider = (DordaFenProvider) obj;
        return Intrinsics.areEqual(this.id, dordaFenProvider.id) && Intrinsics.areEqual(this.name, dordaFenProvider.name) && Intrinsics.areEqual(this.url, dordaFenProvider.url) && Intrinsics.areEqual(this.image, dordaFenProvider.image) && Intrinsics.areEqual(this.extensions, dordaFenProvider.extensions);
    }

    @Override
    public final int hashCode() {
        Long id = this.id;
        // With a null id the hash starts from 0*31 + name.hashCode(). Under the List contract, the
        // list's hashCode depends on its elements and their order.
        return ((((id == null ? 0 : id.hashCode()) * 31 + this.name.hashCode()) * 31 + this.url.hashCode()) * 31 + this.image.hashCode()) * 31 + this.extensions.hashCode();
    }

    @Override
    public final String toString() {
        return "DbDordaFenProvider(id=" + this.id + ", name=" + this.name + ", url=" + this.url + ", image=" + this.image + ", extensions=" + this.extensions + ')';
    }
}
