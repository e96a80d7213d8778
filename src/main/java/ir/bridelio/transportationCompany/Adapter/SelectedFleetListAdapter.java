/*
 * Shows the fleets selected for a load, each with a title, fleet count, selected-driver count,
 * optional price and remote picture. When the model allows it, a remove button deletes the row
 * from the adapter's list. It then asks LoadInfoActivity, through a static method, to remove the
 * matching fleet-load by its fleet_load_id. The list is the caller's own object, so removal and
 * clear() change it for everyone holding it.
 */
package ir.bridelio.transportationCompany.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import ir.bridelio.transportationCompany.LoadInfoActivity;
import ir.bridelio.transportationCompany.Models.SelectedFleetListModel;
import ir.bridelio.transportationCompany.R;
import ir.bridelio.transportationCompany.Server.Server;

import java.util.List;

public class SelectedFleetListAdapter extends RecyclerView.Adapter<SelectedFleetListAdapter.SelectedFleetListViewHolder> {


    Context context;
    List<SelectedFleetListModel> selectedFleetListModels;

    public SelectedFleetListAdapter(Context context, List<SelectedFleetListModel> selectedFleetListModels) {
        this.context = context;
        this.selectedFleetListModels = selectedFleetListModels;
    }

    @NonNull
    @Override
    public SelectedFleetListAdapter.SelectedFleetListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.seleted_fleet_item, parent, false);

        return new SelectedFleetListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedFleetListAdapter.SelectedFleetListViewHolder holder, int position) {
        final SelectedFleetListModel selectedFleetListModel = selectedFleetListModels.get(position);

        holder.txtFleetTitle.setText(selectedFleetListModel.getTitle());
        // Counts are appended to fixed labels as plain numbers; unlike the loads list, the price
        // here is not grouped by thousands.
        holder.txtNumOfFleets.setText("تعداد : " + selectedFleetListModel.getNumOfFleets());
        holder.txtNumOfSelectedFleets.setText("انتخاب شده : " + selectedFleetListModel.getNumOfSelectedDrivers());

        // Only positive prices are shown; a fleet with no price clears what a recycled row held.
        if(selectedFleetListModel.getSuggestedPrice() > 0)
        {
            holder.txtSuggestedPrice.setText("قیمت " + selectedFleetListModel.getSuggestedPrice() + " تومان ");
        }
        else
        {
            holder.txtSuggestedPrice.setText("");
        }

        // Visibility is set on both branches, so a recycled row never shows a remove button its
        // current fleet does not allow.
        if (selectedFleetListModel.getDisplayRemoveButton()) {
            holder.btnRemove.setVisibility(View.VISIBLE);
            holder.btnRemove.setOnClickListener(view -> {

                // The row is found again by id rather than by bound position, because earlier
                // removals may have shifted indexes since this listener was created.
                for (int i = 0; i < selectedFleetListModels.size(); i++) {
                    if (selectedFleetListModel.getId() == selectedFleetListModels.get(i).getId()) {

                        selectedFleetListModels.remove(i);

                        notifyItemRemoved(i);

                        // Rows after the removed one are rebound so their content matches the
                        // shifted list. For example, with five items and index 1 removed, the list
                        // holds four and rows 1 to 3 are refreshed.
                        notifyItemRangeChanged(i, selectedFleetListModels.size() - i);

                        LoadInfoActivity.removeFleetToLoadByTransportationCompany(selectedFleetListModel.getFleet_load_id());
                    }
                }
            });
        } else {
            holder.btnRemove.setVisibility(View.GONE);
        }


        // Server turns the stored pic value into the URL Picasso loads; the packing-type drawable
        // stands in while loading and on failure.
        Server server = new Server();
        server.setUrl(selectedFleetListModel.getPic());

        Picasso.with(context)
                .load(server.getUrl())
                .error(R.drawable.ic_packing_type)
                .placeholder(R.drawable.ic_packing_type)
                .into(holder.imgFleetPic);
    }

    @Override
    public int getItemCount() {
        return selectedFleetListModels.size();
    }

    public class SelectedFleetListViewHolder extends RecyclerView.ViewHolder {

        ImageView imgFleetPic;
        TextView txtFleetTitle, txtNumOfFleets, txtNumOfSelectedFleets, txtSuggestedPrice;
        Button btnRemove;

        public SelectedFleetListViewHolder(@NonNull View itemView) {
            super(itemView);

            imgFleetPic = itemView.findViewById(R.id.imgFleetPic);
            txtFleetTitle = itemView.findViewById(R.id.txtFleetTitle);
            txtNumOfFleets = itemView.findViewById(R.id.txtNumOfFleets);
            txtNumOfSelectedFleets = itemView.findViewById(R.id.txtNumOfSelectedFleets);
            txtSuggestedPrice = itemView.findViewById(R.id.txtSuggestedPrice);
            btnRemove = itemView.findViewById(R.id.btnRemove);

        }
    }

    /**
     * The size is captured first so the removal notice covers every row.
     */
    public void clear() {
        int size = selectedFleetListModels.size();
        selectedFleetListModels.clear();
        notifyItemRangeRemoved(0, size);
    }

}
