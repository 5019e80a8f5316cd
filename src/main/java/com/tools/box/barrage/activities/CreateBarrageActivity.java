/*
 * Builds the screen where a user types a barrage message and chooses its text size, speed, text
 * color and background color, then opens ShowBarrageActivity to display it. Views are looked up
 * lazily, and one BarrageEntity held in config is the shared state: seek-bar listeners,
 * color-picker callbacks and submitBarrage all write into that same object. initView wires click
 * and seek-bar listeners, then loads defaults into config and copies them onto the controls, then
 * schedules the keyboard. Each click passes through checkDoubleClick first, and submitBarrage
 * validates content, size and speed before handing config on.
 */
package com.tools.box.barrage.activities;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.text.Editable;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.core.content.ContextCompat;

import app.model.BarrageEntity;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import app.consent.ColorRes;
import app.consent.DimenRes;
import app.consent.ResourceIds;
import app.consent.StringIds;
import app.consent.ViewIds;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Barrage creation page.
 */
public final class CreateBarrageActivity extends BaseActivity {

    public static final CreateBarrageActivity.Companion Companion = new CreateBarrageActivity.Companion(null);

    /**
     * Each view field is a Lazy whose finder calls findViewById only on the first getValue, so the
     * lookup waits until a getter runs; that first call must come after the layout from
     * getLayoutId is in place, or the lookup yields null and the getter throws.
     */
    private final Lazy backgroundLayer;
    private final Lazy colorLayer;
    private final Lazy bgView;
    private final Lazy colorView;
    private final Lazy backButton;
    private final Lazy sizeNumText;
    private final Lazy speedNumText;
    private final Lazy sendButton;
    private final Lazy contentEdit;
    private final Lazy sizeSeekBar;
    private final Lazy speedSeekBar;
    /**
     * Holds the one BarrageEntity that every control edits and that submitBarrage passes on, so
     * any change made through the UI must go into this instance.
     */
    private final Lazy config;

