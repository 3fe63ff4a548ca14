/*
 * Shows twelve labelled details for one vehicle in a vertical list, with a share button that sends
 * them as plain text. When the "key" extra is 1 the data comes from HistoryLoadTask, and the
 * stored entry at extra "pos" is shown. Otherwise the first vehicle of the list passed under "reg"
 * is shown, and that whole list is saved through SaveHistoryTask. Both paths pair
 * FontUtils.detailLabels[i] with the i-th detail getter to fill infoRows before setting the
 * adapter.
 */
package renritor.app.rtovehicalinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DividerItemDecoration;
import android.text.Html;
import android.view.View;

import app.adapter.ImageListAdapter;
import app.dao.VehicleListCallback;

import model.InfoRow;

import app.rto.tasks.HistoryLoadTask;
import app.rto.tasks.SaveHistoryTask;

import util.FontUtils;

import java.util.ArrayList;
import java.util.List;

import renritor.app.rtovehicalinfo.R;
import renritor.app.rtovehicalinfo.database.Vehicle;

public class OwnerInfoActivity extends AppCompatActivity implements View.OnClickListener, VehicleListCallback {

    private RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    private Bundle extras;

    /**
     * Created in onCreate before either load path runs, and read again by shareDetails.
     */
    private ArrayList<InfoRow> infoRows;
    private ArrayList<Vehicle> vehicleRecords;

    private void setupViews() {
        findViewById(R.id.img_view_back).setOnClickListener(this);
        findViewById(R.id.share_btn).setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.item_list);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    private void shareDetails() {
        String linkToshare = "https://play.google.com/store/apps/details?id=" + this.getPackageName();
        StringBuilder builder = new StringBuilder();
        builder.append("Vehicle Registration Details:").append("\n");

        for (int i = 0; i < infoRows.size(); i++) {
            // Html.fromHtml returns a Spanned that string concatenation turns into plain text, so
            // the bold tag is lost and each line reads like "- label  : value".
            builder.append(Html.fromHtml("<b>" + "- " + "</b>") + infoRows.get(i).getLabel() + "  : " + infoRows.get(i).getValue()).append("\n");
        }
        builder.append("\n").append("For information of other vehicles, download Vehicle info app. ").append("\n").append(linkToshare);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String shareBody = builder.toString();
        intent.putExtra(Intent.EXTRA_SUBJECT, "Vehicle info");
        intent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // The chooser is titled with the app name; the body ends with the store link built from
        // the package name.
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.app_name)));

    }

    @Override
    public void onVehiclesLoaded(List<Vehicle> vehicles) {

        try {
            // getInt gives 0 when "pos" is absent; a bad index or null list throws, is caught, and
            // leaves infoRows empty.
            Vehicle vehicle = vehicles.get(extras.getInt("pos"));
            String[] values = {
                    vehicle.getFirstDetail(),
                    vehicle.getSecondDetail(),
                    vehicle.getThirdDetail(),
                    vehicle.getFourthDetail(),
                    vehicle.getFifthDetail(),
                    vehicle.getSixthDetail(),
                    vehicle.getSeventhDetail(),
                    vehicle.getEighthDetail(),
                    vehicle.getNinthDetail(),
                    vehicle.getTenthDetail(),
                    vehicle.getEleventhDetail(),
                    vehicle.getTwelfthDetail()
            };

            // detailLabels must hold at least twelve entries, matched to values by position.
            for (int i = 0; i < values.length; i++) {
                InfoRow infoRow = new InfoRow();
                infoRow.setLabel(FontUtils.detailLabels[i]);
                infoRow.setValue(values[i]);
                infoRows.add(infoRow);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set even after a caught failure, so the list shows whatever rows were added, possibly
        // none.
        recyclerView.setAdapter(new ImageListAdapter(infoRows, this));


    }

    public void loadFromIntent() {
        final Intent intent = getIntent();
        vehicleRecords = intent.getExtras().

                getParcelableArrayList("reg");

        // Only the first vehicle is displayed, while the whole list is passed to SaveHistoryTask
        // below.
        Vehicle vehicle = vehicleRecords.get(0);
        final String[] rows = {
                vehicle.getFirstDetail(),
                vehicle.getSecondDetail(),
                vehicle.getThirdDetail(),
                vehicle.getFourthDetail(),
                vehicle.getFifthDetail(),
                vehicle.getSixthDetail(),
                vehicle.getSeventhDetail(),
                vehicle.getEighthDetail(),
                vehicle.getNinthDetail(),
                vehicle.getTenthDetail(),
                vehicle.getEleventhDetail(),
                vehicle.getTwelfthDetail()
        };

        for (
                int i = 0;
                i < rows.length; i++)

        {
            InfoRow infoRow = new InfoRow();
            infoRow.setLabel(FontUtils.detailLabels[i]);
            infoRow.setValue(rows[i]);
            infoRows.add(infoRow);
        }

        new SaveHistoryTask(this, vehicleRecords).execute();

        recyclerView.setAdapter(new

                ImageListAdapter(infoRows, OwnerInfoActivity.this));

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_view_back:
                finish();
                break;
            case R.id.share_btn:
                shareDetails();
                break;
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_owner_info);

        setupViews();

        infoRows = new ArrayList<InfoRow>();

        extras = getIntent().getExtras();

        // getInt returns 0 when "key" is absent, so the intent from FindOwnerActivity, which
        // carries only "reg", takes the loadFromIntent path.
        if (extras.getInt("key") == 1) {

            HistoryLoadTask task = new HistoryLoadTask(this);
            // The callback is set before execute so onVehiclesLoaded receives the loaded list.
            task.setCallback(this);
            task.execute();

        } else {
            loadFromIntent();
        }

    }
}
