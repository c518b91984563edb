/*
 * Stand-in for the support library's ExifInterface (com.android.support:exifinterface, which
 * Picasso reads a file's orientation with and which Maven Central does not serve): hands on to the
 * platform's android.media.ExifInterface, which reads the same tags. Only the members Picasso calls.
 */
package android.support.media;

import java.io.IOException;

public class ExifInterface {
    private final android.media.ExifInterface exif;

    public ExifInterface(String filename) throws IOException {
        exif = new android.media.ExifInterface(filename);
    }

    public int getAttributeInt(String tag, int defaultValue) {
        return exif.getAttributeInt(tag, defaultValue);
    }
}
