// Stand-in for SVGAPlayer's SVGAVideoEntity: a parsed animation; this stand-in parses none, so it holds nothing.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    public void clear() {
    }
}
