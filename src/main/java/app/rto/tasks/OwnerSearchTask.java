/*
 * Runs a VehicleScraper lookup on a background thread while a non-cancelable progress dialog
 * blocks the screen, and removes the dialog once the lookup returns.
 */
package app.rto.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import app.dao.SearchCallback;

public class OwnerSearchTask extends AsyncTask<Void, Void, Void> {

    private Context context;
    private ProgressDialog dialog;
    private String vehicleNumber;

    public OwnerSearchTask(Context context, String vehicleNumber){
        dialog = new ProgressDialog(context);
        this.context = context;
        this.vehicleNumber = vehicleNumber;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dialog.setMessage("Please wait...");
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected Void doInBackground(Void... voids) {

        VehicleScraper scraper = new VehicleScraper();
        // The context must implement SearchCallback or the cast fails; its methods are then called
        // from this background thread, not the main one.
        scraper.setListener((SearchCallback)context);
        scraper.fetchVehicleData(vehicleNumber);

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Reached only after fetchVehicleData has returned, its retries included.
        dialog.dismiss();
    }
}
