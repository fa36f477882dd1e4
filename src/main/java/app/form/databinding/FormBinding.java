/*
 * Binds form.xml: inflates it, checks that the composeView child exists, and holds the FrameLayout
 * root and the ComposeView so the caller can set Compose content.
 */
package app.form.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import com.alsavel.emergency.R;

/** View binding of layout/form.xml, as the view-binding generator writes it. */
public final class FormBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ComposeView composeView;

    private FormBinding(FrameLayout rootView, ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The view is inflated without attaching so the parent's layout params still apply, then added
     * by hand. parent must be non-null when attachToParent is true.
     */
    public static FormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private static FormBinding bind(View view) {
        // The layout's root must be a FrameLayout; any other root fails this cast.
        FrameLayout rootView = (FrameLayout) view;
        ComposeView composeView = rootView.findViewById(R.id.composeView);
        // A layout without the child fails here, at bind time, instead of later when the view is
        // used.
        if (composeView == null) {
            throw new NullPointerException("Missing required view with ID: composeView");
        }
        return new FormBinding(rootView, composeView);
    }
}
