/*
 * Deletes a stored vehicle on a background thread, choosing it by its position in the list the DAO
 * returns.
 */
package app.rto.tasks;

import android.content.Context;
import android.os.AsyncTask;

import renritor.app.rtovehicalinfo.database.AppDatabase;

public class DeleteVehicleTask extends AsyncTask<Void, Void, Void> {

    private Context context;
    private int index;

    public DeleteVehicleTask(Context context, int index) {
        this.context = context;
        this.index = index;
    }

    @Override
    protected Void doInBackground(Void... voids) {

        // The index must fall inside that list, and the list's order must match the caller's, or
        // the wrong row is deleted or get throws.
        int id = AppDatabase.getInstance(context).getVehicleDao().getAll().get(index).getId();
        AppDatabase.getInstance(context).getVehicleDao().deleteById(id);

        return null;
    }
}
