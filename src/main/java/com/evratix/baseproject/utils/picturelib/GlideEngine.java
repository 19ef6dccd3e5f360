package com.evratix.baseproject.utils.picturelib;

/** The image engine handed to the picture picker (PictureSelector.loadImageEngine): pictures are loaded with Glide. */
public class GlideEngine {
    private static final GlideEngine instance = new GlideEngine();

    public static GlideEngine createGlideEngine() {
        return instance;
    }
}
