/*
 * Routes a tapped tool title to the screen that implements it, grouped by tool category. Each
 * public static method takes a Context and the item's title. It compares the title in turn with
 * string resources or fixed literals and starts an explicit Intent for every branch that matches.
 * A title that matches nothing does nothing. Native tools open their own activities, while web
 * tools open BrowserActivity with the page address passed as a string extra. The device category
 * also builds a vibration test dialog whose buttons and dismissal drive one Vibrator through the
 * three private helpers, and no state is kept between calls.
 */
package app.launcher;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tools.box.tools.BrowserActivity;
import com.tools.box.tools.CompassActivity;
import com.tools.box.tools.ConversionActivity;
import com.tools.box.tools.DateCalculatorActivity;
import com.tools.box.tools.DictionaryActivity;
import com.tools.box.tools.DrawActivity;
import com.tools.box.tools.ExtractAudioActivity;
import com.tools.box.tools.JsonActivity;
import com.tools.box.tools.LevelActivity;
import com.tools.box.tools.PhoneAttributionActivity;
import com.tools.box.tools.PictureColorActivity;
import com.tools.box.tools.PictureCompressActivity;
import com.tools.box.tools.PictureUrlActivity;
import com.tools.box.tools.PictureWaterActivity;
import com.tools.box.tools.QRCodeActivity;
import com.tools.box.tools.RandomArticleActivity;
import com.tools.box.tools.RelativeActivity;
import com.tools.box.tools.RubbishActivity;
import com.tools.box.tools.RulerActivity;
import com.tools.box.tools.ScreenActivity;
import com.tools.box.tools.Video2GifActivity;

import app.consent.ViewIds;
import app.consent.StringIds;
import app.consent.ResourceIds;

/**
 * Stateless holder of static launch methods. Callers must pick the method for the category the
 * title came from, since each method only checks the titles of its own group.
 */
public class ToolLauncher {

    /**
     * Checks each measuring title with separate if statements, not else-if, so every check still
     * runs after a match. Titles are read from resources on each check, so they follow the
     * Context's current locale. A null itemTitle throws NullPointerException at the first check,
     * because equals is called on itemTitle rather than on the resource string.
     */
    public static void startMeasureTools(Context context, String itemTitle) {
        // No FLAG_ACTIVITY_NEW_TASK is added to any Intent in this class, so these launches rely
        // on a Context that can start an activity without it, such as an Activity.
        if (itemTitle.equals(context.getString(StringIds.ruler))) {
            context.startActivity(new Intent(context, RulerActivity.class));
        }
        if (itemTitle.equals(context.getString(StringIds.compass))) {
            context.startActivity(new Intent(context, CompassActivity.class));
        }
        if (itemTitle.equals(context.getString(StringIds.level))) {
            context.startActivity(new Intent(context, LevelActivity.class));
        }
        if (itemTitle.equals(context.getString(StringIds.draw))) {
            context.startActivity(new Intent(context, DrawActivity.class));
        }
    }

