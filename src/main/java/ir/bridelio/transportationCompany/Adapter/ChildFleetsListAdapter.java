/*
 * Shows FleetModel entries as rows with a title and a truck-style image loaded by Picasso, and
 * turns a tap on a row into a fleet choice for the new-load screen. The image address comes from
 * handing the model's pic value to a Server object and reading getUrl back. A click writes the
 * fleet id, title and image into static members of CreateNewLoadActivity, then calls
 * showSteps("C"). The adapter keeps the list it was given, whose size drives getItemCount.
 */
package ir.bridelio.transportationCompany.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import ir.bridelio.transportationCompany.CreateNewLoadActivity;
import ir.bridelio.transportationCompany.Models.FleetModel;
import ir.bridelio.transportationCompany.R;
import ir.bridelio.transportationCompany.Server.Server;

import java.util.List;

public class ChildFleetsListAdapter extends RecyclerView.Adapter<ChildFleetsListAdapter.FleetsListViewHolder> {

    Context context;
    /**
     * Held by reference as passed to the constructor, so changes made by the owner only show after
     * the owner notifies the adapter.
     */
    List<FleetModel> fleetModels;


    public ChildFleetsListAdapter(Context context,List<FleetModel> fleetModels) {
        this.context = context;
        this.fleetModels = fleetModels;
    }

    @NonNull
    @Override
    public FleetsListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fleet_item
                ,parent,false);
        return new FleetsListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FleetsListViewHolder holder, int position) {
        int id;
        int parent_id;
        final String title;
        String pic;
        // position comes from RecyclerView and indexes the list directly, so it must lie in
        // 0..size-1 as reported by getItemCount.
        final FleetModel fleet_model = fleetModels.get(position);
        id = fleet_model.getId();
        parent_id = fleet_model.getParent_id();
        title = fleet_model.getTitle();
        pic = fleet_model.getPic();

        holder.txtFleetTitle.setText(title);

        // The same Server object serves both the row image and the click handler below, which
        // captures it, so both load the identical address.
        final Server server = new Server();
        server.setUrl(pic);


        try {
            // Using ic_truck as both placeholder and error image means the row shows the truck
            // icon while loading and when the load fails. Exceptions thrown here are printed
            // rather than propagated, so one bad row does not stop binding.
            Picasso.with(context)
                    .load(server.getUrl())
                    .error(R.drawable.ic_truck)
                    .placeholder(R.drawable.ic_truck)
                    .into(holder.imgFleetPic);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Each bind sets a new listener that captures this item's id, title and server, so a
        // recycled holder always acts on the item it currently shows.
        holder.fleetItem.setOnClickListener(view -> {
            // These three writes are shared static state of CreateNewLoadActivity, which other
            // code reads after this click.
            CreateNewLoadActivity.setFleet_id(id);
            CreateNewLoadActivity.txtFleetTitle.setText(title);
            CreateNewLoadActivity.fleetNamePreview = title;
            try {
                Picasso.with(context)
                        .load(server.getUrl())
                        .error(R.drawable.ic_truck)
                        .placeholder(R.drawable.ic_truck)
                        .into(CreateNewLoadActivity.imgFleetPic);
            }catch (Exception e){
                e.printStackTrace();
            }
            // Runs after the fleet fields above are filled; "C" is the step label passed on a
            // fresh instance.
            new CreateNewLoadActivity().showSteps("C");
        });
    }


    @Override
    public int getItemCount() {
        return fleetModels.size();
    }


    /**
     * Looks up the three row views once per holder, so binding only sets content.
     */
    public class FleetsListViewHolder extends RecyclerView.ViewHolder{

        ImageView imgFleetPic;
        TextView txtFleetTitle;
        LinearLayout fleetItem;

        public FleetsListViewHolder(@NonNull View itemView) {
            super(itemView);
            fleetItem = itemView.findViewById(R.id.fleetItem);
            txtFleetTitle = itemView.findViewById(R.id.txtFleetTitle);
            imgFleetPic = itemView.findViewById(R.id.imgFleetPic);


        }
    }
}
