/*
 * Gives typed access to the root FrameLayout of the home fragment's layout. inflate creates the
 * views and bind wraps them. The layout has no views with IDs, so the root is the only field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.alsavel.emergency.R;

/** View binding of layout/fragment_home.xml, as the view-binding generator writes it. */
public final class FragmentHomeBinding implements ViewBinding {
    private final FrameLayout rootView;

    private FragmentHomeBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params, but the view is never attached here. Attaching
        // happens below only when asked, and parent must not be null in that case.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private static FragmentHomeBinding bind(View view) {
        // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
        FrameLayout rootView = (FrameLayout) view;
        return new FragmentHomeBinding(rootView);
    }
}
