// Stand-in for com.jph.takephoto.compress.CompressConfig of the TakePhoto library: its builder takes
// the compression settings and keeps none (the stand-in does not compress).
package com.jph.takephoto.compress;

public class CompressConfig {
    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
