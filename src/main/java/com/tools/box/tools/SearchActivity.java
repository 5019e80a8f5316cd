/*
 * Lists the app's tools and narrows them, as the user types, to titles containing the query. TOOLS
 * is the fixed source. filter rebuilds two parallel lists from it, with shown holding the Tool
 * objects and the adapter holding their titles, in the same order. A row click uses its position
 * to index into shown and starts the Intent that Tool builds: either the tool's own screen, or
 * ToolsActivity with a category's title and tool list.
 */
package com.tools.box.tools;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.clean.scanlibrary.camera.NewCameraMagnifygActivity;
import com.tools.box.FeedBackActivity;
import com.tools.box.ToolsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.consent.R;
import base.BaseActivity;

/**
 * 搜索：列出应用的工具，按输入的文字筛选标题，点击打开对应页面。
 */
public final class SearchActivity extends BaseActivity {

    /**
     * 可搜索的工具：标题与页面。新页面加入应用时在这里追加一行。
     */
    static final Tool[] TOOLS = {
            new Tool("亲戚称呼计算", RelativeActivity.class),
            new Tool("图片加水印", PictureWaterActivity.class),
            new Tool("画板", DrawActivity.class),
            new Tool("植物识别", NewCameraMagnifygActivity.class),
            new Tool("成语词典", IdiomActivity.class),
            new Tool("光线检测", LightActivity.class),
            new Tool("指南针", CompassActivity.class),
            new Tool("意见反馈", FeedBackActivity.class),
            new Tool("尺子", RulerActivity.class),
            new Tool("屏幕检测", ScreenActivity.class),
            new Tool("视频转GIF", Video2GifActivity.class),
            new Tool("图片取色", PictureColorActivity.class),
            new Tool("二维码生成", QRCodeActivity.class),
            new Tool("图片压缩", PictureCompressActivity.class),
            new Tool("网页图片提取", WebPictureActivity.class),
            new Tool("字典", DictionaryActivity.class),
            new Tool("垃圾分类", RubbishActivity.class),
            new Tool("提取音频", ExtractAudioActivity.class),
            new Tool("单位换算", ConversionActivity.class),
            new Tool("日期计算", DateCalculatorActivity.class),
            new Tool("随机文章", RandomArticleActivity.class),
            new Tool("BMI计算", com.tools.box.barrage.activities.BMICalculationActivity.class),
            new Tool("体脂率计算", com.tools.box.barrage.activities.BodyFatPercentageCalculationActivity.class),
            new Tool("个人所得税计算", com.tools.box.barrage.activities.PersonalIncomeTaxCalculatorActivity.class),
            new Tool("市制长度换算", com.tools.box.barrage.activities.MarketCapConversionActivity.class),
            new Tool("人民币大写转换", com.tools.box.barrage.activities.RMBUppercaseConverterActivity.class),
            new Tool("进制转换", com.tools.box.barrage.activities.HexadecimalConverterActivity.class),
            new Tool("反应速度测试", com.tools.box.barrage.activities.ReactionSpeedActivity.class),
            new Tool("放大镜", com.tools.box.MagnifyingActivity.class),
            new Tool("记步", com.tools.box.RunningActivity.class),
            new Tool("电子木鱼", com.tools.box.MuYuActivity.class),
            new Tool("生成MD5", MD5Activity.class),
            new Tool("手机号码查询", PhoneActivity.class),
            new Tool("计数器", JiShuQiActivity.class),
            new Tool("Json格式化", JsonActivity.class),
            new Tool("应用管理", AppActivity.class),
            new Tool("常用电话", com.tools.box.barrage.activities.CommonlyUsedTelephoneActivity.class),
            new Tool("国际时差", com.tools.box.barrage.activities.CountryTimeDifferenceActivity.class),
            new Tool("节假日", com.tools.box.barrage.activities.HolidayDetailActivity.class),
            new Tool("手持弹幕", com.tools.box.barrage.activities.CreateBarrageActivity.class),
            new Tool("打开PDF", com.tools.box.barrage.activities.OpenPDFActivity.class),
            new Tool("打开TXT", com.tools.box.barrage.activities.OpenTXTActivity.class),
            new Tool("扫一扫", com.tools.box.barrage.activities.ScanQRCodeActivity.class),
            new Tool("测量工具", R.array.tools_measure),
            new Tool("设备工具", R.array.tools_device),
            new Tool("图片工具", R.array.tools_image),
            new Tool("查询工具", R.array.tools_lookup),
            new Tool("媒体工具", R.array.tools_media),
            new Tool("编程工具", R.array.tools_code),
            new Tool("文字工具", R.array.tools_text),
            new Tool("换算工具", R.array.tools_converter),
            new Tool("生活工具", R.array.tools_life),
    };

