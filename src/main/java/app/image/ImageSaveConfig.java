/*
 * Holds the settings for saving a bitmap: output width and height, compression format and quality,
 * a target directory and file name, and a SaveCallback to notify. Every value is set once in the
 * constructor and is only read back through getters, because the class has no setters.
 */
package app.image;

import android.graphics.Bitmap;

public class ImageSaveConfig {
    private Bitmap.CompressFormat format;
    private int quality;
    private SaveCallback callback;
    private String directory;
    private String fileName;
    private int width;
    private int height;

    /**
     * Stores each argument as given, with no checks, so an out-of-range quality or a null format,
     * directory or callback is kept as passed.
     */
    public ImageSaveConfig(int width, int height, Bitmap.CompressFormat format, int quality, String directory, String fileName, SaveCallback callback) {
        super();
        this.width = width;
        this.height = height;
        this.format = format;
        this.quality = quality;
        this.directory = directory;
        this.fileName = fileName;
        this.callback = callback;
    }


    public Bitmap.CompressFormat getFormat() {
        return format;
    }

    public int getQuality() {
        return quality;
    }

    public SaveCallback getCallback() {
        return callback;
    }


    public String getDirectory() {
        return directory;
    }

    public String getFileName() {
        return fileName;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
