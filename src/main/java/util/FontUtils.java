package util;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Typefaces of font families the platform has, and the labels of the twelve vehicle details in
 * the order of Vehicle's first to twelfth detail.
 */
public class FontUtils {

    public static final String[] detailLabels = {
            "Registration No",
            "Owner Name",
            "Fuel Norms",
            "Chassis No",
            "Fitness Upto",
            "Vehicle Class",
            "Maker / Model",
            "Engine No",
            "Registration Date",
            "Registering Authority",
            "Fuel Type",
            "Insurance Upto"
    };

    public static Typeface getTypeface(Context context) {
        return Typeface.create("sans-serif", Typeface.NORMAL);
    }

    public static Typeface getTitleTypeface(Context context) {
        return Typeface.create("sans-serif", Typeface.BOLD);
    }

    public static Typeface getInputTypeface(Context context) {
        return Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }
}
