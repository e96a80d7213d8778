/*
 * Groups the selected fleets by parent fleet. Each row shows a parent's title, a required-driver
 * count and a nested two-column grid of that parent's children. The children and counts come from
 * the SingleTonSelectedFleetsList instance, which this adapter reads on bind and writes on
 * removal. The remove button deletes each child of that parent from the singleton, then calls the
 * static setSelectedFleetsList of whichever activity the activity string names. Any other string
 * leaves only the singleton changed.
 */
package ir.bridelio.transportationCompany.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.bridelio.transportationCompany.CreateNewLoadActivity;
import ir.bridelio.transportationCompany.EditLoadInfoActivity;
import ir.bridelio.transportationCompany.Models.FleetModel;
import ir.bridelio.transportationCompany.R;
import ir.bridelio.transportationCompany.utility.SingleTonSelectedFleetsList;
import ir.bridelio.transportationCompany.widget.LineItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SelectedFleetsParentAdapter extends RecyclerView.Adapter<SelectedFleetsParentAdapter.SelectedFleetsParentViewHolder> {

    Context context;
    List<FleetModel> fleetModel;
    /**
     * Compared by exact string against two activity class names to choose which activity is
     * refreshed after a removal.
     */
    String activity;

    /**
     * Overwritten on every bind, so it refers to the child adapter of the most recently bound row.
     */
    ChildOfSelectedFleetsParentAdapter childOfSelectedFleetsParentAdapter;

    public SelectedFleetsParentAdapter(List<FleetModel> fleetModel, Context context, String activity) {
        this.fleetModel = fleetModel;
        this.context = context;
        this.activity = activity;
    }

    @NonNull
    @Override
    public SelectedFleetsParentAdapter.SelectedFleetsParentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.seleted_fleet_parent_item, parent, false);

        return new SelectedFleetsParentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedFleetsParentAdapter.SelectedFleetsParentViewHolder holder, int position) {

        // Each row gets its own list of children.
        List<FleetModel> childOfSelectedFleetsParent = new ArrayList<>();
        childOfSelectedFleetsParentAdapter = new ChildOfSelectedFleetsParentAdapter(childOfSelectedFleetsParent, context);
        // Two columns per row. The layout manager and adapter are replaced on every bind, so no
        // child list survives recycling.
        holder.rvFleetChild.setLayoutManager(new GridLayoutManager(context, 2));
        holder.rvFleetChild.setAdapter(childOfSelectedFleetsParentAdapter);
        // A recycled row keeps the divider it was given on its first bind.
        if (holder.rvFleetChild.getItemDecorationCount() == 0)
            holder.rvFleetChild.addItemDecoration(new LineItemDecoration(context, LineItemDecoration.VERTICAL));
        holder.rvFleetChild.setHasFixedSize(true);


        FleetModel parentFleet = fleetModel.get(position);
        holder.txtFleetTitle.setText(parentFleet.getTitle());

        SingleTonSelectedFleetsList singleTonSelectedFleetsList = SingleTonSelectedFleetsList.getInstance();
        List<FleetModel> list = singleTonSelectedFleetsList.getChildrenOfParent(parentFleet.getId());
        // Shows the singleton's required-driver figure for this parent, not the number of children
        // listed below it.
        holder.txtCountOfChild.setText("" + singleTonSelectedFleetsList.getRequiredDriversOfChild(parentFleet.getId()));

        for (int j = 0; j < list.size(); j++) {

            int id = list.get(j).getId();
            int parent_id = list.get(j).getParent_id();
            String title = list.get(j).getTitle();
            int numOfDrivers = list.get(j).getNumOfDrivers();
            double capacity = list.get(j).getCapacity();

            // Copies only id, parent id, title, driver count and capacity into new models, so the
            // grid never holds the singleton's own objects.
            childOfSelectedFleetsParent.add(new FleetModel(id, parent_id, title, numOfDrivers, capacity));
            childOfSelectedFleetsParentAdapter.notifyDataSetChanged();

        }


        // The listener uses the children list read at bind time, so a tap removes exactly the
        // children that were present then.
        holder.btnRemove.setOnClickListener(view -> {

            //Remove every child from SelectedFleetsList By its parent_id
            for (int j = 0; j < list.size(); j++) {
                singleTonSelectedFleetsList.removeItemFromSelectedFleetList(list.get(j).getId());
            }

            //set selected fleets to the list
            if (activity.equals("CreateNewLoadActivity")) {
                CreateNewLoadActivity.setSelectedFleetsList();
            } else if (activity.equals("EditLoadInfoActivity")) {
                EditLoadInfoActivity.setSelectedFleetsList();
            }
        });


    }

    @Override
    public int getItemCount() {
        return fleetModel.size();
    }

    public class SelectedFleetsParentViewHolder extends RecyclerView.ViewHolder {

        TextView txtCountOfChild, txtFleetTitle, btnRemove;
        final RecyclerView rvFleetChild;

        public SelectedFleetsParentViewHolder(@NonNull View itemView) {
            super(itemView);

            txtCountOfChild = itemView.findViewById(R.id.txtCountOfChild);
            txtFleetTitle = itemView.findViewById(R.id.txtFleetTitle);
            btnRemove = itemView.findViewById(R.id.btnRemove);
            rvFleetChild = itemView.findViewById(R.id.rvFleetChild);

        }
    }

    /**
     * Empties the caller's list; the size is taken first so the removal notice covers every row.
     */
    public void clear() {
        int size = fleetModel.size();
        fleetModel.clear();
        notifyItemRangeRemoved(0, size);
    }
}
