// Stand-in for GSYVideoPlayer's GSYVideoType: the render type setting; the stand-in player renders on a texture.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    public static final int TEXTURE = 0;

    public static int getRenderType() {
        return TEXTURE;
    }
}
