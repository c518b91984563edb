package app.db.entity;

import app.eventloop.d0_2;

import hashing.StringHashes;

import java.util.List;

public final class DordaFenProvider {
    public final List<String> extensions;
    public final Long id;
    public final String image;
    public final String name;
    public final String url;

    public DordaFenProvider(Long id, String name, String url, String image, List<String> extensions) {
        d0_2.i(name, "name");
        d0_2.i(url, "url");
        d0_2.i(image, "image");
        d0_2.i(extensions, "extensions");
        this.id = id;
        this.name = name;
        this.url = url;
        this.image = image;
        // The list is stored exactly as passed in, so later changes the caller makes to it alter
        // this object's equals and hashCode.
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
        // extensions is compared as a List, so order matters: [".a", ".b"] and [".b", ".a"] are
        // not equal.
        return d0_2.c(this.id, dordaFenProvider.id) && d0_2.c(this.name, dordaFenProvider.name) && d0_2.c(this.url, dordaFenProvider.url) && d0_2.c(this.image, dordaFenProvider.image) && d0_2.c(this.extensions, dordaFenProvider.extensions);
    }

    @Override
    public final int hashCode() {
        Long id = this.id;
        return StringHashes.combine(this.image, StringHashes.combine(this.url, StringHashes.combine(this.name, (id == null ? 0 : id.hashCode()) * 31, 31), 31), 31) + this.extensions.hashCode();
    }

    @Override
    public final String toString() {
        return "DbDordaFenProvider(id=" + this.id + ", name=" + this.name + ", url=" + this.url + ", image=" + this.image + ", extensions=" + this.extensions + ')';
    }
}
