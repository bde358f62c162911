/*
 * Stand-in for the androidx.databinding runtime's DataBinderMapper (not served by any registry
 * here): what the app's generated mapper implements.
 */
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
