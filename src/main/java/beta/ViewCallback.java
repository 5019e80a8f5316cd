/*
 * Callbacks receiving a context, a view and typed data when that view is bound, unbound, shown,
 * hidden, updated or dismissed.
 */
package beta;

import android.content.Context;
import android.view.View;

public interface ViewCallback<T> {

    void onBind(Context context, View view, T data);

    void onUnbind(Context context, View view, T data);

    void onShow(Context context, View view, T data);

    void onHide(Context context, View view, T data);

    void onUpdate(Context context, View view, T data);

    void onDismiss(Context context, View view, T data);
}
