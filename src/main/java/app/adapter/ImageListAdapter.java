/*
 * Shows label and value pairs from InfoRow items as two text views per row, both set in the
 * typeface that FontUtils returns. Each row registers a click listener whose handler is empty, so
 * taps do nothing.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import model.InfoRow;
import util.FontUtils;
import renritor.app.rtovehicalinfo.R;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageViewHolder>{

    private Context context;

    public ImageListAdapter(ArrayList<InfoRow> items , Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * The field initializer runs before the constructor body, so this empty list is replaced at
     * once by the list passed in.
     */
    private ArrayList<InfoRow> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder viewHolder, int position) {
        bindItem(viewHolder, position);
    }

    public void bindItem(ImageViewHolder holder, int position) {
        holder.titleText.setText(items.get(position).getLabel());
        holder.detailText.setText(items.get(position).getValue());
        // The typeface is requested again for each of the two views on every bind.
        holder.titleText.setTypeface(FontUtils.getTypeface(context));
        holder.detailText.setTypeface(FontUtils.getTypeface(context));
    }

    public ImageViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View rootView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.listimage_item, viewGroup, false);

        return new ImageViewHolder(rootView);
    }


    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleText;
        public TextView detailText;

        public ImageViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.emptxt);
            detailText = (TextView) itemView.findViewById(R.id.empInformation);
            // The listener is set once per holder here, not on each bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }

}
