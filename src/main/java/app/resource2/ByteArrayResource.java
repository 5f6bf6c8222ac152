/*
 * Wraps a byte array as a ManagedResource whose size is the array length. get returns the stored
 * array itself, so callers share it and can change it, and recycle does nothing.
 */
package app.resource2;

import engine.ManagedResource;

import androidx.annotation.NonNull;

import util.Checks;

public class ByteArrayResource implements ManagedResource<byte[]> {

    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        this.bytes = Checks.checkNotNull(bytes);
    }

    @NonNull
    @Override
    public byte[] get() {
        return bytes;
    }

    @NonNull
    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public int getSize() {
        return bytes.length;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
