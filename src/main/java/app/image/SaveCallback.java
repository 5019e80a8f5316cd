package app.image;

/**
 * Handed the result of an image save that an ImageSaveConfig describes.
 */
public interface SaveCallback {
}
