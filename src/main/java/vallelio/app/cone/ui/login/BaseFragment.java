/*
 * Base fragment for login screens that inflates one shared layout, then looks up its title view, a
 * status view and an overlay layout. It exposes them as public fields for subclasses and hides the
 * overlay each time the view is created.
 */
package vallelio.app.cone.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import vallelio.app.cone.R;

/**
 * @Description: 登录相关的页面Fragment的父类。主要布局占位
 */
public class BaseFragment extends Fragment {

    public View __rootView__;//根视图

    public LinearLayout overlayLayout;//占位布局，初始不可见
    public TextView statusView;

    public TextView titleView;//标题

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated only once and kept, so a later onCreateView returns the same view
        // instead of inflating a new one.
        if (__rootView__ == null) {
            __rootView__ = inflater.inflate(R.layout.Z, container, false);
        }
        // These lookups and the overlay reset rerun on every call, even when the root view is
        // reused.
        titleView = __rootView__.findViewById(R.id.o2);

        overlayLayout = __rootView__.findViewById(R.id.Q1);
        overlayLayout.setVisibility(View.INVISIBLE);

        statusView = __rootView__.findViewById(R.id.R1);

        return __rootView__;
    }
}
