/*
 * Describes a downloaded item by a nullable id, a source url, a stored uri, an optional icon
 * bitmap, a title and a timestamp. url, uri and title are required at construction, and equals and
 * hashCode both walk all six fields in the same order, so equal downloads hash alike.
 */
package app.model;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class Download {
    /**
     * Null when the download has no id; hashCode then counts the id as 0.
     */
    public final Long downloadId;

    public final String url;

    public final String uri;

    /**
     * May be null; hashCode then counts it as 0, and equals matches it only against another null
     * icon.
     */
    public final Bitmap icon;

    public final String title;

    public final long timestamp;

    public Download(final Long downloadId, final String url,
                    final String uri, final Bitmap icon,
                    final String title, final long timestamp) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(title, "title");
        this.downloadId = downloadId;
        this.url = url;
        this.uri = uri;
        this.icon = icon;
        this.title = title;
        this.timestamp = timestamp;
    }

    @Override
    public final int hashCode() {
        // Folds in the order id, url, uri, icon, title, timestamp, multiplying the running value
        // by 31 before each next field is added; the timestamp is added last without a further
        // multiply.
        return Long.hashCode(this.timestamp) + ((((this.icon == null ? 0 : this.icon.hashCode()) + ((((((this.downloadId == null ? 0 : this.downloadId.hashCode()) * 31)) + this.url.hashCode()) * 31) + this.uri.hashCode()) * 31) * 31) + this.title.hashCode()) * 31;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("Download(id=");
        builder.append(this.downloadId);
        builder.append(", url=");
        builder.append(this.url);
        builder.append(", uri=");
        builder.append(this.uri);
        builder.append(", icon=");
        builder.append(this.icon);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", timestamp=");
        builder.append(this.timestamp);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Download)) {
            return false;
        }
        Download other = (Download) object;
        if (!Intrinsics.areEqual(this.downloadId, other.downloadId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uri, other.uri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, other.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        return this.timestamp == other.timestamp;
    }
}
