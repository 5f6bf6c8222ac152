// Stand-in for MMKV: the real one loads a native library that cannot load here; the app only calls initialize.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {

    /** Returns the root folder the stores would live in. */
    public static String initialize(Context context) {
        return new File(context.getFilesDir(), "mmkv").getPath();
    }
}
