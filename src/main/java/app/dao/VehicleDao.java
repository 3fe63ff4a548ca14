/*
 * Declares reading all vehicles, inserting a list of them, and deleting one by id.
 */
package app.dao;

import java.util.ArrayList;
import java.util.List;

import renritor.app.rtovehicalinfo.database.Vehicle;

public interface VehicleDao {
    public List<Vehicle> getAll();


    public void insertAll(ArrayList<Vehicle> vehicle);

    public int deleteById(int id);
}
