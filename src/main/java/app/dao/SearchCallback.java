/*
 * Receives either the vehicles a search loaded or an error message.
 */
package app.dao;

import java.util.ArrayList;

import renritor.app.rtovehicalinfo.database.Vehicle;

public interface SearchCallback {
    public void onResultsLoaded(ArrayList<Vehicle> results);

    void onError(String message);
}
