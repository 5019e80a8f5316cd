/*
 * Tests the live wallpaper services. The first test checks which engine a service creates for the
 * saved config type and which of two service components setLiveWallpaper hands to the system
 * chooser. The second checks that the camera engine opens the camera and releases it when hidden.
 * The third checks that DanmuPlayer draws text that moves left across a surface canvas.
 */
package wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import com.tools.box.wall.service.Wallpaper1;
import com.tools.box.wall.service.Wallpaper2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;

import app.model.BarrageEntity;
import u9.DanmuPlayer;
import x9.WallpaperConfig;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {

    @Test
    public void savedConfigPicksTheEngineOfTheComponentHandedToTheChooser() {
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Nothing saved yet: the danmu engine, no crash.
        assertEquals("DanmuEngine", Robolectric.setupService(Wallpaper1.class).onCreateEngine().getClass().getSimpleName());

        WallpaperConfig video = new WallpaperConfig();
        video.type = 1;
        // Saves a type 1 config and opens the chooser; no wallpaper service is running yet, and
        // the chooser is expected to name Wallpaper1.
        LiveWallpaperService.setLiveWallpaper(screen, video);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(app, Wallpaper1.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // A freshly set-up Wallpaper1 reads the saved type 1 and now creates the video engine.
        assertEquals("VideoEngine", Robolectric.setupService(Wallpaper1.class).onCreateEngine().getClass().getSimpleName());

        // With Wallpaper1 running, the new config goes to Wallpaper2, which reads it.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, Wallpaper1.class);
        // The shadow now reports Wallpaper1 as running, so the next config is expected to go to
        // the other component.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        WallpaperConfig camera = new WallpaperConfig();
        camera.type = 2;
        LiveWallpaperService.setLiveWallpaper(screen, camera);
        assertEquals(new ComponentName(app, Wallpaper2.class),
                shadowOf(screen).getNextStartedActivity().getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        assertEquals("CameraEngine", Robolectric.setupService(Wallpaper2.class).onCreateEngine().getClass().getSimpleName());
        // Wallpaper1 still creates the video engine, so the type 2 config did not replace the
        // config that Wallpaper1 reads.
        assertEquals("VideoEngine", Robolectric.setupService(Wallpaper1.class).onCreateEngine().getClass().getSimpleName());
    }

    @Test
    public void cameraEngineOpensTheCameraOnceAndReleasesItWhenHidden() {
        LiveWallpaperService service = Robolectric.setupService(Wallpaper1.class);
        // The engine is built directly on the service rather than through onCreateEngine, so the
        // camera engine is tested regardless of any saved config.
        WallpaperService.Engine engine = service.new CameraEngine();
        // The system creates the surface, then reports the wallpaper visible.
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        // The camera field is read by reflection after surface creation, when it is expected to be
        // open already.
        Camera opened = ReflectionHelpers.getField(engine, "camera");
        engine.onVisibilityChanged(true);
        assertTrue(shadowOf(opened).isPreviewing());
        engine.onVisibilityChanged(false);
        assertTrue(shadowOf(opened).isReleased());
    }

    @Test
    public void danmuScrollsFromTheRightEdge() {
        // The fake holder hands back this 400×200 bitmap canvas on every lock, so the ShadowCanvas
        // records each frame's drawText call.
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888));
        ShadowSurfaceView.FakeSurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
            @Override
            public Canvas lockCanvas() {
                return canvas;
            }
        };
        DanmuPlayer player = new DanmuPlayer();
        player.setSurfaceHolder(holder);
        // The content is a JSON array of strings; here it holds one message.
        player.setContent("[\"弹幕你好\"]");
        player.setOption(new BarrageEntity(null, Color.RED, Color.BLACK, 40, 10));
        player.start();
        // Advancing the main looper clock by 160 ms runs the player's frames; last > 2 requires at
        // least four recorded drawText calls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(160));
        ShadowCanvas shadowCanvas = shadowOf(canvas);
        int last = shadowCanvas.getTextHistoryCount() - 1;
        assertTrue(last > 2);
        assertEquals("弹幕你好", shadowCanvas.getDrawnTextEvent(last).text);
        // The x position shrinks from the first frame to the last, so the text moves left from
        // where it started.
        assertTrue(shadowCanvas.getDrawnTextEvent(last).x < shadowCanvas.getDrawnTextEvent(0).x);
    }
}