    public CreateBarrageActivity() {
        final class BackgroundLayerFinder extends Lambda<Layer> implements Function0<Layer> {
            BackgroundLayerFinder() {
                super(0);
            }

            @Override
            public final Layer invoke() {
                return (Layer) CreateBarrageActivity.this.findViewById(ResourceIds.background);
            }
        }
        backgroundLayer = LazyKt.lazy(new BackgroundLayerFinder());
        final class ColorLayerFinder extends Lambda<Layer> implements Function0<Layer> {
            ColorLayerFinder() {
                super(0);
            }

            @Override
            public final Layer invoke() {
                return (Layer) CreateBarrageActivity.this.findViewById(ResourceIds.color);
            }
        }
        colorLayer = LazyKt.lazy(new ColorLayerFinder());
        final class BgViewFinder extends Lambda<View> implements Function0<View> {
            BgViewFinder() {
                super(0);
            }

            @Override
            public final View invoke() {
                return CreateBarrageActivity.this.findViewById(ResourceIds.bg_view);
            }
        }
        bgView = LazyKt.lazy(new BgViewFinder());
        final class ColorViewFinder extends Lambda<View> implements Function0<View> {
            ColorViewFinder() {
                super(0);
            }

            @Override
            public final View invoke() {
                return CreateBarrageActivity.this.findViewById(ResourceIds.color_view);
            }
        }
        colorView = LazyKt.lazy(new ColorViewFinder());
        final class BackButtonFinder extends Lambda<AppCompatImageView> implements Function0<AppCompatImageView> {
            BackButtonFinder() {
                super(0);
            }

            @Override
            public final AppCompatImageView invoke() {
                return (AppCompatImageView) CreateBarrageActivity.this.findViewById(ResourceIds.back);
            }
        }
        backButton = LazyKt.lazy(new BackButtonFinder());
        final class SizeNumTextFinder extends Lambda<AppCompatTextView> implements Function0<AppCompatTextView> {
            SizeNumTextFinder() {
                super(0);
            }

            @Override
            public final AppCompatTextView invoke() {
                return (AppCompatTextView) CreateBarrageActivity.this.findViewById(ResourceIds.size_num);
            }
        }
        sizeNumText = LazyKt.lazy(new SizeNumTextFinder());
        final class SpeedNumTextFinder extends Lambda<AppCompatTextView> implements Function0<AppCompatTextView> {
            SpeedNumTextFinder() {
                super(0);
            }

            @Override
            public final AppCompatTextView invoke() {
                return (AppCompatTextView) CreateBarrageActivity.this.findViewById(ResourceIds.speed_num);
            }
        }
        speedNumText = LazyKt.lazy(new SpeedNumTextFinder());
        final class SendButtonFinder extends Lambda<AppCompatTextView> implements Function0<AppCompatTextView> {
            SendButtonFinder() {
                super(0);
            }

            @Override
            public final AppCompatTextView invoke() {
                return (AppCompatTextView) CreateBarrageActivity.this.findViewById(ResourceIds.send);
            }
        }
        sendButton = LazyKt.lazy(new SendButtonFinder());
        final class ContentEditFinder extends Lambda<AppCompatEditText> implements Function0<AppCompatEditText> {
            ContentEditFinder() {
                super(0);
            }

            @Override
            public final AppCompatEditText invoke() {
                return (AppCompatEditText) CreateBarrageActivity.this.findViewById(ResourceIds.content);
            }
        }
        contentEdit = LazyKt.lazy(new ContentEditFinder());
        final class SizeSeekBarFinder extends Lambda<SeekBar> implements Function0<SeekBar> {
            SizeSeekBarFinder() {
                super(0);
            }

            @Override
            public final SeekBar invoke() {
                return (SeekBar) CreateBarrageActivity.this.findViewById(ResourceIds.size);
            }
        }
        sizeSeekBar = LazyKt.lazy(new SizeSeekBarFinder());
        final class SpeedSeekBarFinder extends Lambda<SeekBar> implements Function0<SeekBar> {
            SpeedSeekBarFinder() {
                super(0);
            }

            @Override
            public final SeekBar invoke() {
                return (SeekBar) CreateBarrageActivity.this.findViewById(ResourceIds.speed);
            }
        }
        speedSeekBar = LazyKt.lazy(new SpeedSeekBarFinder());
        // The factory is a shared singleton, but its invoke builds a new entity, so each activity
        // instance gets its own config.
        config = LazyKt.lazy(DefaultConfigFactory.INSTANCE);
    }

    @Override
    protected int getLayoutId() {
        return ViewIds.activity_create_barrage;
    }

    @Override
    protected Class<?> getActivityClass() {
        return CreateBarrageActivity.class;
    }

    /**
     * Listeners are bound before initDefaults, so the setProgress calls there can already fire the
     * seek-bar listeners, which write the same value back into config and the labels; the keyboard
     * request comes last.
     */
    @Override
    protected void initView() {
        BaseActivity.setDefaultWindow$default(this, ContextCompat.getColor(getSelf(), ColorRes.theme_primary), 0, false, 6, null);
        bindClickListeners();
        bindSeekBars();
        initDefaults();
        showKeyboard();
    }

    private final void bindClickListeners() {
        CreateBarrageActivity activity = this;
        // Each click handler is a static helper that receives the activity, and each one asks
        // checkDoubleClick before it acts.
        getBackButton().setOnClickListener((v) -> CreateBarrageActivity.onBackClick(activity, v));
        getBackgroundLayer().setOnClickListener((v) -> CreateBarrageActivity.onBackgroundClick(activity, v));
        getColorLayer().setOnClickListener((v) -> CreateBarrageActivity.onTextColorClick(activity, v));
        getSendButton().setOnClickListener((v) -> CreateBarrageActivity.onSendClick(activity, v));
    }

