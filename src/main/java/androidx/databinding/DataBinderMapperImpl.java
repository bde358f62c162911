/*
 * Turns a layout resource id into a new binding object for that layout. getDataBinder tests
 * layoutId against seven layouts in order. On the first match it constructs that layout's
 * BindingImpl over the given root view and component. An id it does not list yields null.
 */
package androidx.databinding;

import android.view.View;

import com.fensazo.barrage.R;
import com.fensazo.barrage.databinding.ActivityMainBindingImpl;
import com.fensazo.barrage.databinding.DialogBoardBindingImpl;
import com.fensazo.barrage.databinding.LayoutLeftMenuBindingImpl;
import com.fensazo.barrage.databinding.PpwBarrageSettingBindingImpl;
import com.fensazo.barrage.databinding.PpwBoardEditBindingImpl;
import com.fensazo.barrage.databinding.PpwMoreInfoBindingImpl;
import com.fensazo.barrage.databinding.PpwPayTypeBindingImpl;

/**
 * The app's mapper from each data-binding layout to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * view and component go unchanged to the chosen constructor, and each call builds a fresh
     * binding with new rather than reusing one.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.ppw_pay_type fails the first six tests and reaches the last
        // branch.
        if (layoutId == R.layout.activity_main) {
            return new ActivityMainBindingImpl(component, view);
        } else if (layoutId == R.layout.layout_left_menu) {
            return new LayoutLeftMenuBindingImpl(component, view);
        } else if (layoutId == R.layout.dialog_board) {
            return new DialogBoardBindingImpl(component, view);
        } else if (layoutId == R.layout.ppw_barrage_setting) {
            return new PpwBarrageSettingBindingImpl(component, view);
        } else if (layoutId == R.layout.ppw_board_edit) {
            return new PpwBoardEditBindingImpl(component, view);
        } else if (layoutId == R.layout.ppw_more_info) {
            return new PpwMoreInfoBindingImpl(component, view);
        } else if (layoutId == R.layout.ppw_pay_type) {
            return new PpwPayTypeBindingImpl(component, view);
        }
        return null;
    }
}
