package com.tools.box.wall.service;

import wallpaper.LiveWallpaperService;

/**
 * The first of the two live-wallpaper components; setLiveWallpaper hands the system whichever one
 * is not running, so that it binds the new config. This one shows the config saved as "config1".
 */
public class Wallpaper1 extends LiveWallpaperService {
}
