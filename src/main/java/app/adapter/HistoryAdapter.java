/*
 * Shows saved vehicle records as RecyclerView rows with owner name, registration number and fuel
 * type. Each row's delete icon opens a confirmation dialog whose Delete button calls removeItem.
 * removeItem shrinks the list, notifies the RecyclerView and starts DeleteVehicleTask with the
 * same index. Tapping the rest of the row starts OwnerInfoActivity with the row's position in its
 * extras. The constructor stores the given list as is, so removals also change the caller's list.
 */
package app.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import app.rto.tasks.DeleteVehicleTask;
import renritor.app.rtovehicalinfo.R;
import renritor.app.rtovehicalinfo.activity.OwnerInfoActivity;
import renritor.app.rtovehicalinfo.database.Vehicle;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    /**
     * Builds the delete dialog, starts OwnerInfoActivity and is handed to DeleteVehicleTask.
     */
    private Context context;

    public HistoryAdapter(List<Vehicle> vehicles, Context context) {
        this.vehicles = vehicles;
        this.context = context;
    }

    /**
     * Backs the rows: getItemCount and bindItem read it by index, and removeItem shrinks it in
     * place.
     */
    private List<Vehicle> vehicles;

    /**
     * Builds and shows the dialog in one chain and returns it, though onClick ignores the result.
     * The position is fixed when the icon is tapped; Delete removes that index and then closes the
     * dialog, cancel only closes it.
     */
    private AlertDialog showDeleteDialog(final int position) {
        return new AlertDialog.Builder(context)
                .setTitle("Delete")
                .setMessage("Do you want to Delete")
                .setIcon(R.drawable.delete)
                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        removeItem(position);
                        dialog.dismiss();
                    }

                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                })
                .show();
    }

    @Override
    public HistoryAdapter.HistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateViewHolder(viewGroup, viewType);
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    @Override
    public void onBindViewHolder(HistoryAdapter.HistoryViewHolder viewHolder, int position) {
        bindItem(viewHolder, position);
    }

    /**
     * Listeners are set again on every bind, and setOnClickListener replaces the earlier one, so a
     * recycled holder keeps one listener per view. Clicks look up their own position instead of
     * using this one.
     */
    public void bindItem(HistoryViewHolder holder, final int position) {
        holder.setClickListeners();
        holder.nameView.setText(vehicles.get(position).getOwnerName());
        holder.vehicleNoView.setText(vehicles.get(position).getRegNo());
        // The type view is filled with the fuel type, not the vehicle class.
        holder.vehicleTypeView.setText(vehicles.get(position).getFuelType());

    }

    public HistoryViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the layout's params apply.
        View rootView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.search_histroy_adapter, viewGroup, false);

        return new HistoryViewHolder(rootView);
    }


    /**
     * An inner, non-static class, so its handlers can reach the adapter's context,
     * showDeleteDialog and, through it, removeItem.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView deleteImage;
        public RelativeLayout rowLayout;
        public TextView nameView;
        public TextView vehicleNoView;
        public TextView vehicleTypeView;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            // These two IDs are the ones onClick switches on, so renaming either in the layout
            // means changing both places.
            deleteImage = (ImageView) itemView.findViewById(R.id.img_view_delite);
            rowLayout = (RelativeLayout) itemView.findViewById(R.id.relytBtn);
            nameView = (TextView) itemView.findViewById(R.id.txt_name);
            vehicleNoView = (TextView) itemView.findViewById(R.id.txt_vehicleno);
            vehicleTypeView = (TextView) itemView.findViewById(R.id.txt_vehiclType);

        }

        private void openOwnerInfo(int position) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(context, OwnerInfoActivity.class);
            // The started activity receives key fixed at 1 and pos set to the tapped row's adapter
            // position.
            bundle.putInt("key", 1);
            bundle.putInt("pos", position);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

        public void setClickListeners() {
            deleteImage.setOnClickListener(this);
            rowLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Only the delete icon and the row layout get this listener; any other ID matches no
            // case and nothing happens.
            switch (view.getId()) {
                case R.id.img_view_delite:
                    // getAdapterPosition() is called when the row is tapped, so a stale index from bindItem is
                    // never used.
                    showDeleteDialog(getAdapterPosition());
                    break;
                case R.id.relytBtn:
                    openOwnerInfo(getAdapterPosition());
                    break;
            }
        }
    }

    /**
     * remove(int) removes by index, and an index out of range throws before anything else runs.
     * The list must shrink before the notify calls so the counts match. For example, removing 2
     * from 5 items leaves 4, so notifyItemRangeChanged(2, 4) is called. The delete task is given the same list index.
     */
    public void removeItem(int pos) {
        vehicles.remove(pos);
        // refresh the removed row and the rows after it
        notifyItemRemoved(pos);
        notifyItemRangeChanged(pos, vehicles.size());
        new DeleteVehicleTask(context, pos).execute();
    }


}
