package x9;

import java.util.List;

import app.model.BarrageEntity;

/**
 * What the live wallpaper shows, saved as JSON: type 0 or 3 scrolls the danmu lines, 1 loops the
 * video at videoPath, 2 shows the camera.
 */
public class WallpaperConfig {
    /**
     * Only type 1 reads videoPath; the danmu fields serve types 0 and 3.
     */
    public int type;
    public String videoPath;
    /** The danmu lines, one row each. */
    public List<String> danmuContent;
    /** Colours, text size and speed of the danmu (its content is not read). */
    public BarrageEntity danmuOption;
}
