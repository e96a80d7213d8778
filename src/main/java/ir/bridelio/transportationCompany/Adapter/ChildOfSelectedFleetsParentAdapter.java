/*
 * Lists the fleets picked for a load, each row showing the required-driver count kept in the
 * shared SingleTonSelectedFleetsList followed by the fleet title. A row's remove button deletes
 * that fleet by id from the singleton and then asks CreateNewLoadActivity to rebuild its
 * selected-fleets display through setSelectedFleetsList. The counts live in the singleton, while
 * the titles come from the list passed in.
 */
package ir.bridelio.transportationCompany.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.bridelio.transportationCompany.CreateNewLoadActivity;
import ir.bridelio.transportationCompany.Models.FleetModel;
import ir.bridelio.transportationCompany.R;
import ir.bridelio.transportationCompany.utility.SingleTonSelectedFleetsList;

import java.util.List;

public class ChildOfSelectedFleetsParentAdapter extends RecyclerView.Adapter<ChildOfSelectedFleetsParentAdapter.ChildOfSelectedFleetsParentViewHolder> {

    List<FleetModel> fleetModel;
    Context context;

    public ChildOfSelectedFleetsParentAdapter(List<FleetModel> fleetModel, Context context) {
        this.fleetModel = fleetModel;
        this.context = context;
    }

    @NonNull
    @Override
    public ChildOfSelectedFleetsParentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_of_seleted_fleet_parent_item,
                parent, false);

        return new ChildOfSelectedFleetsParentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChildOfSelectedFleetsParentViewHolder holder, int position) {

        // Fetched on every bind so the count reflects the singleton's current state rather than a
        // copy taken at construction.
        SingleTonSelectedFleetsList singleTonSelectedFleetsList = SingleTonSelectedFleetsList.getInstance();
        FleetModel model = fleetModel.get(position);

        // The count is looked up by fleet id, not by position; with a count of 3 and title "X" the
        // row reads "3  X", with two spaces.
        holder.txtTitle.setText(singleTonSelectedFleetsList.getNumOfRequiredDrivers(model.getId()) + "  "
                + model.getTitle());

        // Removal goes by model id, which stays correct even if positions have shifted. The
        // adapter's own list is not touched here; refreshing the screen is left to
        // setSelectedFleetsList, called after the removal so it sees the updated singleton.
        holder.btnRemove.setOnClickListener(view -> {
            singleTonSelectedFleetsList.removeItemFromSelectedFleetList(model.getId());
            CreateNewLoadActivity.setSelectedFleetsList();

        });

    }

    @Override
    public int getItemCount() {
        // Follows the list passed in, not the singleton.
        return fleetModel.size();
    }

    public class ChildOfSelectedFleetsParentViewHolder extends RecyclerView.ViewHolder {

        TextView txtTitle;
        Button btnRemove;

        public ChildOfSelectedFleetsParentViewHolder(@NonNull View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            btnRemove = itemView.findViewById(R.id.btnRemove);
        }
    }
}
