/*
 * Carries a text string with an x and y offset and makes it Parcelable so it can be passed across
 * Android components. The parcel constructor and writeToParcel must handle the fields in the same
 * order.
 */
package app.image;

import android.os.Parcel;
import android.os.Parcelable;

public class TextAnchor implements Parcelable {

    private final String text;
    private final float offsetX;
    private final float offsetY;

    /**
     * Reads in the order writeToParcel writes: text, then offsetX, then offsetY. Swapping either
     * side would mix up the two floats.
     */
    protected TextAnchor(Parcel in) {
        text = in.readString();
        offsetX = in.readFloat();
        offsetY = in.readFloat();
    }

    public TextAnchor(String text, float offsetX, float offsetY) {
        this.text = text;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeFloat(offsetX);
        dest.writeFloat(offsetY);
    }

    /**
     * The Android framework uses this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<TextAnchor> CREATOR = new Creator<TextAnchor>() {
        @Override
        public TextAnchor createFromParcel(Parcel in) {
            return new TextAnchor(in);
        }

        @Override
        public TextAnchor[] newArray(int size) {
            return new TextAnchor[size];
        }
    };

    public String getText() {
        return text;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }


}
