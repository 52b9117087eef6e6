/*
 * Wraps the search-input fragment layout, whose root is itself a RecyclerView. There are no child
 * views to look up, so the binding holds only that root.
 */
package vallelio.app.cone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import vallelio.app.cone.R;

public final class FragmentSearchInputBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private FragmentSearchInputBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchInputBinding bind(@NonNull View rootView) {
    // Only casts; no lookup can fail here. A root that is not a RecyclerView throws
    // ClassCastException.
    return new FragmentSearchInputBinding((RecyclerView) rootView);
  }
}
