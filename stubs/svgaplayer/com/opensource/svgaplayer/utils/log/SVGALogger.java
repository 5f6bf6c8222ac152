// Stand-in for SVGAPlayer's SVGALogger: the stand-ins log nothing, so the switch has nothing to turn on.
package com.opensource.svgaplayer.utils.log;

public class SVGALogger {
    public static final SVGALogger INSTANCE = new SVGALogger();

    public void setLogEnabled(boolean logEnabled) {
    }
}
