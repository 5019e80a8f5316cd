/*
 * Drives the calculator and converter screens end to end under Robolectric. Each test opens a tool
 * through SearchActivity by its title, fills fields or taps keypad keys, then follows the started
 * intent into the result screen and checks texts, toasts and the clipboard. The helpers chain
 * together: open starts the search screen and taps the matching row, next pops the last started
 * intent and builds that activity, and click sleeps past the screens' double-tap guard before
 * every tap. The reaction test replaces RxJava schedulers, and resetRx clears them after each test
 * so no handler leaks into the next.
 */
package com.tools.box.barrage.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import com.tools.box.tools.SearchActivity;

import app.consent.R;
import app.model.MarketCapEntity;
import app.units.UnitType;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;

/**
 * The qualifier gives a 400 by 1000 dp screen; keys only searches the keypad's attached children,
 * so each key must be laid out to be found.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class CalculatorScreensTest {

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * setup takes the activity through create, start and resume, and idling the main looper then
     * runs whatever the screen posted while starting.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Opens a tool as the user does: search for its title and tap it. */
    private static <T extends Activity> T open(String title, Class<T> type) {
        SearchActivity search = start(SearchActivity.class, null);
        ((EditText) search.findViewById(R.id.search_input)).setText(title);
        ListView list = search.findViewById(R.id.search_list);
        // Only a row whose item equals the title exactly is clicked; the click makes
        // SearchActivity start the tool, which next then picks up.
        for (int i = 0; i < list.getCount(); i++) {
            if (title.equals(list.getItemAtPosition(i))) {
                shadowOf(list).performItemClick(i);
            }
        }
        return next(search, type);
    }

    /** Follows the intent the screen started last, as the system would. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next one;
        // the class-name check fails at once if the screen opened something else.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** The screens drop a second tap within 600 ms (of wall-clock time). */
    private static void click(Activity activity, int id) {
        try {
            // 610 ms is just over the 600 ms guard, so a tap right after the previous one is not
            // dropped; each click therefore costs real time.
            Thread.sleep(610);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        activity.findViewById(id).performClick();
    }

    /** Taps the keypad keys one after another, by their labels. */
    private static void keys(Activity activity, String... labels) {
        RecyclerView keypad = activity.findViewById(R.id.recyclerView);
        for (String label : labels) {
            boolean found = false;
            // Only attached rows are searched; a key that is not laid out fails the found
            // assertion, which names its label.
            for (int i = 0; i < keypad.getChildCount(); i++) {
                TextView key = ((ViewGroup) keypad.getChildAt(i)).findViewById(R.id.tv_content);
                if (key.getText().toString().equals(label)) {
                    key.performClick();
                    found = true;
                    break;
                }
            }
            assertTrue("key " + label, found);
        }
    }

    private static String clip(Activity activity) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip, which the screens' copy actions set.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void aClosedScreenIsLetGo() throws InterruptedException {
        org.robolectric.android.controller.ActivityController<BMICalculationActivity> screen =
                Robolectric.buildActivity(BMICalculationActivity.class).setup();
        java.lang.ref.WeakReference<BMICalculationActivity> closed = new java.lang.ref.WeakReference<>(screen.get());
        // Destroying and idling lets the screen release what it registered; clearing screen next
        // drops the controller's strong reference, leaving only the weak one.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        screen = null;
        // Up to 50 rounds of GC with 20 ms pauses, about one second, before the test concludes the
        // activity is still held.
        for (int i = 0; i < 50 && closed.get() != null; i++) {
            System.gc();
            Thread.sleep(20);
        }
        assertNull(closed.get());
    }

    @Test
    public void bmiFromSlidersAndButtons() {
        BMICalculationActivity input = open("BMI计算", BMICalculationActivity.class);
        // Height starts at 175 cm; add then raises it to 176, and reduceWeight leaves the weight
        // slider at 69.
        assertEquals("175 cm", text(input, R.id.height));
        click(input, R.id.add);
        click(input, R.id.reduceWeight);
        assertEquals("176 cm", text(input, R.id.height));
        assertEquals(69, ((SeekBar) input.findViewById(R.id.sbWeight)).getProgress());
        click(input, R.id.calculation);
        BMICalculationResultActivity result = next(input, BMICalculationResultActivity.class);
        // 69 kg over 1.76 m squared is 69 / 3.0976 = 22.275..., shown to two places as 22.28,
        // which the screen labels normal.
        assertEquals("BMI：22.28", text(result, R.id.result));
        assertEquals(input.getString(R.string.bmi_normal), text(result, R.id.prompt));

        // A slider dragged to 0 (possible below API 26) is refused with the height prompt.
        SeekBar height = input.findViewById(R.id.sbHeight);
        // Calling the listener with progress 0 and fromUser true sets the height as a drag would,
        // without going through the SeekBar's own minimum.
        shadowOf(height).getOnSeekBarChangeListener().onProgressChanged(height, 0, true);
        click(input, R.id.calculation);
        assertEquals("请设置身高", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(input).getNextStartedActivity());
    }

    @Test
    public void bodyFatByBothMethods() {
        BodyFatPercentageCalculationActivity input = open("体脂率计算", BodyFatPercentageCalculationActivity.class);
        // The man option is selected on opening.
        assertTrue(input.findViewById(R.id.man).isSelected());
        type(input, R.id.age, "30");
        type(input, R.id.height, "170");
        type(input, R.id.weight, "65");
        click(input, R.id.calculation);
        BodyFatPercentageCalculationResultActivity result = next(input, BodyFatPercentageCalculationResultActivity.class);
        // The figure agrees with 1.2 x BMI + 0.23 x age - 10.8 - 5.4, with BMI = 65 / 1.70 squared
        // = 22.49: 26.99 + 6.90 - 16.20 = 17.69.
        assertEquals("17.69%", text(result, R.id.result));
        assertEquals(input.getString(R.string.bmi_calculation_prompt), text(result, R.id.prompt));

        click(input, R.id.women);
        // The waist method with no waistline entered is refused with a toast and opens no result.
        click(input, R.id.waistline_calculation);
        assertEquals("请输入腰围和体重", ShadowToast.getTextOfLatestToast());
        type(input, R.id.waistline, "80");
        click(input, R.id.waistline_calculation);
        result = next(input, BodyFatPercentageCalculationResultActivity.class);
        // woman: (80 x 0.74 - 65 x 0.082 - 34.89) / 65
        assertEquals("29.20%", text(result, R.id.result));
        assertEquals(input.getString(R.string.waistline_calculation_prompt), text(result, R.id.prompt));

        type(input, R.id.age, "");
        // Clearing the age blocks the first method.
        click(input, R.id.calculation);
        assertEquals("请输入年龄、身高和体重", ShadowToast.getTextOfLatestToast());

        // nor does a lone dot count
        type(input, R.id.age, ".");
        click(input, R.id.calculation);
        type(input, R.id.waistline, ".");
        click(input, R.id.waistline_calculation);
        assertEquals("请输入腰围和体重", ShadowToast.getTextOfLatestToast());
        // the result page divides by the height in whole cm, and by the weight
        type(input, R.id.age, "30");
        type(input, R.id.height, "0.5");
        click(input, R.id.calculation);
        assertEquals("请输入年龄、身高和体重", ShadowToast.getTextOfLatestToast());
        type(input, R.id.waistline, "80");
        // With weight 0 the waist method is refused as well, so nothing is queued for next.
        type(input, R.id.weight, "0");
        click(input, R.id.waistline_calculation);
        assertNull(shadowOf(input).getNextStartedActivity());
    }

    @Test
    public void incomeTaxByBrackets() {
        PersonalIncomeTaxCalculatorActivity input = open("个人所得税计算", PersonalIncomeTaxCalculatorActivity.class);
        type(input, R.id.salary, "20000");
        type(input, R.id.insurances, "2000");
        type(input, R.id.personal, "1000");
        click(input, R.id.calculator);
        PersonalIncomeTaxCalculatorResultActivity result = next(input, PersonalIncomeTaxCalculatorResultActivity.class);
        // taxable 20000 - 1000 - 2000 - 5000 = 12000: 9000 x 10% + 90 = 990; 20000 - 990 - 2000 = 17010
        String shown = text(result, R.id.result);
        // The pattern allows a decimal tail such as 990.0 or 17010.00, so the test does not pin
        // how the amounts are formatted.
        assertTrue(shown, shown.matches("应缴个税 990(\\.0+)? 元，税后收入 17010(\\.0+)? 元"));
        // The salary is echoed as a double, hence 20000.0.
        assertEquals("税前月薪：20000.0", text(result, R.id.salary));

        // Left empty, the salary counts as 0: nothing to pay.
        type(input, R.id.salary, "");
        click(input, R.id.calculator);
        result = next(input, PersonalIncomeTaxCalculatorResultActivity.class);
        assertEquals("无需缴纳个人所得税", text(result, R.id.result));
        // so does a lone dot
        type(input, R.id.salary, ".");
        click(input, R.id.calculator);
        result = next(input, PersonalIncomeTaxCalculatorResultActivity.class);
        assertEquals("无需缴纳个人所得税", text(result, R.id.result));
    }

    @Test
    public void lengthUnitsFromMeters() {
        MarketCapConversionActivity input = open("市制长度换算", MarketCapConversionActivity.class);
        // The ruler unit is selected on opening; tapping meter moves the selection to it.
        assertTrue(input.findViewById(R.id.ruler).isSelected());
        click(input, R.id.meter);
        assertFalse(input.findViewById(R.id.ruler).isSelected());
        // The sequence exercises the dot, a leading zero and delete, and leaves only 3 in the
        // field.
        keys(input, ".", "0", "3", "删除", "3");
        assertEquals("3", text(input, R.id.input));
        click(input, R.id.conversion);
        // peekNextStartedActivity leaves the intent queued, so next can still consume it below.
        Intent intent = shadowOf(input).peekNextStartedActivity();
        MarketCapEntity sent = intent.getParcelableExtra("intent_data");
        // The parcelled MarketCapEntity carries the chosen unit's code under intent_data.
        assertEquals(UnitType.METER.getCode(), sent.getType());
        MarketCapConversionResultActivity result = next(input, MarketCapConversionResultActivity.class);
        // Each result is parsed as a double and compared within 1e-9, so 9 and 9.0 both pass;
        // every value is for an input of 3 meters.
        assertEquals(0.9, Double.parseDouble(text(result, R.id.husband)), 1e-9);
        assertEquals(9, Double.parseDouble(text(result, R.id.ruler)), 1e-9);
        assertEquals(300, Double.parseDouble(text(result, R.id.cm)), 1e-9);
        assertEquals(0.006, Double.parseDouble(text(result, R.id.inside)), 1e-9);
        assertEquals(90000, Double.parseDouble(text(result, R.id.millimeter)), 1e-9);
        // Long-pressing a result copies its exact text.
        result.findViewById(R.id.ruler).performLongClick();
        assertEquals(text(result, R.id.ruler), clip(result));
    }

    @Test
    public void rmbUppercase() {
        RMBUppercaseConverterActivity activity = open("人民币大写转换", RMBUppercaseConverterActivity.class);
        // One followed by eight zeros, 100000000.
        keys(activity, "1", "0", "0", "0", "0", "0", "0", "0", "0");
        assertEquals("壹亿元整", text(activity, R.id.resultView));
        keys(activity, "清空", "1", "0", "0", "0", "0", "0", "0", "0", "1");
        // 100000001 needs a 零 between the hundred-million part and the single yuan.
        assertEquals("壹亿零壹元整", text(activity, R.id.resultView));
        keys(activity, "清空", "1", "2", "3", "4", "5", ".", "6", "7");
        // 12345.67 uses every unit from ten-thousand down to fen.
        assertEquals("壹万贰仟叁佰肆拾伍元陆角柒分", text(activity, R.id.resultView));
        keys(activity, "8");
        assertEquals("最多输入两位小数", ShadowToast.getTextOfLatestToast());
        keys(activity, "清空", ".", "0", ".", "5");
        assertEquals("0.5", text(activity, R.id.moneyView));
        assertEquals("伍角", text(activity, R.id.resultView));
        // Delete removes the 5, then 0 and 5 make 0.05, which is five fen.
        keys(activity, "删除", "0", "5");
        assertEquals("伍分", text(activity, R.id.resultView));
        click(activity, R.id.copyView);
        assertEquals("伍分", clip(activity));
        // a zero amount shows nothing, as a lone 0 does
        keys(activity, "清空", "0", ".", "0");
        assertEquals("", text(activity, R.id.resultView));
    }

    @Test
    public void numberBases() {
        HexadecimalConverterActivity activity = open("进制转换", HexadecimalConverterActivity.class);
        // In decimal mode A is not taken, so the input stays 255: binary 11111111, octal 377, and
        // hex ff in lower case.
        keys(activity, "2", "5", "5", "A");
        assertEquals("255", text(activity, R.id.input));
        assertEquals("11111111", text(activity, R.id.binaryResult));
        assertEquals("377", text(activity, R.id.octalResult));
        assertEquals("ff", text(activity, R.id.hexadecimalResult));
        activity.findViewById(R.id.octalResult).performLongClick();
        assertEquals("377", clip(activity));

        // Switching to binary clears the input and 2 is refused there, leaving 101, which is 5.
        click(activity, R.id.binaryClick);
        assertEquals("", text(activity, R.id.input));
        keys(activity, "1", "2", "0", "1");
        assertEquals("101", text(activity, R.id.input));
        assertEquals("5", text(activity, R.id.decimalResult));

        click(activity, R.id.hexadecimalClick);
        // FF, delete, E gives FE: 15 x 16 + 14 = 254.
        keys(activity, "F", "F", "删除", "E");
        assertEquals("FE", text(activity, R.id.input));
        assertEquals("254", text(activity, R.id.decimalResult));
    }

    @Test
    public void reactionSpeed() {
        // The computation scheduler becomes a TestScheduler, so timed work there runs only when
        // advanced; io and main-thread work runs inline on the trampoline.
        TestScheduler timer = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timer);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        ReactionSpeedActivity activity = open("反应速度测试", ReactionSpeedActivity.class);
        View pad = activity.findViewById(R.id.click_test);

        // The first tap arms the test and changes the prompt.
        pad.performClick();
        assertEquals("颜色变化后立即点击", text(activity, R.id.start_test));
        // A tap before the change is a false start: the test resets and the pad stays clickable.
        pad.performClick();
        assertEquals("点击太早了，请等颜色变化后再点", ShadowToast.getTextOfLatestToast());
        assertEquals("点击开始测试", text(activity, R.id.start_test));
        assertTrue(pad.isClickable());

        pad.performClick();
        // Advancing 5 seconds of virtual time fires the screen's timed work, after which the
        // progress bar is hidden.
        timer.advanceTimeBy(5, TimeUnit.SECONDS);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progress_bar).getVisibility());
        pad.performClick();
        // The reaction time is measured in real milliseconds, so only its format is checked.
        assertTrue(text(activity, R.id.result), text(activity, R.id.result).matches("反应时间：\\d+ 毫秒"));
        assertEquals("点击开始测试", text(activity, R.id.start_test));
        assertTrue(pad.isClickable());
    }
}
