// Stand-in for com.jph.takephoto.model.TImage of the TakePhoto library: an image file path.
package com.jph.takephoto.model;

public class TImage {
    private final String path;

    public TImage(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
