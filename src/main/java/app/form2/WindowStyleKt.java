/*
 * Status bar helpers for Android windows. A fragment sets a dark or light status bar color from
 * resources on its activity's window, then clears or sets the light status bar flag on its view so
 * the icons match. The flag changes run only on API 21 and above, and the color lookup uses the
 * theme-aware call from API 23.
 */
package app.form2;

import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alsavel.emergency.R;

import kotlin.jvm.internal.Intrinsics;

public final class WindowStyleKt {
    public static final boolean isApiAtLeast(int i) {
        // Compares the device's SDK level with the given level; an equal level counts as
        // supported.
        return Build.VERSION.SDK_INT >= i;
    }

    // Uses API level 21 when bit 0 of the defaults mask is set
    public static boolean isApiAtLeast(int level,int defaults,Object unused){
        if ((defaults & 1) != 0) {
            level = 21;
        }
        return isApiAtLeast(level);
    }

    // 0x2000 is the light status bar flag
    public static final void clearLightStatusBar(View $this$clearLightStatusBar) {
        Intrinsics.checkNotNullParameter($this$clearLightStatusBar, "<this>");
        if (isApiAtLeast(0, 1, null)) {
            // -8193 is the complement of 8192 (0x2000), so the AND clears only that flag and keeps
            // the others.
            $this$clearLightStatusBar.setSystemUiVisibility($this$clearLightStatusBar.getSystemUiVisibility() & -8193);
        }
    }

    public static final void setStatusBarColor2(FragmentActivity $this$setStatusBarColor, int colorRes) {
        Intrinsics.checkNotNullParameter($this$setStatusBarColor, "<this>");
        // Resources.getColor with a theme argument exists only from API 23; older devices use the
        // one-argument form.
        if (isApiAtLeast(23)) {
            $this$setStatusBarColor.getWindow().setStatusBarColor($this$setStatusBarColor.getResources().getColor(colorRes, $this$setStatusBarColor.getTheme()));
        } else {
            $this$setStatusBarColor.getWindow().setStatusBarColor($this$setStatusBarColor.getResources().getColor(colorRes));
        }
    }

    public static final void applyDarkStatusBar(Fragment $this$applyDarkStatusBar) {
        Intrinsics.checkNotNullParameter($this$applyDarkStatusBar, "<this>");
        // requireActivity and requireView throw if the fragment is not attached or has no view,
        // and the cast fails for an activity that is not an AppCompatActivity.
        setStatusBarColor2((AppCompatActivity) $this$applyDarkStatusBar.requireActivity(), R.color.dark_status_bar);
        View requireView = $this$applyDarkStatusBar.requireView();
        Intrinsics.checkNotNullExpressionValue(requireView, "requireView()");
        clearLightStatusBar(requireView);
    }

    public static final void setLightStatusBar(View $this$setLightStatusBar) {
        Intrinsics.checkNotNullParameter($this$setLightStatusBar, "<this>");
        if (isApiAtLeast(0, 1, null)) {
            $this$setLightStatusBar.setSystemUiVisibility($this$setLightStatusBar.getSystemUiVisibility() | 8192);
        }
    }

    public static final void applyLightStatusBar(Fragment $this$applyLightStatusBar) {
        Intrinsics.checkNotNullParameter($this$applyLightStatusBar, "<this>");
        setStatusBarColor2((AppCompatActivity) $this$applyLightStatusBar.requireActivity(), R.color.light_status_bar);
        View requireView = $this$applyLightStatusBar.requireView();
        Intrinsics.checkNotNullExpressionValue(requireView, "requireView()");
        setLightStatusBar(requireView);
    }
}
