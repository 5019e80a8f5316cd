/*
 * Inflates the layout id a subclass supplies and calls the subclass's initView only after the view
 * exists, so initView can find child views through getView(). It also holds a shared click
 * debounce whose timestamp moves only when a click is accepted.
 */
package ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseViewFragment extends Fragment {

    private long lastClickTime;

    protected abstract int getLayout();

    protected abstract void initView();

    // Returns null when called again within 600 ms of the last accepted click.
    protected final Boolean tryAcquireClick() {
        if (System.currentTimeMillis() - this.lastClickTime < 600) {
            return null;
        }
        // Only accepted clicks reset the window, so steady tapping every 300 ms gets through once
        // per 600 ms.
        this.lastClickTime = System.currentTimeMillis();
        return Boolean.TRUE;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The false flag leaves attaching to the fragment framework, which adds the returned view
        // to container itself.
        return inflater.inflate(getLayout(), container, false);
    }
}
