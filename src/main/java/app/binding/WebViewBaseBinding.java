/*
 * Abstract data binding for a layout holding an image view, a web view and a text view. It only
 * declares the typed fields and the inflate entry points, which return whatever binding data
 * binding creates for layout ViewIds.p0.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.consent.ViewIds;

public abstract class WebViewBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final WebView webView;
    @NonNull
    public final TextView title;

    /**
     * Views are stored in the order passed, so a subclass must supply icon, webView and title in
     * these positions.
     */
    protected WebViewBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                 ImageView icon
            , WebView webView
            , TextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.webView = webView;
        this.title = title;
    }


    @NonNull
    public static WebViewBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls through to the deprecated overload with DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static WebViewBaseBinding inflate(@NonNull LayoutInflater inflater,
                                             Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, ViewIds.p0, null, false,
                bindingComponent);
    }
}
