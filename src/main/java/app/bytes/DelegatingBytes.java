package app.bytes;

import data.Bytes;

public final class DelegatingBytes implements Bytes {
    public byte[] bytes = null;

    public Bytes delegate = null;

    /**
     * initializes the instance with a delegate
     * @param delegate A not-null Bytes
     * @param bytes A not-null array of bytes to be copied.
     */
    public DelegatingBytes(final Bytes delegate, final byte[] bytes) {
        super();

        // Only the byte array is copied; the delegate is kept as the same reference, so changes
        // made through it stay visible here.
        byte[] copied = new byte[bytes.length];

        System.arraycopy(bytes, 0, copied, 0, copied.length);

        this.bytes = copied;
        this.delegate = delegate;
    }
}
