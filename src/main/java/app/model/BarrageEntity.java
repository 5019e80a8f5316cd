/*
 * Holds one piece of scrolling barrage text and its display settings (text colour, background,
 * text size and speed), and lets Android pass it between components as a Parcel. writeToParcel
 * writes the fields in a fixed order, and the private Parcel constructor, reached through CREATOR,
 * reads them back in that same order. Equality and hashing cover all five fields, so changing any
 * setter changes both results.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class BarrageEntity implements Parcelable {
    private String content;
    private int textColor;
    private int background;
    private int textSize;
    private int speed;


    /**
     * Stores each value as given with no range or null checks, so content may be null and the ints
     * can be any value, including negative.
     */
    public BarrageEntity(String content, int textColor, int background, int textSize, int speed) {
        this.content = content;
        this.textColor = textColor;
        this.background = background;
        this.textSize = textSize;
        this.speed = speed;
    }

    public final String getContent() {
        return this.content;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    public final int getBackground() {
        return this.background;
    }

    public final int getTextSize() {
        return this.textSize;
    }

    public final int getSpeed() {
        return this.speed;
    }

    /**
     * Arguments are evaluated left to right, so the string and then the four ints are read in
     * exactly the order writeToParcel writes them; reordering either side would shift every later
     * field.
     */
    private BarrageEntity(Parcel in) {
        this(in.readString(),
                in.readInt(),
                in.readInt(),
                in.readInt(),
                in.readInt());
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public final void setBackground(int background) {
        this.background = background;
    }

    public final void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public final void setSpeed(int speed) {
        this.speed = speed;
    }

    public String toString() {
        return "BarrageEntity(content=" + this.content + ", textColor=" + this.textColor + ", background=" + this.background + ", textSize=" + this.textSize + ", speed=" + this.speed + ")";
    }

    public int hashCode() {
        String content = this.content;
        int result = (content != null ? content.hashCode() : 0) * 31;
        // Folds the fields with multiplier 31, with a null content counting as 0; for example
        // null, 1, 2, 3, 4 gives ((((0+1)*31+2)*31+3)*31)+4 = 31810, and larger values wrap
        // silently on int overflow.
        return ((((result + this.textColor) * 31 + this.background) * 31 + this.textSize) * 31) + speed;
    }


    @Override
    public boolean equals(Object obj) {
        /*对象的地址比较*/
        if (this == obj)
            return true;

        /*类型判断*/
        if (!(obj instanceof BarrageEntity))
            //不是BarrageEntity对象的实例
            return false;
        BarrageEntity other = (BarrageEntity) obj;

        //两实例内容比较
        if (!Intrinsics.areEqual(this.content, other.content))
            return false;

        //两实例数值比较
        if (this.textColor != other.textColor || this.background != other.background || this.textSize != other.textSize || this.speed != other.speed) {
            return false;
        }

        //背景色、内容、文本颜色、文本大小、速度都一样的BarrageEntity被认为彼此相同
        return true;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Throws at once if dest is null, before anything is written.
        Intrinsics.checkNotNullParameter(dest,"out");
         dest.writeString(this.content);
         dest.writeInt(this.textColor);
         dest.writeInt(this.background);
         dest.writeInt(this.textSize);
         dest.writeInt(this.speed);
    }

    static {
        // Android looks up this static CREATOR field to rebuild instances from a Parcel, so it
        // must stay public, static and of type Creator.
        CREATOR = new Creator<BarrageEntity>() {
            public final BarrageEntity createFromParcel(Parcel source) {
                Intrinsics.checkNotNullParameter(source, "parcel");
                return new BarrageEntity(source);
            }

            // Returns an array of nulls of the requested size, used when Android unpacks a
            // parcelled array.
            public final BarrageEntity[] newArray(int size) {
                return new BarrageEntity[size];
            }
        };

    }
    public static final Creator<BarrageEntity> CREATOR;
}
