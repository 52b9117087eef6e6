/*
 * Binds the activity_privacy_setting layout to its root ConstraintLayout, a LinearAdapterLayout
 * and the bound title layout. inflate builds the tree and passes it to bind. bind resolves the
 * list first and the title second, and throws a NullPointerException naming the first missing id;
 * if both are missing, only the list's id is reported.
 */
package vallelio.app.cone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vallelio.app.cone.R;
import vallelio.app.cone.ui.utils.widget.LinearAdapterLayout;
import vallelio.libs.base.databinding.LayoutTitleBinding;

public final class ActivityPrivacySettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearAdapterLayout settingList;

    @NonNull
    public final LayoutTitleBinding titleLayout;

    public ActivityPrivacySettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearAdapterLayout settingList, @NonNull LayoutTitleBinding titleLayout) {
        this.rootView = rootView;
        this.settingList = settingList;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_privacy_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacySettingBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.o1;
            // findChildViewById has a generic return type, so the result is cast to
            // LinearAdapterLayout on assignment. A view of another type under this id therefore
            // fails with ClassCastException instead of the missing-view exception.
            LinearAdapterLayout settingList = ViewBindings.findChildViewById(rootView, id);
            if (settingList == null) {
                break missingId;
            }

            id = R.id.o2;
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

            return new ActivityPrivacySettingBinding((ConstraintLayout) rootView, settingList,
                    binding_titleLayout);
        }
        // id is R.id.o1 if the list was missing, and R.id.o2 if only the title view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
