/*
 * Lazily builds one Room database named VEHICLE_DATABASE and exposes its vehicle DAO. The builder
 * allows queries on the main thread, and drops and recreates tables when a migration is missing.
 */
package renritor.app.rtovehicalinfo.database;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import app.dao.VehicleDao;

public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance;
    private static String databaseName = "VEHICLE_DATABASE";

    /**
     * The first caller's context goes to the builder. Later calls ignore their argument and return
     * the same instance.
     */
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context, AppDatabase.class, databaseName)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }

    public abstract VehicleDao getVehicleDao();
}