    /**
     * Resets config to empty content, default colors, size 100 and speed 6, then pushes those
     * values onto the seek bars, number labels and color swatches so the screen and config start
     * out matching.
     */
    private final void initDefaults() {
        getConfig().setContent(null);
        getConfig().setTextColor(ContextCompat.getColor(getSelf(), ColorRes.barrage_text_default));
        getConfig().setBackground(ContextCompat.getColor(getSelf(), ColorRes.barrage_background_default));
        getConfig().setTextSize(100);
        getConfig().setSpeed(6);
        getSizeSeekBar().setProgress(getConfig().getTextSize());
        getSpeedSeekBar().setProgress(getConfig().getSpeed());
        getSizeNumText().setText(String.valueOf(getConfig().getTextSize()));
        // The speed label is built from the barrage_speed_value format string with the speed
        // passed as text, e.g. speed 6 fills its placeholder with "6"; the size label shows only
        // the bare number.
        getSpeedNumText().setText(getSelf().getString(StringIds.barrage_speed_value, String.valueOf(getConfig().getSpeed())));
        getColorView().setBackgroundColor(getConfig().getTextColor());
        getBgView().setBackgroundColor(getConfig().getBackground());
        // SeekBar.setMin exists from API 26 on; on older devices the bars can reach 0, which is
        // why submitBarrage checks again for size of at least 10 and speed of at least 1.
        if (Build.VERSION.SDK_INT > 25) {
            getSizeSeekBar().setMin(10);
            getSpeedSeekBar().setMin(1);
        }

    }

    /**
     * Both listeners copy progress into config and the matching label on every change, whether it
     * comes from the user or from setProgress; the touch-tracking callbacks do nothing.
     */
    private final void bindSeekBars() {
        getSizeSeekBar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                CreateBarrageActivity.this.getSizeNumText().setText(String.valueOf(progress));
                CreateBarrageActivity.this.getConfig().setTextSize(progress);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        getSpeedSeekBar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // E.g. dragging the speed bar to 3 shows barrage_speed_value filled with "3" and sets
            // config speed to 3.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                CreateBarrageActivity.this.getSpeedNumText()
                        .setText(CreateBarrageActivity.this.getSelf().getString(StringIds.barrage_speed_value, String.valueOf(progress)));
                CreateBarrageActivity.this.getConfig().setSpeed(progress);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private final void showKeyboard() {
        CreateBarrageActivity activity = this;
        // Posting on the content field runs focusContentAndShowKeyboard on the UI thread 100 ms
        // later instead of inside initView.
        getContentEdit().postDelayed(() -> CreateBarrageActivity.focusContentAndShowKeyboard(activity), 100L);
    }

    /**
     * Opens the picker seeded with picker_background_initial rather than the current background;
     * the chosen color paints bgView and becomes config's background.
     */
    private final void showBackgroundColorPicker() {
        final class BackgroundColorCallback extends Lambda implements Function1 {
            BackgroundColorCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                // The picker delivers the color boxed as an Object, so it is unboxed through
                // Number before use.
                onColorSelected(((Number) value).intValue());
                return Unit.INSTANCE;
            }

            public final void onColorSelected(int it) {
                CreateBarrageActivity.access$getBgView$p(CreateBarrageActivity.this).setBackgroundColor(it);
                CreateBarrageActivity.access$getConfig$p(CreateBarrageActivity.this).setBackground(it);
            }
        }
        this.showColorPicker(ContextCompat.getColor(this.getSelf(), ColorRes.picker_background_initial), new BackgroundColorCallback());
    }

