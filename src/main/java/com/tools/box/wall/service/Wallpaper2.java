package com.tools.box.wall.service;

import wallpaper.LiveWallpaperService;
import x9.SpManager;
import x9.WallpaperConfig;

/**
 * The second live-wallpaper component: it shows the config that setLiveWallpaper saves as
 * "config2" while Wallpaper1 is running.
 */
public class Wallpaper2 extends LiveWallpaperService {

    @Override
    protected WallpaperConfig getConfig() {
        // The store and key must match what setLiveWallpaper writes. With nothing saved, parse
        // gets the empty default.
        return parse(SpManager.getInstance(getApplicationContext()).getStore("wall_page_config").get("config2", ""));
    }
}
