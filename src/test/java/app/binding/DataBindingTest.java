/*
 * Inflates generated binding classes under Robolectric and checks that each one exposes the views
 * its layout must contain.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.tools.box.DataBinderMapperImpl;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void layoutsGetTheirBindingsAndIncludedTitleBar() {
        // The base binding type must inflate to its Impl subclass, with the included title bar
        // bound as an ImageTextBinding.
        LottieBaseBinding run = LottieBaseBinding.inflate(inflater);
        assertTrue(run instanceof LottieBindingImpl);
        assertTrue(run.titleBar instanceof ImageTextBinding);
        assertNotNull(run.titleBar.icon);
        // bind() on a root that already has a binding returns that binding, so sameness shows the
        // root was tagged during inflate.
        assertSame(run, DataBindingUtil.bind(run.getRoot()));

        WebViewBaseBinding web = WebViewBaseBinding.inflate(inflater);
        assertTrue(web instanceof ToolsWebViewActivityBinding);
        assertNotNull(web.webView);
        // BR id 0 is the generated catch-all id, and the mapper must name it with this string.
        assertEquals("_all", new DataBinderMapperImpl().convertBrIdToString(0));
    }

    @Test
    public void viewBindingsFindEveryViewOfTheirLayouts() {
        // Each assertion reads one field per layout, so every one of these layouts must contain a
        // view with that id.
        assertNotNull(CardBinding.inflate(inflater, null, false).titleBar.title);
        assertNotNull(FrameBinding.inflate(inflater).frame);
        assertNotNull(ImageCardBinding.inflate(inflater).image);
        assertNotNull(SingleTextBinding.inflate(inflater).text);
        assertNotNull(ThreeTextBinding.inflate(inflater).third);
        assertNotNull(WebViewBinding.inflate(inflater).webView);
        assertNotNull(WebViewFlatBinding.inflate(inflater).container);
    }
}
