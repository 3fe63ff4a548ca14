package renritor.app.rtovehicalinfo.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DividerItemDecoration;
import android.view.View;
import android.widget.Toast;

import app.adapter.HistoryAdapter;
import app.dao.VehicleListCallback;

import app.rto.tasks.HistoryLoadTask;

import java.util.List;

import renritor.app.rtovehicalinfo.R;
import renritor.app.rtovehicalinfo.database.Vehicle;

/**
 * Lists previously searched vehicles. On creation HistoryLoadTask is started with this activity as
 * its VehicleListCallback, and the returned list is shown through HistoryAdapter in a vertical
 * list with dividers. An empty result leaves the list without an adapter and shows a toast. The
 * back image is the only view registered for clicks, and it closes the screen.
 */
public class SearchHistoryActivity extends AppCompatActivity implements View.OnClickListener, VehicleListCallback {
    private RecyclerView historyList;
    public LinearLayoutManager  layoutManager;

    @Override
    public void onVehiclesLoaded(List<Vehicle> vehicles) {

        // A non-empty list gets a fresh adapter; an empty one only triggers the toast.
        if (vehicles.size() != 0) {
            historyList.setAdapter(new HistoryAdapter(vehicles, this));
        } else {
            Toast.makeText(this,"Empty history List",Toast.LENGTH_SHORT).show();
        }

    }

    public void setupViews() {
        findViewById(R.id.img_view_back).setOnClickListener(this);
        historyList = (RecyclerView) findViewById(R.id.item_list);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        historyList.setLayoutManager(layoutManager);
        historyList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    @Override
    public void onClick(View v) {
        // No id check is needed because the back image is the only registered click target.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_search_history);
        setupViews();
        HistoryLoadTask task = new HistoryLoadTask(this);
        task.setCallback(this);
        task.execute();
    }
}
