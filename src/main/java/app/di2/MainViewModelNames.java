package app.di2;

/**
 * Key under which MainViewModel is registered in the view model map.
 */
public final class MainViewModelNames {
    /**
     * Must equal the string used for MainViewModel in the view-model map.
     */
    public static String mainViewModelName() {
        return "com.alsavel.ncedc.MainViewModel";
    }
}
