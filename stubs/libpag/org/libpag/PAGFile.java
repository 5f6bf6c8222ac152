// Stand-in for libpag's PAGFile (the real one is decoded by native code): a file that is found but not decoded.
package org.libpag;

import android.content.res.AssetManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class PAGFile {

    /** Null when the asset cannot be opened, like a file that cannot be loaded. */
    public static PAGFile Load(AssetManager manager, String path) {
        try (InputStream ignored = manager.open(path)) {
            return new PAGFile();
        } catch (IOException e) {
            return null;
        }
    }

    /** Null when the file cannot be read. */
    public static PAGFile Load(String path) {
        return path != null && new File(path).canRead() ? new PAGFile() : null;
    }

    public int width() {
        return 0;
    }

    public int height() {
        return 0;
    }

    public int numImages() {
        return 0;
    }

    public void replaceImage(int index, PAGImage image) {
    }

    /** No audio track is decoded. */
    public byte[] audioBytes() {
        return null;
    }
}
