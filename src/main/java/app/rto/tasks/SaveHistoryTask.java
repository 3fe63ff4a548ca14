/*
 * Adds the first vehicle of a list to the stored history on a background thread, unless a stored
 * vehicle already has the same registration number.
 */
package app.rto.tasks;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import renritor.app.rtovehicalinfo.database.AppDatabase;
import renritor.app.rtovehicalinfo.database.Vehicle;

public class SaveHistoryTask extends AsyncTask<Void, Void, Void> {

    private Context context;
    private ArrayList<Vehicle> vehicles;

    public SaveHistoryTask(Context context, ArrayList<Vehicle> vehicles) {
        this.context = context;
        this.vehicles = vehicles;
    }

    @Override
    protected Void doInBackground(Void... voids) {

        try {
            boolean exist=false;
            ArrayList<Vehicle> newEntry = new ArrayList<>();
            // Only element 0 is ever saved; an empty list throws here, and the catch below skips
            // the insert.
            newEntry.add(vehicles.get(0));

            List<Vehicle> storedVehicles = AppDatabase.getInstance(context).getVehicleDao().getAll();

            // exist ends true as soon as one stored registration number matches, because of the
            // break.
            for (int i=0; i<storedVehicles.size(); i++){

                if (vehicles.get(0).getRegNo().equals(storedVehicles.get(i).getRegNo())){
                    exist=true;
                    break;
                }else {
                    exist=false;
                }
            }
            if (!exist){
                AppDatabase.getInstance(context).getVehicleDao().insertAll(newEntry);
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        return null;
    }
}
