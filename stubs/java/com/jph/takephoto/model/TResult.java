// Stand-in for com.jph.takephoto.model.TResult of the TakePhoto library: the picked image.
package com.jph.takephoto.model;

public class TResult {
    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }
}
