/*
 * Immutable navigation-argument holder for one non-null DetailsState, with value equality based on
 * that state. Instances come from the constructor or from fromBundle, which forwards to the
 * Factory companion. The factory reads the "detailsState" key and throws on a missing key, a null
 * value, or a state type that is neither Parcelable nor Serializable.
 */
package com.alsavel.ncedc.ui.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.alsavel.model.DetailsState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class DetailsViewPagerArgs implements NavArgs {
    public static final Factory Companion = new Factory(null);
    private final DetailsState detailsState;

    public DetailsViewPagerArgs(DetailsState detailsState) {
        // A null state throws at construction, so getDetailsState never returns null.
        Intrinsics.checkNotNullParameter(detailsState, "detailsState");
        this.detailsState = detailsState;
    }

    public static final DetailsViewPagerArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetailsViewPagerArgs)) {
            return false;
        }
        DetailsViewPagerArgs detailsViewPagerArgs = (DetailsViewPagerArgs) obj;
        if (!Intrinsics.areEqual(this.detailsState, detailsViewPagerArgs.detailsState)) {
            return false;
        }
        return true;
    }

    public final DetailsState getDetailsState() {
        return this.detailsState;
    }

    /**
     * Hashing only the state keeps hashCode consistent with equals, which also compares only the
     * state.
     */
    public int hashCode() {
        return this.detailsState.hashCode();
    }

    public String toString() {
        return "DetailsViewPagerArgs(detailsState=" + this.detailsState + ")";
    }

    public static final class Factory {
        private Factory() {
        }

        public final DetailsViewPagerArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // The class loader is set before reading so the bundle can rebuild the stored
            // DetailsState object.
            bundle.setClassLoader(DetailsViewPagerArgs.class.getClassLoader());
            if (bundle.containsKey("detailsState")) {
                DetailsState detailsState;
                // The type check runs only when the key exists; a missing key skips it and reaches
                // the exception at the end.
                if (Parcelable.class.isAssignableFrom(DetailsState.class) || Serializable.class.isAssignableFrom(DetailsState.class)) {
                    detailsState = (DetailsState) bundle.get("detailsState");
                    if (detailsState == null) {
                        throw new IllegalArgumentException("Argument \"detailsState\" is marked as non-null but was passed a null value.");
                    }
                } else {
                    throw new UnsupportedOperationException(Intrinsics.stringPlus(DetailsState.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
                }
                return new DetailsViewPagerArgs(detailsState);
            }
            throw new IllegalArgumentException("Required argument \"detailsState\" is missing and does not have an android:defaultValue");
        }

        /**
         * Companion is built through this constructor with null; the marker is ignored and the
         * private constructor runs.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
