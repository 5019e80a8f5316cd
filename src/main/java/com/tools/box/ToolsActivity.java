/*
 * Lists tools as buttons in a two-column staggered grid and launches the one that is tapped.
 * onCreate reads the title from the "标题" extra and a comma-separated tool list from the "功能"
 * extra. It turns each name into a map with a "name" entry and hands the list to ToolsAdapter. The
 * adapter displays its filteredItems, which starts as the same list object and is only replaced by
 * its Filter. A tap passes the displayed name to every ToolLauncher starter, and the toolbar's up
 * button goes back.
 */
package com.tools.box;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.HashMap;

import com.gyf.immersionbar.ImmersionBar;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.consent.ColorRes;
import app.consent.ResourceIds;
import app.consent.ViewIds;

import app.launcher.ToolLauncher;

public class ToolsActivity extends AppCompatActivity {
    ViewGroup container;
    Toolbar toolbar;
    RecyclerView recyclerView;
    /**
     * Reassigned to a fresh map for each tool name, so every list entry is its own map.
     */
    private HashMap<String, Object> tempItem = new HashMap<>();
    private final ArrayList<HashMap<String, Object>> items = new ArrayList<>();

    /**
     * 导航栏返回按钮点击逻辑
     */
    private void onNavigationClick(View view) {
        onBackPressed();
    }

    /**
     * 生命周期
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(ViewIds.tools);
        ButterKnife.bind(this);
        this.container = findViewById(ResourceIds.toolsContainer);
        this.toolbar = findViewById(ResourceIds.toolbar);
        this.recyclerView = findViewById(ResourceIds.toolsList);

        // 状态栏
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(ColorRes.statusBar)
                .navigationBarColor(ColorRes.navigationBar)
                .autoDarkModeEnable(true)
                .init();

        this.toolbar.setTitle(getIntent().getStringExtra("标题"));
        setSupportActionBar(this.toolbar);
        //返回按钮
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        this.toolbar.setNavigationOnClickListener(v -> ToolsActivity.this.onNavigationClick(v));

        // Lets up to 9999 off-screen item views be kept ready for reuse at the same position
        // without rebinding.
        this.recyclerView.setItemViewCacheSize(9999);
        // The "功能" extra must be present, or split throws. Example: "A,B" gives two items. split
        // drops trailing empty strings, so "A,B," also gives two, while "A,,B" gives three with an
        // empty name in the middle.
        for (String toolName : getIntent().getStringExtra("功能").split(",")) {
            tempItem = new HashMap<>();
            tempItem.put("name", toolName);
            //所以这里存的就是上面的map
            items.add(tempItem);
        }
        // 布局变化时的过渡动画
        TransitionManager.beginDelayedTransition(this.container, new AutoTransition());

        this.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(
                2, StaggeredGridLayoutManager.VERTICAL));

        ToolsAdapter adapter = new ToolsAdapter(this, this.items);
        this.recyclerView.setAdapter(adapter);
        this.recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Adapter区
     */
    public class ToolsAdapter extends RecyclerView.Adapter<ToolsActivity.ToolsAdapter.ToolViewHolder> implements Filterable {
        Context context;
        /**
         * filteredItems is what the grid shows and what positions index into; items is only read
         * by the filter as its source.
         */
        ArrayList<HashMap<String, Object>> items, filteredItems;//完整列表与筛选后的列表
        LayoutInflater inflater;

        public ToolsAdapter(Context context, ArrayList<HashMap<String, Object>> items) {
            this.context = context;
            this.items = items;
            // Both fields start as the same list object, so until a filter publishes, the grid
            // shows the activity's items directly.
            this.filteredItems = items;
            inflater = LayoutInflater.from(context);
        }


        class ToolViewHolder extends RecyclerView.ViewHolder {
            MaterialButton button;

            public ToolViewHolder(View itemView) {
                super(itemView);
                button = itemView.findViewById(ResourceIds.toolButton);
            }
        }


        private void launchTool(int position, View view) {
            // Reads the name from filteredItems so the position matches the list currently on
            // screen; the same name goes to all nine ToolLauncher starters in this order.
            ToolLauncher.startMeasureTools(ToolsActivity.this, String.valueOf(filteredItems.get(position).get("name")));
            ToolLauncher.startDeviceTools(ToolsActivity.this, String.valueOf(filteredItems.get(position).get("name")));
            ToolLauncher.startImageTools(ToolsActivity.this, String.valueOf(filteredItems.get(position).get("name")));
            ToolLauncher.startLookupTools(ToolsActivity.this, String.valueOf(filteredItems.get(position).get("name")));
            ToolLauncher.startMediaTools(ToolsActivity.this, String.valueOf(filteredItems.get(position).get("name")));
            ToolLauncher.startCodeTools(ToolsActivity.this, String.valueOf(filteredItems.get(position).get("name")));
            ToolLauncher.startTextTools(ToolsActivity.this, String.valueOf(filteredItems.get(position).get("name")));
            ToolLauncher.startConverterTools(ToolsActivity.this, String.valueOf(filteredItems.get(position).get("name")));
            ToolLauncher.startLifeTools(ToolsActivity.this, String.valueOf(filteredItems.get(position).get("name")));
        }

        /**
         * 绑定列表项数据与点击事件
         */
        @Override
        public void onBindViewHolder(ToolViewHolder holder, int position) {
            // The stored value is the String put in onCreate, so the cast to CharSequence holds.
            holder.button.setText((CharSequence) this.filteredItems.get(position).get("name"));
            holder.button.setOnClickListener(view -> launchTool(position, view));
        }

        /**
         * 创建列表项
         */
        @Override
        public ToolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(this.context, ViewIds.toolItem, null);

            return new ToolViewHolder(view);
        }

        /**
         * 返回列表项数量
         */
        @Override
        public int getItemCount() {
            // Counts the filtered list, so it follows whatever publishResults last stored.
            return this.filteredItems.size();
        }

        /**
         * 返回按名称筛选的过滤器
         */
        @Override
        public Filter getFilter() {
            // A new Filter is built on every call; its results reach the adapter through the
            // shared filteredItems field.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    String query = charSequence.toString();
                    // Runs on the filter's worker thread, so the list the UI reads is only
                    // replaced in publishResults.
                    ArrayList<HashMap<String, Object>> result;
                    // An empty query returns the full source list itself rather than a copy.
                    if (query.isEmpty()) {
                        result = items;
                    } else {
                        ArrayList<HashMap<String, Object>> filteredList = new ArrayList<>();
                        for (int i = 0; i < items.size(); i++) {
                            //遍历的内容来判断是否包含
                            if (String.valueOf(items.get(i).get("name")).toLowerCase().contains(query.toLowerCase())) {
                                filteredList.add(items.get(i));
                            }
                        }
                        result = filteredList;
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = result;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults results) {
                    //更新数据集，UI也更新掉
                    filteredItems = (ArrayList<HashMap<String, Object>>) results.values;
                    notifyDataSetChanged();
                }
            };
        }
    }
}
