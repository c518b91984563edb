package app.bytes;

import data.Bytes;

public final class CopiedBytes implements Bytes {
    public byte[] bytes = null;

    /**
     * initializes the instance with a copy of the supplied bytes
     * @param bytes A not-null array of bytes to be copied.
     */
    public CopiedBytes(final byte[] bytes) {
        super();

        // The copy keeps later writes to the caller's array from changing this instance; a null
        // array throws NullPointerException here.
        byte[] copied = new byte[bytes.length];

        System.arraycopy(bytes, 0, copied, 0, copied.length);

        this.bytes = copied;
    }
}
