/*
 * Holds a layout whose root is a RecyclerView and nothing else. Both inflate overloads create the
 * tree and pass its root to bind. bind rejects null with a NullPointerException naming rootView,
 * then casts the root.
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

public final class FragmentSearchWaitInputBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  public FragmentSearchWaitInputBinding(@NonNull final RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchWaitInputBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchWaitInputBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_search_wait_input, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchWaitInputBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other class fails this cast with ClassCastException, so the layout's top
    // element must remain a RecyclerView.
    return new FragmentSearchWaitInputBinding((RecyclerView) rootView);
  }
}
