/*
 * Wraps a layout whose root is itself a RecyclerView and has no child views to look up. Both
 * inflate overloads build the view tree and pass its root to bind. bind only checks for null and
 * casts, so the binding holds nothing but that list.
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

public final class FragmentSearchResultsBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  public FragmentSearchResultsBinding(@NonNull final RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from the parent; false
    // leaves attaching to the step below.
    final View root = inflater.inflate(R.layout.fragment_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultsBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FragmentSearchResultsBinding((RecyclerView) rootView);
  }
}