    /**
     * The annotation only suppresses lint's missing-permission check for this method and grants
     * nothing at runtime. Unlike the other entries, the vibration entry shows a dialog instead of
     * starting an activity.
     */
    @SuppressLint("MissingPermission")
    public static void startDeviceTools(Context context, String itemTitle) {
        // ScreenActivity is found through a resource title, while the next entry leaves the app
        // for a system screen.
        if (itemTitle.equals(context.getString(StringIds.screen))) {
            context.startActivity(new Intent(context, ScreenActivity.class));
        }
        if (itemTitle.equals(context.getString(StringIds.displaySettings))) {
            // Implicit Intent with the platform display settings action: no component is set, so
            // the system picks the app that handles it.
            context.startActivity(new Intent(android.provider.Settings.ACTION_DISPLAY_SETTINGS));
        }
        // The Vibrator is held only in this local, which the three listeners below capture. Each
        // run of this branch therefore gives its dialog its own reference.
        if (itemTitle.equals(context.getString(StringIds.vibration))) {
            // 获取系统服务
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

            // create() builds the dialog without showing it, so the custom view and listeners can
            // be attached before show().
            AlertDialog alertDialog = new MaterialAlertDialogBuilder(context).create();
            // Inflated with a null parent, so no container is involved, and the dialog then hosts
            // the view through setView.
            View view = View.inflate(context, ViewIds.vibrationDialog, null);
            alertDialog.setView(view);

            // 停止/开始按钮
            MaterialButton cancelButton = view.findViewById(ResourceIds.vibrationCancel);
            // Both buttons are looked up in the inflated dialog view, so the ids must exist in
            // that layout. Otherwise findViewById returns null and setOnClickListener below
            // throws.
            MaterialButton startButton = view.findViewById(ResourceIds.vibrationStart);
            // Start and stop map to the helpers below. The lambdas pass the clicked view into a
            // parameter the helpers ignore and keep the captured vibrator.
            cancelButton.setOnClickListener(t -> cancelVibration(vibrator, t));
            startButton.setOnClickListener(t -> startVibration(vibrator, t));
            // Cancels on every dismissal, including the back button. The pattern started by the
            // start button repeats until cancel is called and would otherwise keep running after
            // the dialog closes.
            alertDialog.setOnDismissListener(t -> stopVibrationOnDismiss(vibrator, t));

            // 显示对话框
            alertDialog.show();

            // 设置对话框宽度
            WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
            // Divides before multiplying, so the width is nine tenths of the screen, rounded down.
            // For example, 1080 px gives 108 * 9 = 972, and 1085 px also gives 972 because 1085 /
            // 10 truncates to 108. The width is set after show(), once the dialog window has been
            // set up.
            params.width = (context.getResources().getDisplayMetrics().widthPixels / 10) * 9;
            alertDialog.getWindow().setAttributes(params);

        }
    }

    // 取消振动
    private static void cancelVibration(Vibrator mVibrator, View b) {
        // Stops the current vibration, including a repeating one. The view argument exists only to
        // fit the click listener's signature.
        mVibrator.cancel();
    }
    // 按节奏循环振动
    private static void startVibration(Vibrator mVibrator, View b) {
        // Pattern values alternate off and on times in milliseconds, starting with a delay: wait
        // 100, buzz 100, wait 100, buzz 1000, so one cycle lasts 1300 ms. Repeat index 0 jumps
        // back to the first element after each cycle. It keeps going until cancel runs from the
        // stop button or the dismiss listener.
        mVibrator.vibrate(new long[]{100, 100, 100, 1000}, 0);
    }

    // 对话框关闭时停止振动
    private static void stopVibrationOnDismiss(Vibrator mVibrator, DialogInterface d) {
        // Same effect as the stop button, tied to dismissal so the loop is cancelled whenever the
        // dialog closes. The DialogInterface argument is unused.
        mVibrator.cancel();
    }

    /**
     * Image tool titles are compared in the same chain of independent ifs. All but the first come
     * from string resources.
     */
    public static void startImageTools(Context context, String itemTitle) {
        // Matched against a fixed literal, not a resource, so this entry only fires for that exact
        // Chinese text whatever the locale. If the displayed title changes, this branch stops
        // launching without any error.
        if (itemTitle.equals("视频转GIF")) {
            context.startActivity(new Intent(context, Video2GifActivity.class));
        }
        if (itemTitle.equals(context.getString(StringIds.pictureColor))) {
            context.startActivity(new Intent(context, PictureColorActivity.class));
        }
        if (itemTitle.equals(context.getString(StringIds.qrCode))) {
            context.startActivity(new Intent(context, QRCodeActivity.class));
        }
        if (itemTitle.equals(context.getString(StringIds.pictureWatermark))) {
            context.startActivity(new Intent(context, PictureWaterActivity.class));
        }
        if (itemTitle.equals(context.getString(StringIds.pictureCompress))) {
            context.startActivity(new Intent(context, PictureCompressActivity.class));
        }
    }


