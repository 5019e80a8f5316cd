/*
 * Lists the device's installed packages in a searchable list and offers actions for each app.
 * onCreate binds the views. A background task then fills items, user_items and system_items from
 * the package manager, and when it finishes it builds the adapter over items. The search box swaps
 * the adapter's list for a filtered copy, or back to items when the box is empty. Tapping a card
 * opens a single-choice dialog. The confirmed choice launches the app, uninstalls it, copies its
 * package name, extracts its APK to storage, opens its system details or shares its APK.
 * Extraction reads the whole APK into memory and writes it on a second background task.
 */
package com.tools.box.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tapadoo.alerter.Alerter;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import androidx.transition.TransitionManager;

import util.BackgroundTask;
import util.StorageUtil;

import com.gyf.immersionbar.ImmersionBar;

import androidx.core.view.MenuItemCompat;

import app.consent.ViewIds;
import app.consent.ColorIds;
import app.consent.StringIds;
import app.consent.ColorRes;
import app.consent.ResourceIds;

import model.AppInfo;

public class AppActivity extends AppCompatActivity {
    @BindView(ResourceIds.root)
    ViewGroup root;
    /**
     * Master list of every loaded app, in package-manager order. Filtering reads from it, and
     * clearing the search shows it again.
     */
    private final ArrayList<AppInfo> items = new ArrayList<>();
    /**
     * Holds the same AppInfo objects as items, split by the system flag. Each app goes into
     * exactly one of user_items and system_items.
     */
    private final List<AppInfo> user_items = new ArrayList<>();
    private final List<AppInfo> system_items = new ArrayList<>();
    private List<PackageInfo> packageInfoList;
    @BindView(ResourceIds.rv)
    RecyclerView rv;
    @BindView(ResourceIds.toolbar)
    Toolbar toolbar;
    /**
     * Null until loading finishes. filterItems and the search listener check for null before
     * touching it.
     */
    private AppListAdapter adapter;