    /**
     * Tools currently listed, index for index with the adapter's rows, so a clicked position picks
     * the matching tool.
     */
    private final List<Tool> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search);
        ListView list = findViewById(R.id.search_list);
        // The empty view shows in place of the list when no title matches.
        list.setEmptyView(findViewById(R.id.search_empty));
        // Starts empty; filter fills it.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<>()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each row takes its own taps and hands them to the list as an item click.
                View row = super.getView(position, convertView, parent);
                // The position is passed as both the row position and its id.
                row.setOnClickListener(view -> list.performItemClick(view, position, position));
                return row;
            }
        };
        list.setAdapter(adapter);
        // The position indexes into shown, which filter refills in the same pass as the adapter.
        list.setOnItemClickListener((parent, view, position, id) ->
                startActivity(shown.get(position).intent(this)));
        EditText input = findViewById(R.id.search_input);
        // Refilters after each edit; only afterTextChanged does any work.
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole text is refiltered each time, not just the changed range.
                filter(s.toString());
            }
        });
        // Fills the list before any typing: an empty query is contained in every title, so all
        // tools show.
        filter("");
    }

    /**
     * 只留下标题含有输入文字的工具（不分大小写，忽略首尾空格）。
     */
    private void filter(String text) {
        // The query is trimmed and lowercased with Locale.ROOT, and so are the titles, so the
        // match doesn't depend on the device language. For example, " json " becomes "json" and
        // matches "Json格式化", while Chinese characters are unchanged by lowercasing.
        String query = text.trim().toLowerCase(Locale.ROOT);
        // Both lists are cleared and refilled in one loop so their indexes stay aligned.
        shown.clear();
        adapter.clear();
        // Matches keep their TOOLS order; there is no ranking.
        for (Tool tool : TOOLS) {
            if (tool.title.toLowerCase(Locale.ROOT).contains(query)) {
                shown.add(tool);
                adapter.add(tool.title);
            }
        }
    }

    /**
     * 一个工具：列表里显示的标题和点击打开的页面。
     */
    static final class Tool {
        final String title;
        /**
         * Activity class the Intent opens; ToolsActivity for a category.
         */
        final Class<?> screen;
        /** 一类工具的名单（string-array），由工具列表页 ToolsActivity 列出；0 表示单个页面。 */
        final int list;

        /**
         * A single screen: list stays 0, so intent adds no extras.
         */
        Tool(String title, Class<?> screen) {
            this.title = title;
            this.screen = screen;
            this.list = 0;
        }

        /**
         * A category: list is a string-array resource id, and the screen is always ToolsActivity.
         */
        Tool(String title, int list) {
            this.title = title;
            this.screen = ToolsActivity.class;
            this.list = list;
        }

        /** 打开这个工具的 Intent：一类工具时带上标题和逗号分隔的名单。 */
        Intent intent(Context context) {
            Intent intent = new Intent(context, screen);
            // Only categories carry extras: the title, and the array's items joined with commas,
            // so items a and b give "a,b".
            if (list != 0) {
                intent.putExtra("标题", title);
                // The array is read from resources when the Intent is built, through the given
                // Context.
                intent.putExtra("功能", TextUtils.join(",", context.getResources().getStringArray(list)));
            }
            return intent;
        }
    }
}
