/*
 * Loads every stored vehicle on a background thread and passes the list to a callback on the main
 * thread.
 */
package app.rto.tasks;

import android.content.Context;
import android.os.AsyncTask;

import app.dao.VehicleListCallback;

import java.util.List;

import renritor.app.rtovehicalinfo.database.AppDatabase;
import renritor.app.rtovehicalinfo.database.Vehicle;

public class HistoryLoadTask extends AsyncTask<Void, Void, List<Vehicle>> {

    private VehicleListCallback callback;
    private Context context;

    public HistoryLoadTask(Context context) {
        this.context = context;
    }

    @Override
    protected List<Vehicle> doInBackground(Void... voids) {

        return AppDatabase.getInstance(context).getVehicleDao().getAll();
    }

    public void setCallback(VehicleListCallback callback){
        this.callback = callback;
    }

    @Override
    protected void onPostExecute(List<Vehicle> vehicles) {
        super.onPostExecute(vehicles);
        // setCallback must be called before the task finishes, since the callback is used here
        // without a null check.
        callback.onVehiclesLoaded(vehicles);
    }
}
