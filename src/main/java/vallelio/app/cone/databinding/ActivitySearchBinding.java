/*
 * Binds the search layout: its root ConstraintLayout, an EditText, a TextView and the FrameLayout
 * with id search_container. bind finds each by id and keeps them in final fields. inflate creates
 * the tree and delegates to bind. bind throws NullPointerException naming the first id it cannot
 * find.
 */
package vallelio.app.cone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vallelio.app.cone.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText evSearch;

  /**
   * Named textView, but bound to the view with id search_button and typed as a TextView.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText evSearch, @NonNull TextView textView, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.evSearch = evSearch;
    this.textView = textView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached: parent only shapes the layout params, and addView attaches the root
    // afterwards when requested.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in field order. The first null breaks out with id still set to that lookup's
    // id, and the remaining lookups are skipped.
    missingId: {
      id = R.id.ev_search;
      EditText evSearch = ViewBindings.findChildViewById(rootView, id);
      if (evSearch == null) {
        break missingId;
      }

      id = R.id.search_button;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.search_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws.
      return new ActivitySearchBinding((ConstraintLayout) rootView, evSearch, textView, fragmentContainer);
    }
    // Turns the numeric id into its resource name, so the message reads, for example,
    // package:id/search_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
