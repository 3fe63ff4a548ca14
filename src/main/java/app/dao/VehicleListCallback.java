/*
 * Receives a list of vehicles once they have been loaded.
 */
package app.dao;

import java.util.List;

import renritor.app.rtovehicalinfo.database.Vehicle;

public interface VehicleListCallback {
    public void onVehiclesLoaded(List<Vehicle> vehicles);
}
