/*
 * Default factory for the activity composition local: invoking it always throws
 * IllegalStateException asking for a FragmentActivity to be passed to Form. One shared instance is
 * used.
 */
package app.form3;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class NoActivityProvider extends Lambda<FragmentActivity> implements Function0<FragmentActivity> {

       public static final NoActivityProvider instance = new NoActivityProvider();

        @Override
        public final FragmentActivity invoke() {
            throw new IllegalStateException("You have to pass FragmentActivity to Form".toString());
        }

       NoActivityProvider() {
           super(0);
       }
}
