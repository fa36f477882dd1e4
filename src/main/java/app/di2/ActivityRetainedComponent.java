package app.di2;

import components.ActivityRetainedContract;

import generated.ComponentMarker;

/**
 * Retained-activity contract, implemented by ActivityRetainedComponentImpl.
 */
public abstract class ActivityRetainedComponent implements
        ActivityRetainedContract,
        dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.b_2.d_2,
 ComponentMarker {

}
