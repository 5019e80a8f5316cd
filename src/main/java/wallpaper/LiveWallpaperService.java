/*
 * Runs a live wallpaper whose engine depends on the saved config type: a danmu player, a muted
 * looping video, or a live camera preview. Each engine starts its source when the surface is
 * created, pauses or stops it as visibility changes, and releases it when the surface is
 * destroyed. The config is stored as JSON in the "wall_page_config" store. setLiveWallpaper saves
 * a new config and opens the system chooser for whichever of Wallpaper1 or Wallpaper2 is not
 * currently running, writing to config2 or config1 to match.
 */
package wallpaper;

import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;

import com.google.gson.Gson;
import com.tools.box.wall.service.Wallpaper1;
import com.tools.box.wall.service.Wallpaper2;

import java.io.IOException;
import java.util.List;

import x9.LogUtil;
import x9.SpManager;
import x9.WallpaperConfig;

public class LiveWallpaperService extends WallpaperService {
    /**
     * The camera field is non-null exactly while this engine holds the camera, which makes
     * repeated start and stop calls harmless.
     */
    class CameraEngine extends Engine {
        private Camera camera;

        CameraEngine() {
        }

        public void startPreview() {
            LogUtil.log("VideoEngine#startPreview ");
            // Surface creation and visibility both start the preview: the camera is opened once.
            if (camera != null) {
                return;
            }
            camera = Camera.open();
            // No back camera: nothing to show.
            if (camera == null) {
                return;
            }
            // Rotates the preview 90 degrees clockwise to match a portrait screen.
            camera.setDisplayOrientation(90);
            try {
                // If the surface cannot be attached, the error is only printed; the preview is
                // still started and the camera stays held.
                camera.setPreviewDisplay(getSurfaceHolder());
            } catch (IOException e) {
                e.printStackTrace();
            }
            camera.startPreview();
        }

