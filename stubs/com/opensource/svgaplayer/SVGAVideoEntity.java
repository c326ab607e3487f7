// Stand-in for SVGAPlayer (com.opensource.svgaplayer), not served here: a decoded animation (only its source is kept).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    public final String source;

    public SVGAVideoEntity(String source) {
        this.source = source;
    }
}