    /**
     * Opens the picker seeded with theme_primary; the chosen color paints the colorView swatch and
     * becomes config's text color.
     */
    private final void showTextColorPicker() {
        final class TextColorCallback extends Lambda implements Function1 {
            TextColorCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                onColorSelected(((Number) value).intValue());
                return Unit.INSTANCE;
            }

            public final void onColorSelected(int it) {
                CreateBarrageActivity.access$getColorView$p(CreateBarrageActivity.this).setBackgroundColor(it);
                CreateBarrageActivity.access$getConfig$p(CreateBarrageActivity.this).setTextColor(it);
            }
        }
        this.showColorPicker(ContextCompat.getColor(this.getSelf(), ColorRes.theme_primary), new TextColorCallback());
    }

    /**
     * Copies the edit field's text into config first, so the checks and the next screen see what
     * is typed now; a null Editable stores null content.
     */
    private final void submitBarrage() {
        BarrageEntity barrage = this.getConfig();
        Editable text = this.getContentEdit().getText();
        barrage.setContent(text != null ? text.toString() : null);
        CharSequence content = this.getConfig().getContent();
        // Checks run in this order and stop at the first failure with a toast: empty content, then
        // size below 10, then speed below 1; e.g. content "hi" with size 5 shows
        // barrage_size_too_small and speed is never checked.
        if (content == null || content.length() == 0) {
            this.showToast(StringIds.barrage_content_empty);
        } else if (this.getConfig().getTextSize() < 10) {
            this.showToast(StringIds.barrage_size_too_small);
        } else if (this.getConfig().getSpeed() < 1) {
            this.showToast(StringIds.barrage_speed_too_small);
        } else {
            // Reached only when all three checks pass; the same config instance is handed over.
            ShowBarrageActivity.Companion.start(this.getSelf(), this.getConfig());
        }
    }

    /**
     * Each view getter forces its Lazy and, through checkNotNullExpressionValue, throws a
     * NullPointerException naming the view if the lookup returned null, e.g. when the id is
     * missing from the layout.
     */
    private final AppCompatImageView getBackButton() {
        Object value = this.backButton.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-back>(...)");
        return (AppCompatImageView) value;
    }

    private final Layer getBackgroundLayer() {
        Object value = this.backgroundLayer.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-background>(...)");
        return (Layer) value;
    }

    private final View getBgView() {
        Object value = this.bgView.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-bgView>(...)");
        return (View) value;
    }

    private final Layer getColorLayer() {
        Object value = this.colorLayer.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-color>(...)");
        return (Layer) value;
    }

    private final View getColorView() {
        Object value = this.colorView.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-colorView>(...)");
        return (View) value;
    }

    private final AppCompatEditText getContentEdit() {
        Object value = this.contentEdit.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-content>(...)");
        return (AppCompatEditText) value;
    }

    /**
     * Unlike the view getters this one has no null check, since DefaultConfigFactory always
     * returns a new entity.
     */
    private final BarrageEntity getConfig() {
        return (BarrageEntity) this.config.getValue();
    }

    private final AppCompatTextView getSendButton() {
        Object value = this.sendButton.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-send>(...)");
        return (AppCompatTextView) value;
    }

    private final SeekBar getSizeSeekBar() {
        Object value = this.sizeSeekBar.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-size>(...)");
        return (SeekBar) value;
    }

    private final AppCompatTextView getSizeNumText() {
        Object value = this.sizeNumText.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-sizeNum>(...)");
        return (AppCompatTextView) value;
    }

    private final SeekBar getSpeedSeekBar() {
        Object value = this.speedSeekBar.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-speed>(...)");
        return (SeekBar) value;
    }

    private final AppCompatTextView getSpeedNumText() {
        Object value = this.speedNumText.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-speedNum>(...)");
        return (AppCompatTextView) value;
    }

    /**
     * Builds a flower-wheel color dialog starting at defaultColor; confirm passes the chosen color
     * to callback and closes, cancel only closes, so config changes only on confirm.
     */
    private final void showColorPicker(int defaultColor, final Function1<? super Integer, Unit> callback) {
        ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(this.getSelf()).setTitle(this.getString(StringIds.color_picker_title)).initialColor(defaultColor).wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        Resources resources = this.getSelf().getResources();
        // Density falls back to 12 when getResources() returns null; otherwise it uses the
        // color_picker_density dimension in pixels.
        builder.density(resources == null ? 12 : resources.getDimensionPixelSize(DimenRes.color_picker_density))
                .setPositiveButton(this.getString(StringIds.confirm), (dialog, selectedColor, allColors) -> CreateBarrageActivity.onColorConfirmed(callback, dialog, selectedColor, allColors))
                .setNegativeButton(this.getString(StringIds.cancel), (dialog, which) -> CreateBarrageActivity.onColorPickerCancel(dialog, which))
                .build().show();
    }

    /**
     * allColors is not used; the callback runs before dismiss, so the swatch and config are
     * already updated when the dialog closes.
     */
    private static final void onColorConfirmed(Function1 $callback, DialogInterface dialog, int selectedColor, Integer[] allColors) {
        Intrinsics.checkNotNullParameter($callback, "$callback");
        $callback.invoke(selectedColor);
        dialog.dismiss();
    }

    private static final void onColorPickerCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Gated by checkDoubleClick: finish runs only when that call returns a non-null Boolean.
     */
    private static final void onBackClick(CreateBarrageActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Boolean clickAllowed = this$0.checkDoubleClick();
        if (clickAllowed != null) {
            clickAllowed.booleanValue();
            this$0.finish();
        }

    }

    /**
     * Same gate as onBackClick, then opens the background color picker.
     */
    private static final void onBackgroundClick(CreateBarrageActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Boolean clickAllowed = this$0.checkDoubleClick();
        if (clickAllowed != null) {
            clickAllowed.booleanValue();
            this$0.showBackgroundColorPicker();
        }

    }

    /**
     * Same gate as onBackClick, then opens the text color picker.
     */
    private static final void onTextColorClick(CreateBarrageActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Boolean clickAllowed = this$0.checkDoubleClick();
        if (clickAllowed != null) {
            clickAllowed.booleanValue();
            this$0.showTextColorPicker();
        }

    }

    /**
     * Same gate as onBackClick, then validates and sends the barrage.
     */
    private static final void onSendClick(CreateBarrageActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Boolean clickAllowed = this$0.checkDoubleClick();
        if (clickAllowed != null) {
            clickAllowed.booleanValue();
            this$0.submitBarrage();
        }

    }

    /**
     * Focuses the content field first so the keyboard targets it. Below API 30
     * WindowInsetsControllerCompat shows the IME; from API 30 the view's own
     * WindowInsetsController is used, which is null while the view is not attached to a window,
     * and then nothing is shown.
     */
    private static final void focusContentAndShowKeyboard(CreateBarrageActivity this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getContentEdit().requestFocus();
        if (Build.VERSION.SDK_INT < 30) {
            (new WindowInsetsControllerCompat(this$0.getWindow(), this$0.getContentEdit())).show(WindowInsetsCompat.Type.ime());
        } else {
            WindowInsetsController controller = this$0.getContentEdit().getWindowInsetsController();
            if (controller != null) {
                controller.show(WindowInsetsCompat.Type.ime());
            }

        }
    }

    /**
     * Static accessors let the local color-callback classes reach the private getters.
     */
    public static final View access$getBgView$p(CreateBarrageActivity $this) {
        return $this.getBgView();
    }

    public static final View access$getColorView$p(CreateBarrageActivity $this) {
        return $this.getColorView();
    }

    public static final BarrageEntity access$getConfig$p(CreateBarrageActivity $this) {
        return $this.getConfig();
    }

    public static final AppCompatTextView access$getSizeNumText$p(CreateBarrageActivity $this) {
        return $this.getSizeNumText();
    }

    public static final AppCompatTextView access$getSpeedNumText$p(CreateBarrageActivity $this) {
        return $this.getSpeedNumText();
    }

    /**
     * Has no members of its own; the constructor taking DefaultConstructorMarker only delegates to
     * the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