    /**
     * Returns the whole file as a byte array, read in 1000-byte chunks. On any IOException it
     * returns null; the stream is closed either way.
     */
    private byte[] readFileBytes(String path) {
        byte[] bytes = null;
        File file = new File(path);
        try (FileInputStream input = new FileInputStream(file)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream(1000);
            byte[] b = new byte[1000];
            int n;
            // read returns how many bytes it filled, which can be fewer than 1000 on the last
            // pass, so only n bytes are copied. A 2,500-byte file is read as 1000, 1000 and 500.
            while ((n = input.read(b)) != -1) {
                output.write(b, 0, n);
            }
            output.close();
            bytes = output.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bytes;
    }

    private void onToolbarNavigation(View view) {
        this.onBackPressed();
    }

    /**
     * Creates the directory if needed and replaces any existing file of the same name. Returns
     * whether the whole content was written; an exception is printed and gives false.
     */
    public static boolean saveBytesToFile(byte[] content, String path,
                                       String fileName) {
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        File file = null;
        try {
            File dir = new File(path);
            if (!dir.exists()) {
                // The result of mkdirs is ignored. If the directory still cannot be made, opening
                // the stream throws and the method returns false.
                dir.mkdirs();
            }
            file = new File(path, fileName);
            if (file.exists()) {
                file.delete();
            }
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(content);
            bos.flush();
            // The finally block still runs after this return, so both streams are closed on
            // success as well as on failure.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            // Closing bos already closes fos beneath it. This second close only matters when bos
            // was never created.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * The list currently shown. It is either items itself or a new filtered list built by
     * filterItems.
     */
    private ArrayList<AppInfo> shown_items;

    /**
     * Filtering only happens after loading has finished, that is once onPostExecute has made the
     * adapter. Before that the call does nothing, so typing during the load leaves the list
     * unchanged. The match is a case-insensitive substring test on the app label.
     */
    public void filterItems(String searchText) {
        // shown_items is replaced even when the adapter is still null.
        shown_items = new ArrayList<>();
        if (adapter != null) {
            for (int i = 0; i < items.size(); i++) {
                // A search for "cal" matches both "Calculator" and "Local Calendar", because the
                // label and the search text are both lowercased.
                if (items.get(i).getName().toLowerCase().contains(searchText.toLowerCase())) {
                    shown_items.add(items.get(i));
                }
            }
            // The adapter gets the new list, so items itself is never shortened by a search.
            adapter.setItems(shown_items);
        }
    }

    /**
     * Runs in the background task started by onCreate. It appends to the three lists without
     * clearing them, so a second call would add every app twice.
     */
    public void loadInstalledApps() {
        PackageManager pm = getPackageManager();
        packageInfoList = pm.getInstalledPackages(0);
        for (PackageInfo packageInfo : packageInfoList) {
            AppInfo app = new AppInfo();
            app.setIcon(packageInfo.applicationInfo.loadIcon(pm));
            app.setName(pm.getApplicationLabel(packageInfo.applicationInfo).toString());
            app.setPackageName(packageInfo.applicationInfo.packageName);
            app.setVersionName(packageInfo.versionName);
            app.setSourceDir(packageInfo.applicationInfo.sourceDir);
            // Size is the length in bytes of the base APK at sourceDir. File.length gives 0 when
            // the file cannot be read.
            app.setSize(new File(packageInfo.applicationInfo.sourceDir).length());
            app.apkPath = packageInfo.applicationInfo.sourceDir;
            // Tests the FLAG_SYSTEM bit. Any package without it counts as a user app.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                app.systemApp = true;
                system_items.add(app);
            } else {
                app.setUserApp(true);
                user_items.add(app);
            }
            items.add(app);
        }
    }

    /**
     * Sends the given file through a chooser-style ACTION_SEND with a type of any kind, so any app
     * that accepts a stream can take it.
     */
    public void shareApk(File apkFile) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("*/*");

        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(this, "com.example.app.apkextract", apkFile);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            fileUri = Uri.fromFile(apkFile);
        }

        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        startActivity(shareIntent); //跳转分享界面
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ViewIds.activity_app);
        ButterKnife.bind(this);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(ColorRes.status_bar).navigationBarColor(ColorRes.navigation_bar).autoDarkModeEnable(true).init();
        toolbar.setTitle(getString(StringIds.app_manager_title));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onToolbarNavigation(v));
        // Lets up to 9999 off-screen rows stay bound instead of being recycled.
        rv.setItemViewCacheSize(9999);
        // Package loading runs in doInBackground, and the adapter is only made in onPostExecute.
        // The list therefore appears once every package has been read.
        new BackgroundTask(this) {
            @Override
            public void doInBackground() {
                loadInstalledApps();
            }

            @Override
            public void onPostExecute() {
                // Animates the root layout's change when the list appears.
                TransitionManager.beginDelayedTransition(root, new androidx.transition.AutoTransition());
                adapter = new AppListAdapter(items);
                // shown_items now refers to the very same list as items.
                shown_items = items;
                rv.setAdapter(adapter);
            }
        }.execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(ColorIds.search_menu, menu);
        // Gets the SearchView from the inflated search menu item so its hint and listener can be
        // set.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(ResourceIds.action_search));
        searchView.setQueryHint(getString(StringIds.search_hint));
        // 设置文本变化监听器
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // 可选：在用户提交查询时触发
                return false;
            }


            @Override
            public boolean onQueryTextChange(String newText) {
                // 当文本框中的文本发生变化时调用此方法
                if (!TextUtils.isEmpty(newText)) {
                    // 过滤列表项
                    filterItems(newText);
                } else {
                    // 如果查询文本为空，恢复显示所有项
                    // Before loading finishes there is no adapter yet; it starts with all items.
                    if (adapter != null) {
                        adapter.setItems(items);
                    }
                    shown_items = items;
                }
                // Returning false leaves the SearchView to its default handling.
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Binds whatever list it was last given, either items or a filtered list. Every position
     * passed to its methods indexes into that list.
     */
    public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.ItemHolder> {

        private List<AppInfo> list;

        public AppListAdapter(List<AppInfo> list) {
            this.list = list;
        }

        /**
         * The checked index follows the order of the actions array in showItemMenu: 0 open, 1
         * uninstall, 2 copy name, 3 extract, 4 details, 5 share. The value -1 means nothing is
         * checked. Each action swallows its own exceptions.
         */
        private void onMenuItemSelected(int position, View anchor, DialogInterface dialogInterface, int which) {
            int checkedItemPosition = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
            if (checkedItemPosition == -1) {
                return;
            }
            if (checkedItemPosition == 0) {
                try {
                    // getLaunchIntentForPackage gives null for a package with no launcher
                    // activity. Copying a null intent then throws, the exception is swallowed, and
                    // nothing opens.
                    startActivity(new Intent(getPackageManager().getLaunchIntentForPackage(list.get(position).getPackageName())));
                } catch (Exception ignored) {
                }
            }
            if (checkedItemPosition == 1) {
                try {
                    // An ACTION_DELETE intent with a package: URI asks the system uninstaller to
                    // remove the app. The user still confirms there.
                    startActivity(new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", list.get(position).getPackageName(), null)));
                } catch (Exception ignored) {
                }
            }
            if (checkedItemPosition == 2) {
                try {
                    ClipboardManager cm = (ClipboardManager) anchor.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("clipboard", list.get(position).getPackageName());
                    cm.setPrimaryClip(clip);
                    Alerter.create((Activity) anchor.getContext())
                            .setTitle(StringIds.copied_title)
                            .setText(StringIds.copied_message)
                            .setBackgroundColorInt(getResources().getColor(ColorRes.alert_background))
                            .show();
                } catch (Exception ignored) {
                }
            }
            if (checkedItemPosition == 3) {
                try {
                    // The app is taken now, so filtering while the extraction runs can't change it.
                    AppInfo app = list.get(position);
                    // The file is saved under the storage root plus a fixed subfolder, named
                    // label-version.apk. For example, version 1.2 of an app labelled Notes becomes
                    // Notes-1.2.apk.
                    new BackgroundTask(AppActivity.this) {
                        boolean saved;

                        @Override
                        public void doInBackground() {
                            // If the read fails, null is passed as the content, the write throws,
                            // and saved stays false.
                            saved = saveBytesToFile(readFileBytes(app.getSourceDir()), StorageUtil.getRootPath().concat("/工具箱/应用管理/安装包/"), app.getName() + "-" + app.getVersionName() + ".apk");
                        }

                        @Override
                        public void onPostExecute() {
                            if (!saved) {
                                Toast.makeText(AppActivity.this, "提取失败", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Alerter.create(AppActivity.this)
                                    .setTitle(StringIds.extract_done_title)
                                    .setText(getString(StringIds.saved_to) + StorageUtil.getRootPath().concat("/工具箱/应用管理/安装包/") + app.getName() + "-" + app.getVersionName() + ".apk")
                                    .setBackgroundColorInt(getResources().getColor(ColorRes.alert_background))
                                    .show();
                        }
                    }.execute();

                } catch (Exception e) {
                }
            }
            if (checkedItemPosition == 4) {
                try {
                    // Opens the system's app-info screen for this package.
                    startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package",
                            list.get(position).getPackageName(), null)));
                } catch (Exception ignored) {
                }
            }
            if (checkedItemPosition == 5) {
                try {
                    // Shares the installed APK straight from sourceDir, not the extracted copy.
                    shareApk(new File(list.get(position).getSourceDir()));
                } catch (Exception ignored) {
                }
            }
        }

        /**
         * Builds the six-action dialog for the app at this position. It preselects index 3, so
         * pressing confirm without picking anything extracts the APK.
         */
        private void showItemMenu(int position, View view) {
            CharSequence[] actions = new CharSequence[]{getString(StringIds.open_app), getString(StringIds.uninstall_app), getString(StringIds.copy_package_name), getString(StringIds.extract_apk), getString(StringIds.app_details), getString(StringIds.share_apk)};
            AlertDialog dialog = new MaterialAlertDialogBuilder(AppActivity.this)
                    .setPositiveButton(StringIds.confirm, (d, which) -> onMenuItemSelected(position, view, d, which))
                    .setNegativeButton(StringIds.cancel, null)
                    .setSingleChoiceItems(actions, 3, null)
                    .create();
            dialog.setTitle(list.get(position).getName());
            dialog.show();

            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            // Sets the width to nine tenths of the screen. The division happens first, so a
            // 1080-pixel screen gives 1080 / 10 * 9 = 972.
            layoutParams.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
            dialog.getWindow().setAttributes(layoutParams);

        }

        /**
         * Stores the given list by reference and redraws every row, which also refreshes the
         * positions captured by the click listeners.
         */
        public void setItems(ArrayList<AppInfo> newItems) {
            this.list = newItems;
            this.notifyDataSetChanged();
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(ItemHolder holder, @SuppressLint("RecyclerView") int position) {
            View view = holder.itemView;
            MaterialCardView card = view.findViewById(ResourceIds.item_card);
            ImageView icon = view.findViewById(ResourceIds.app_icon);
            TextView name = view.findViewById(ResourceIds.app_name);
            TextView version = view.findViewById(ResourceIds.app_version);
            TextView size = view.findViewById(ResourceIds.app_size);

            name.setText(list.get(position).getName());
            version.setText("V " + list.get(position).getVersionName());
            icon.setImageDrawable(list.get(position).getIcon());


            DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
            // Converts bytes to megabytes. For example, 5,242,880 bytes gives 5.0, shown as
            // "5.00MB".
            double number = ((double) list.get(position).getSize()) / 1024 / 1024;
            if (number > 0) {
                size.setText(decimalFormat.format(number) + "MB");
            } else {
                size.setText(decimalFormat.format(number * 1024) + "KB");
            }

            // The listener captures this bind's position. Rows are rebound whenever setItems runs,
            // so the position matches the list in use.
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showItemMenu(position, view);
                }
            });
        }

        @Override
        public ItemHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            LayoutInflater inflater;
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View contentView;
            // Inflated without a parent, so the layout params are set by hand on the next line to
            // make the row full width.
            contentView = inflater.inflate(ViewIds.item_app, null);
            contentView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new ItemHolder(contentView);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class ItemHolder extends RecyclerView.ViewHolder {
            public ItemHolder(View view) {
                super(view);
            }
        }
    }
}
