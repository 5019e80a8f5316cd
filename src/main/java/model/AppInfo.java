/*
 * Plain data holder for one installed app, filled through setters and two public fields, and read
 * through getters.
 */
package model;

import android.graphics.drawable.Drawable;

/**
 * One installed app as the app manager lists it.
 */
public class AppInfo {
    /**
     * Each setter stores its argument as given, with no checks, so null is kept.
     */
    private Drawable icon;
    private String name;
    private String packageName;
    private String versionName;
    private String sourceDir;
    private long size;
    private boolean userApp;
    /**
     * apkPath and systemApp are public fields read and written directly, apart from sourceDir and
     * userApp.
     */
    public String apkPath;
    public boolean systemApp;

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getSourceDir() {
        return sourceDir;
    }

    public void setSourceDir(String sourceDir) {
        this.sourceDir = sourceDir;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setUserApp(boolean userApp) {
        this.userApp = userApp;
    }
}