    /**
     * Mixes native lookup activities with web pages. Native entries match resource titles. Browser
     * entries match exact literal titles and each builds an explicit Intent to BrowserActivity,
     * carrying the page address under the same extra key used throughout this class.
     */
    public static void startLookupTools(Context context, String itemTitle) {
        if (itemTitle.equals(context.getString(StringIds.dictionary))) {
            context.startActivity(new Intent(context, DictionaryActivity.class));
        }
        if (itemTitle.equals(context.getString(StringIds.phoneAttribution))) {
            context.startActivity(new Intent(context, PhoneAttributionActivity.class));
        }
        if (itemTitle.equals(context.getString(StringIds.rubbish))) {
            context.startActivity(new Intent(context, RubbishActivity.class));
        }
        // An empty Intent plus setClass gives the same explicit component as the two-argument
        // constructor used in other branches. Putting the extra before or after setClass makes no
        // difference.
        if (itemTitle.equals("常用电话号码在线查询")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "http://tools.jb51.net/bianmin/pub_tel");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        // This title differs from the later capitals entry only by its ending. equals compares the
        // whole string, so each title opens its own page and neither matches the other.
        if (itemTitle.equals("世界各国首都查询表")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "http://tools.jb51.net/bianmin/shoudu");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        // Built with the Context-and-class constructor in one step. The resulting Intent is the
        // same as the empty-then-setClass form above.
        if (itemTitle.equals("Whois查询")) {
            //新建Intent对象
            Intent intent = new Intent(context, BrowserActivity.class);
            //Intent中添加依附数据
            intent.putExtra("网址", "https://tools.miku.ac/whois_query");
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        // The address goes into the extra as written, including its query string that is already
        // percent-encoded; nothing here encodes it again.
        if (itemTitle.equals("汉典")) {
            //新建Intent对象
            Intent intent = new Intent(context, BrowserActivity.class);
            //Intent中添加依附数据
            intent.putExtra("网址", "https://www.zdic.net/?uc_biz_str=OPT%3ABACK_BTN_STYLE%400%7COPT%3ATOOLBAR_STYLE%401");
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("全国车牌号简称")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://www.dute.org/chepai");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("银行卡信息查询")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://www.dute.org/bank-card-info");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("骚扰电话查询")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://www.dute.org/sao-rao-dian-hua");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("世界各国首都")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://www.dute.org/capital");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
    }

    /**
     * Media entries: two native activities chosen by resource titles, followed by a browser
     * branch.
     */
    public static void startMediaTools(Context context, String itemTitle) {
        if (itemTitle.equals(context.getString(StringIds.pictureUrl))) {
            context.startActivity(new Intent(context, PictureUrlActivity.class));
        }
        if (itemTitle.equals(context.getString(StringIds.extractAudio))) {
            context.startActivity(new Intent(context, ExtractAudioActivity.class));
        }
        if (itemTitle.equals("")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
    }


    /**
     * Code tools: the first title opens a native activity, and each remaining title is an exact
     * literal that opens BrowserActivity on a web page. Because every check is a separate if, two
     * branches with the same title would start two activities for one tap.
     */
    public static void startCodeTools(Context context, String itemTitle) {
        if (itemTitle.equals("Json格式化")) {
            context.startActivity(new Intent(context, JsonActivity.class));
        }
        if (itemTitle.equals("格式转换神器")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://www.alltoall.net/");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("表白网页制作")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://www.abiaobai.cn/");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("轻文档")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "http://m.qingwendang.com/");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("XML转JSON")) {
            //新建Intent对象
            Intent intent = new Intent(context, BrowserActivity.class);
            //Intent中添加依附数据
            intent.putExtra("网址", "https://tools.miku.ac/xml2json");
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("正则大全")) {
            //新建Intent对象
            Intent intent = new Intent(context, BrowserActivity.class);
            //Intent中添加依附数据
            intent.putExtra("网址", "https://tools.miku.ac/any_rule");
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        // The JS, CSS, XML and HTML tools below come in minify and format pairs, each with its own
        // exact title. Comparing the full string keeps a minify title from also triggering its
        // formatter sibling.
        if (itemTitle.equals("JS代码压缩工具")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://www.dute.org/js-compress");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("JS代码格式化")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://www.dute.org/js-formatter");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("CSS代码压缩工具")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://www.dute.org/css-minify");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("CSS代码格式化")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://www.dute.org/css-formatter");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }

        if (itemTitle.equals("XML代码压缩工具")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://www.dute.org/xml-minify");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("XML代码格式化")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://www.dute.org/xml-formatter");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("HTML代码压缩工具")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://www.dute.org/html-minify");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("HTML代码格式化")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://www.dute.org/html-formatter");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("HTML转JSX")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://www.ygktool.cn/app/html2jsx");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("正则表达式测试")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://www.ygktool.cn/app/regexp_test");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("JSON格式化效验工具")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://www.dute.org/json");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        // Sets the class before the extra, the reverse of the neighbouring branches. Both calls
        // only fill fields of the same Intent, so the result is identical.
        if (itemTitle.equals("CSS气泡生成器")) {
            //新建Intent对象
            Intent intent = new Intent();
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //Intent中添加依附数据
            intent.putExtra("网址", "https://www.dute.org/css-arrow");
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("常用Linux命令")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://www.dute.org/linux-command");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        // Last code-tool branch. A title that matched none of the checks falls through here, and
        // the method returns without starting anything.
        if (itemTitle.equals("全能进制转换")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://tools.miku.ac/hexconvert");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
    }

    /**
     * Every text tool here is a web page reached by an exact literal title. Both Intent
     * construction styles appear below, and both produce the same explicit launch of
     * BrowserActivity with the address extra.
     */
    public static void startTextTools(Context context, String itemTitle) {
        if (itemTitle.equals("艺术字体制作")) {
            //新建Intent对象
            Intent intent = new Intent(context, BrowserActivity.class);
            //Intent中添加依附数据
            intent.putExtra("网址", "https://www.qt86.com/");
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("暗语翻译器")) {
            //新建Intent对象
            Intent intent = new Intent(context, BrowserActivity.class);
            //Intent中添加依附数据
            intent.putExtra("网址", "https://lab.magiconch.com/nbnhhsh/");
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("营销文案制作")) {
            //新建Intent对象
            Intent intent = new Intent(context, BrowserActivity.class);
            //Intent中添加依附数据
            intent.putExtra("网址", "https://marketing.example/yxh/");
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("对联生成器")) {
            //新建Intent对象
            Intent intent = new Intent(context, BrowserActivity.class);
            //Intent中添加依附数据
            intent.putExtra("网址", "https://couplet.example/couplet/");
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("文本差异比较")) {
            //新建Intent对象
            Intent intent = new Intent(context, BrowserActivity.class);
            //Intent中添加依附数据
            intent.putExtra("网址", "http://textdiff.example/contrast/");
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("彩色文字生成")) {
            //新建Intent对象
            Intent intent = new Intent(context, BrowserActivity.class);
            //Intent中添加依附数据
            intent.putExtra("网址", "https://www.dute.org/colorful-text");
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("怪异英文字生成")) {
            //新建Intent对象
            Intent intent = new Intent(context, BrowserActivity.class);
            //Intent中添加依附数据
            intent.putExtra("网址", "https://www.dute.org/weird-fonts");
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("简体字繁体字互转")) {
            //新建Intent对象
            Intent intent = new Intent(context, BrowserActivity.class);
            //Intent中添加依附数据
            intent.putExtra("网址", "https://tools.miku.ac/c2c");
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("汉字转拼音")) {
            //新建Intent对象
            Intent intent = new Intent(context, BrowserActivity.class);
            //Intent中添加依附数据
            intent.putExtra("网址", "https://tools.miku.ac/pinyin");
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("数字添加千分位")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://www.dute.org/number-with-comma");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("拼音字母表")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://www.dute.org/zimu");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("中英混排工具")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://www.dute.org/type-setting");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("文章字数统计")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://www.dute.org/word-count");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("文本去重工具")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://www.dute.org/text-remove-duplicates");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("文本添加行号")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://www.dute.org/text-ordered-list");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        // A different title from the earlier text-diff entry, with a different address. The two
        // are separate keys, so one tap opens only one of them.
        if (itemTitle.equals("在线文本比较")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://www.dute.org/diff");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("文本空行清楚")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://www.dute.org/text-blank-line-remove");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        // The encryption entries only hand an address to the browser screen; nothing is encrypted
        // or hashed in this class.
        if (itemTitle.equals("DES加解密")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://www.dute.org/des");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("AES加解密")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://www.dute.org/aes");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("SHA哈希加密")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://www.dute.org/sha");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
    }


    /**
     * Every unit converter is a browser page, and each branch repeats the same steps: create the
     * Intent, attach the address extra, set BrowserActivity as the target, then start it. To add
     * one, copy a branch and change only the title literal and the address, keeping the extra key
     * the same.
     */
    public static void startConverterTools(Context context, String itemTitle) {
        if (itemTitle.equals("温度单位转换")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://tools.miku.ac/temperature_conversion");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("压力单位转换")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://tools.miku.ac/convert_pressure");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("重量单位换算")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://tools.miku.ac/convert_weight");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("体积单位转换")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://tools.miku.ac/convert_volume");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("速度单位转换")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://tools.miku.ac/convert_speed");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("力单位转换")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://tools.miku.ac/convert_force");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("密度单位转换")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://tools.miku.ac/convert_density");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("时间单位转换")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://tools.miku.ac/convert_time");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("储存数据单位转换")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://tools.miku.ac/convert_storage");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        // Only the page address is passed. This class fetches and stores no rate data, so any
        // figures come from the page the browser screen loads.
        if (itemTitle.equals("实时汇率转换")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://tools.miku.ac/exchange_rate");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("功率单位转换")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://tools.miku.ac/convert_power");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("长度单位转换")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://tools.miku.ac/convert_length");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("面积单位转换")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://tools.miku.ac/convert_area");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        // Placed with the converters, so it is reached only when the caller sends this title to
        // this method. Another category method would ignore it.
        if (itemTitle.equals("在线年龄计算器")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://www.dute.org/age-calculator");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
    }

    /**
     * Life tools: four native activities matched by resource titles, then two browser pages
     * matched by literal titles.
     */
    public static void startLifeTools(Context context, String itemTitle) {
        if (itemTitle.equals(context.getString(StringIds.relative))) {
            context.startActivity(new Intent(context, RelativeActivity.class));
        }
        if (itemTitle.equals(context.getString(StringIds.conversion))) {
            context.startActivity(new Intent(context, ConversionActivity.class));
        }
        if (itemTitle.equals(context.getString(StringIds.dateCalculator))) {
            context.startActivity(new Intent(context, DateCalculatorActivity.class));
        }
        if (itemTitle.equals(context.getString(StringIds.randomArticle))) {
            context.startActivity(new Intent(context, RandomArticleActivity.class));
        }

        // The two clothing-size titles differ by one character. equals compares the whole string,
        // so each title reaches only its own page.
        if (itemTitle.equals("女装国际尺码对照表")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://www.dute.org/womens-clothing-size");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
        if (itemTitle.equals("男装国际尺码对照表")) {
            //新建Intent对象
            Intent intent = new Intent();
            //Intent中添加依附数据
            intent.putExtra("网址", "https://www.dute.org/mens-clothing-size");
            //设置跳转目标源与目标Activity
            intent.setClass(context, BrowserActivity.class);
            //调用context的startActivity方法
            context.startActivity(intent);
        }
    }


}