        public void stopPreview() {
            LogUtil.log("VideoEngine#stopPreview ");
            if (camera != null) {
                try {
                    camera.stopPreview();
                    camera.setPreviewCallback(null);
                    camera.release();
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Cleared even if release threw, so the next startPreview opens the camera again.
                camera = null;
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            LogUtil.log("VideoEngine#onCreate");
        }

        @Override
        public void onDestroy() {
            LogUtil.log("VideoEngine#onDestroy");
            super.onDestroy();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            LogUtil.log("VideoEngine#onSurfaceChanged ");
            super.onSurfaceChanged(surfaceHolder, format, width, height);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
            LogUtil.log("VideoEngine#onSurfaceCreated ");
            super.onSurfaceCreated(surfaceHolder);
            startPreview();
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
            LogUtil.log("VideoEngine#onSurfaceDestroyed ");
            super.onSurfaceDestroyed(surfaceHolder);
            stopPreview();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            LogUtil.log("VideoEngine#onVisibilityChanged visible = " + visible);
            // Hiding the wallpaper releases the camera completely instead of pausing it, and
            // showing it again reopens it.
            if (visible) {
                startPreview();
            } else {
                stopPreview();
            }
        }
    }

    /**
     * danmu is created in onCreate, which comes before any surface callback, so those callbacks
     * can use it without a null check.
     */
    class DanmuEngine extends Engine {
        u9.DanmuPlayer danmu;

        DanmuEngine() {
        }

        /**
         * Requires onCreate to have run, since danmu is not null-checked here.
         */
        public void releasePlayer() {
            danmu.release();
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            LogUtil.log("DanmuEngine#onCreate");
            danmu = new u9.DanmuPlayer();
        }

        @Override
        public void onDestroy() {
            LogUtil.log("DanmuEngine#onDestroy");
            super.onDestroy();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            LogUtil.log("DanmuEngine#onSurfaceChanged ");
            super.onSurfaceChanged(surfaceHolder, format, width, height);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
            LogUtil.log("DanmuEngine#onSurfaceCreated ");
            super.onSurfaceCreated(surfaceHolder);
            danmu.setSurfaceHolder(getSurfaceHolder());
            // The content is handed to the player as a JSON string, while the option object is
            // passed directly.
            danmu.setContent(new Gson().toJson(getConfig().danmuContent));
            danmu.setOption(getConfig().danmuOption);
            danmu.start();
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
            LogUtil.log("DanmuEngine#onSurfaceDestroyed ");
            super.onSurfaceDestroyed(surfaceHolder);
            releasePlayer();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            LogUtil.log("DanmuEngine#onVisibilityChanged visible = " + visible);
            if (visible) {
                danmu.start();
            } else {
                danmu.pause();
            }
        }
    }

    /**
     * The player exists only after a surface was created with a non-empty video path, and it is
     * discarded when that surface is destroyed.
     */
    class VideoEngine extends Engine {

        private MediaPlayer player;

        VideoEngine() {
        }

        private void releasePlayer() {
            if (player != null) {
                player.release();
                player = null;
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
        }

        @Override
        public void onDestroy() {
            LogUtil.log("VideoEngine#onDestroy");
            super.onDestroy();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            LogUtil.log("VideoEngine#onSurfaceChanged ");
            super.onSurfaceChanged(surfaceHolder, format, width, height);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
            LogUtil.log("VideoEngine#onSurfaceCreated ");
            super.onSurfaceCreated(surfaceHolder);
            // An empty or missing path leaves player null, so the visibility handler does nothing.
            String path = getConfig().videoPath;
            Log.d("VideoEngine#onCreate:", String.valueOf(path));
            if (TextUtils.isEmpty(path)) {
                return;
            }

            try {
                // A player left over from an earlier surface is reset to the idle state, which
                // setDataSource needs before it can be called again.
                if (player == null) {
                    player = new MediaPlayer();
                    player.setSurface(surfaceHolder.getSurface());
                } else {
                    player.reset();
                }

                // The calls follow MediaPlayer's required order: set the source, then prepare,
                // then start. prepare blocks until the file is ready, and a volume of 0 on both
                // channels mutes the sound.
                player.setDataSource(path);
                player.setLooping(true);
                player.setVolume(0, 0);
                player.prepare();
                player.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
            LogUtil.log("VideoEngine#onSurfaceDestroyed ");
            super.onSurfaceDestroyed(surfaceHolder);
            releasePlayer();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            LogUtil.log("VideoEngine#onVisibilityChanged visible = " + visible);
            // No player exists when the video path is empty or the surface is gone
            if (player == null) {
                return;
            }
            if (visible) {
                player.start();
            } else {
                player.pause();
            }
        }
    }

    /**
     * Checks at most 30 running services and matches on the fully qualified class name; an empty
     * list returns false.
     */
    public static boolean isServiceRunning(Context context, String serviceName) {
        ActivityManager am = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serList = am.getRunningServices(30);
        if (serList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < serList.size(); i++) {
            String name = serList.get(i).service.getClassName();
            if (name.equals(serviceName)) {
                return true;
            }
        }
        return false;
    }

    //Dynamic wallpaper switching between services
    public static void setLiveWallpaper(Context context, WallpaperConfig config) {
        // Example: if Wallpaper1 is running, the config is saved as config2 and the chooser opens
        // on Wallpaper2; otherwise it is saved as config1 and the chooser opens on Wallpaper1.
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        SpManager.Store store;
        if (isServiceRunning(context, Wallpaper1.class.getName())) {
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(context, Wallpaper2.class));
            // Uses the same store that getConfig reads, so the chosen service finds its config
            // there.
            store = SpManager.getInstance(context).getStore("wall_page_config");
            store.put("config2", new Gson().toJson(config));
        } else {
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(context, Wallpaper1.class));
            store = SpManager.getInstance(context).getStore("wall_page_config");
            store.put("config1", new Gson().toJson(config));
        }

        // Opens the system live wallpaper chooser with the chosen component preselected; the
        // wallpaper is applied only if the user confirms.
        context.startActivity(intent);
    }

    /**
     * The config is read fresh on every call, and a missing key yields the "" default, so engines
     * see whatever was saved most recently.
     */
    protected WallpaperConfig getConfig() {
        // Reads config1; Wallpaper2 overrides this to read config2, where its config is saved.
        String json = SpManager.getInstance(getApplicationContext()).getStore("wall_page_config").get("config1", "");
        return parse(json);
    }

    /** The config in json; none saved yet gives the defaults (type 0: danmu, with no lines). */
    protected static WallpaperConfig parse(String json) {
        // Malformed JSON makes Gson throw JsonSyntaxException, which is not caught here.
        WallpaperConfig config = new Gson().fromJson(json, WallpaperConfig.class);
        return config == null ? new WallpaperConfig() : config;
    }

    /**
     * The config is read once for each new engine. Types 0 and 3 give a danmu engine, 1 gives
     * video, and 2 or any other value gives camera; for example, type 5 creates a CameraEngine.
     */
    @Override
    public Engine onCreateEngine() {
        LogUtil.print("LiveWallpaper#onCreateEngine");
        WallpaperConfig config = getConfig();
        int wallpaperType = config.type;
        if (wallpaperType == 0) {
            return new DanmuEngine();
        } else if (wallpaperType == 1) {
            return new VideoEngine();
        } else if (wallpaperType == 2) {
            return new CameraEngine();
        }else if (wallpaperType == 3) {
            return new DanmuEngine();
        }
        return new CameraEngine();
    }
}
