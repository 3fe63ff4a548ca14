package renritor.app.rtovehicalinfo.database;

import android.content.Context;

import app.dao.VehicleDao;
import e.d_2;
import e.e_2;

public abstract class AppDatabase extends e_2 {
    private static AppDatabase instance;
    private static String databaseName = "VEHICLE_DATABASE";

    /**
     * Lazily builds one shared instance under the fixed name; later calls return it whatever
     * context is passed.
     */
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = (AppDatabase) d_2.a(context, AppDatabase.class, databaseName)
                    .a()
                    .b()
                    .c();
        }
        return instance;
    }

    public abstract VehicleDao getVehicleDao();
}
