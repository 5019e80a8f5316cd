/*
 * Runs a reaction-time test: a click on the test area starts a random-delay timer, and the timer
 * paints the area in a random palette colour and records the start time. The next click measures
 * the elapsed milliseconds. toggleSpeedTest decides what a click means from the label text and the
 * progress-bar visibility, onTimerFired moves the test into the colour-shown state, and resetTest
 * returns everything to idle. The pending timer is held in disposable, which disposeTimer cancels
 * before a new timer starts, on reset and in onDestroy.
 */
package com.tools.box.barrage.activities;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.core.content.ContextCompat;

import res.ColorIds;
import res.LayoutIds;
import app.consent.StringIds;
import app.consent.ViewIds;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.random.Random;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

public final class ReactionSpeedActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);
    private final Lazy speedTestDelegate;
    private final Lazy startTestDelegate;
    private final Lazy resultDelegate;
    private final Lazy backDelegate;
    private final Lazy progressBarDelegate;
    private final Lazy clickTestDelegate;
    private final Lazy colorsDelegate;
    /**
     * Set in onTimerFired when the colour appears, and cleared to 0 by resetTest.
     */
    private long startTime;
    /**
     * Computed on every click, but shown only when the click lands while the colour is visible.
     */
    private long reactionTime;
    /**
     * The pending delay timer, or null when none is running.
     */
    private Disposable disposable;

    public ReactionSpeedActivity() {
        backDelegate = LazyKt.lazy(() -> (AppCompatImageView) findViewById(ViewIds.back));
        speedTestDelegate = LazyKt.lazy(() -> (View) findViewById(ViewIds.speed_test));
        startTestDelegate = LazyKt.lazy(() -> (AppCompatTextView) findViewById(ViewIds.start_test));
        resultDelegate = LazyKt.lazy(() -> (AppCompatTextView) findViewById(ViewIds.result));
        progressBarDelegate = LazyKt.lazy(() -> (ProgressBar) findViewById(ViewIds.progress_bar));
        clickTestDelegate = LazyKt.lazy(() -> (Layer) findViewById(ViewIds.click_test));
        // Deferred because resolving colours needs the activity's context; onTimerFired picks one
        // of these seven entries at random.
        colorsDelegate = LazyKt.lazy(() -> CollectionsKt.listOf(new Integer[]{ContextCompat.getColor(getSelf(), ColorIds.palette_1),
                ContextCompat.getColor(getSelf(), ColorIds.palette_2),
                ContextCompat.getColor(getSelf(), ColorIds.palette_3),
                ContextCompat.getColor(getSelf(), ColorIds.palette_4),
                ContextCompat.getColor(getSelf(), ColorIds.palette_5),
                ContextCompat.getColor(getSelf(), ColorIds.palette_6),
                ContextCompat.getColor(getSelf(), ColorIds.palette_7)}));
    }

    @Override // com.tools.box.barrage.activities.BaseActivity
    protected Class<?> getActivityClass() {
        return ReactionSpeedActivity.class;
    }

    @Override // com.tools.box.barrage.activities.BaseActivity
    protected int getLayoutId() {
        return LayoutIds.activity_reaction_speed;
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending timer so its callback does not change views of a destroyed activity.
        disposeTimer();
    }

    @Override // com.tools.box.barrage.activities.BaseActivity
    protected void initView() {
        setDefaultWindow$default(this, 0, 0, false, 7, null);
        bindListeners();
    }

    private final View getSpeedTestView() {
        Object value = this.speedTestDelegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-speedTest>(...)");
        return (View) value;
    }

    private final AppCompatTextView getResultView() {
        Object value = this.resultDelegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-result>(...)");
        return (AppCompatTextView) value;
    }

    private final AppCompatTextView getStartTestView() {
        Object value = this.startTestDelegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-startTest>(...)");
        return (AppCompatTextView) value;
    }

    private final ProgressBar getProgressBar() {
        Object value = this.progressBarDelegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-progressBar>(...)");
        return (ProgressBar) value;
    }

    private final AppCompatImageView getBackView() {
        Object value = this.backDelegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-back>(...)");
        return (AppCompatImageView) value;
    }

    private final Layer getClickTestView() {
        Object value = this.clickTestDelegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-clickTest>(...)");
        return (Layer) value;
    }

    private final List<Integer> getColors() {
        return (List) this.colorsDelegate.getValue();
    }

    private final void bindListeners() {
        AppCompatImageView backView = getBackView();
        final ReactionSpeedActivity activity = this;
        backView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ReactionSpeedActivity.onBackClicked(activity, view);
            }
        });
        // Taps go to the click layer, and its clickable flag is what toggleSpeedTest turns off
        // while it decides what a tap means.
        getClickTestView().setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ReactionSpeedActivity.onSpeedTestClicked(activity, view);
            }
        });
    }

    private static final void onBackClicked(ReactionSpeedActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Boolean allowed = this$0.checkDoubleClick();
        if (allowed == null) {
            return;
        }
        allowed.booleanValue();
        this$0.finish();
    }

    /**
     * Unlike the back button, this click is not guarded by checkDoubleClick, so every tap reaches
     * toggleSpeedTest.
     */
    private static final void onSpeedTestClicked(ReactionSpeedActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.toggleSpeedTest();
    }

    /**
     * State is read from the label text and the progress bar. A visible bar means waiting, and an
     * invisible bar means idle or the colour is shown. Clicks are disabled first and
     * re-enabled only by a path that continues or resets.
     */
    private final void toggleSpeedTest() {
        getClickTestView().setClickable(false);
        // Measured before the state is examined; with startTime 1000 and a click at 1350 it is 350
        // ms. In other states startTime is 0 or stale, and the value is not displayed.
        this.reactionTime = System.currentTimeMillis() - this.startTime;
        getResultView().setText("");
        // Colour shown: display the time, then fall through to resetTest for the next round.
        if (Intrinsics.areEqual(getStartTestView().getText(), getString(StringIds.testing)) && getProgressBar().getVisibility() == View.INVISIBLE) {
            getResultView().setText(getString(StringIds.reaction_time_format, Long.valueOf(this.reactionTime)));
        } else if (!Intrinsics.areEqual(getStartTestView().getText(), getString(StringIds.testing)) || getProgressBar().getVisibility() != View.VISIBLE) {
            if (Intrinsics.areEqual(getStartTestView().getText(), getString(StringIds.start_test)) && getProgressBar().getVisibility() == View.INVISIBLE) {
                // Drops any earlier timer so only one can fire.
                disposeTimer();
                getProgressBar().setVisibility(View.VISIBLE);
                getStartTestView().setText(getString(StringIds.testing));
                // Re-enabled so a tap during the wait reaches the too-early branch.
                getClickTestView().setClickable(true);
                // nextLong(5) yields whole seconds from 0 to 4. The timer waits on an io thread
                // and delivers on the main thread so the callbacks can change views.
                final ReactionSpeedActivity activity = this;
                // Switch the colour after a random delay of up to five seconds
                this.disposable = Observable.timer(Random.Default.nextLong(5L), TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(tick -> onTimerFired(activity, tick))
                        .doOnError(error -> onTimerError(activity, error))
                        .subscribe();
            }
            return;
        } else {
            // Testing with the bar still visible means the colour has not appeared yet.
            showToast(StringIds.clicked_too_early);
        }
        // Reached after a measured click or a too-early click.
        resetTest();
    }

    /**
     * Hiding the bar is what marks the colour-shown state for the next click, and startTime is
     * taken only after the colour is set.
     */
    private static final void onTimerFired(ReactionSpeedActivity this$0, Long tick) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getProgressBar().setVisibility(View.INVISIBLE);
        this$0.getSpeedTestView().setBackgroundColor(this$0.getColors().get(Random.Default.nextInt(this$0.getColors().size())).intValue());
        this$0.startTime = System.currentTimeMillis();
    }

    /**
     * A timer error aborts the round and restores the idle state.
     */
    private static final void onTimerError(ReactionSpeedActivity this$0, Throwable error) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showToast(StringIds.test_error);
        this$0.resetTest();
    }

    /**
     * Disposes first so a pending timer cannot bring back the colour state after the reset. The
     * start label and hidden bar restored here are exactly the idle state toggleSpeedTest checks
     * for.
     */
    private final void resetTest() {
        disposeTimer();
        this.startTime = 0L;
        getClickTestView().setClickable(true);
        getSpeedTestView().setBackgroundColor(ContextCompat.getColor(getSelf(), ColorIds.speed_test_default));
        getStartTestView().setText(getString(StringIds.start_test));
        getProgressBar().setVisibility(View.INVISIBLE);
    }

    /**
     * Does nothing when no timer exists; clearing the field lets later calls skip the dispose.
     */
    private final void disposeTimer() {
        Disposable current = this.disposable;
        if (current != null) {
            current.dispose();
        }
        this.disposable = null;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
