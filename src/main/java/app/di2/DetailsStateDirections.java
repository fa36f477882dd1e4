/*
 * Navigation directions to the state fragment, carrying a DetailsState argument. Callers get a
 * NavDirections from Companion.toStateFragment, and the navigation library reads its action id and
 * argument Bundle. Two actions are equal exactly when their states are equal.
 */
package app.di2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.alsavel.emergency.R;
import com.alsavel.model.DetailsState;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

public final class DetailsStateDirections {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Throws on a null state before any action is built.
         */
        public NavDirections toStateFragment(DetailsState detailsState) {
            Intrinsics.checkNotNullParameter(detailsState, "detailsState");
            return new ToStateFragmentAction(detailsState);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private static final class ToStateFragmentAction implements NavDirections {
        private final DetailsState detailsState;
        private final int actionId;

        public ToStateFragmentAction(DetailsState detailsState) {
            Intrinsics.checkNotNullParameter(detailsState, "detailsState");
            this.detailsState = detailsState;
            // Every action of this type uses the same destination id; only the argument changes.
            this.actionId = R.id.to_stateFragment;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // Tests the declared DetailsState class rather than the instance, so every call takes
            // the same branch. The state is stored under the key detailsState.
            if (Parcelable.class.isAssignableFrom(DetailsState.class)) {
                result.putParcelable("detailsState", (Parcelable) this.detailsState);
            } else if (Serializable.class.isAssignableFrom(DetailsState.class)) {
                result.putSerializable("detailsState", (Serializable) this.detailsState);
            } else {
                // Reached only when DetailsState implements neither Parcelable nor Serializable.
                throw new UnsupportedOperationException(DetailsState.class.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.");
            }
            return result;
        }

        @Override
        public boolean equals(Object other) {
            // Compares states with Intrinsics.areEqual; the action id is the same for every
            // instance, so it is not compared.
            if (this == other) return true;
            if (!(other instanceof ToStateFragmentAction)) return false;
            ToStateFragmentAction o = (ToStateFragmentAction) other;
            if (!Intrinsics.areEqual(this.detailsState, o.detailsState)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The state can never be null here, because the constructor rejects a null state.
            return this.detailsState.hashCode();
        }

        @Override
        public String toString() {
            return "ToStateFragment(detailsState=" + this.detailsState + ')';
        }
    }
}
