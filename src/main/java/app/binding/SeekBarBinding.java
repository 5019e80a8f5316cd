/*
 * Declares the abstract data-binding holder for a seek bar panel that exposes a FrameLayout, a
 * Button and a SeekBar; the inflate methods create it from the seekBarPanel layout with no parent,
 * using the default component when none is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.consent.ViewIds;

public abstract class SeekBarBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Parameters arrive as root, button, seekBar and are stored by name, not by position.
   */
  protected SeekBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout root, Button button, SeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.root = root;
    this.seekBar = seekBar;
  }

  public static SeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, ViewIds.seekBarPanel, null, false, component);
  }
}
