/*
 * Shows fleet types as a two-level list: rows with parent_id 0 are groups, the others are
 * selectable fleets. Selection lives in the SingleTonSelectedFleetsList singleton, keyed by fleet
 * id, so it survives rebinding and is shared with the screens that read it; a selected child row
 * shows its required driver count, which opens a 1–1000 picker. The activity string given to the
 * constructor decides which screen's static setFleetsListInfo a click calls. For LoadInfoActivity
 * a child click also fills that screen's static fleet fields and switches it from the list to the
 * add form.
 */
package ir.bridelio.transportationCompany.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import ir.bridelio.transportationCompany.CreateNewLoadActivity;
import ir.bridelio.transportationCompany.EditLoadInfoActivity;
import ir.bridelio.transportationCompany.LoadInfoActivity;
import ir.bridelio.transportationCompany.Models.FleetModel;
import ir.bridelio.transportationCompany.R;
import ir.bridelio.transportationCompany.Server.Server;
import ir.bridelio.transportationCompany.utility.SingleTonSelectedFleetsList;

import java.util.List;

public class FleetsListAdapter extends RecyclerView.Adapter<FleetsListAdapter.FleetsListViewHolder> {

    Context context;
    List<FleetModel> fleetModels;
    /**
     * Compared by exact name: "EditLoadInfoActivity" and "CreateNewLoadActivity" are special-cased
     * and any other value is handled as LoadInfoActivity.
     */
    String activity;


    public FleetsListAdapter(Context context, List<FleetModel> fleetModels,String activity){
        this.context=context;
        this.fleetModels=fleetModels;
        this.activity=activity;

    }
    @Override
    public FleetsListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fleet_item,parent,false);
        return new FleetsListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final FleetsListViewHolder holder, final int position) {
        final FleetModel modelObj = fleetModels.get(position);

        final SingleTonSelectedFleetsList instance = SingleTonSelectedFleetsList.getInstance();

        final int id=modelObj.getId();
        final int parent_id=modelObj.getParent_id();
        final String title = modelObj.getTitle();
        final String pic = modelObj.getPic();

        // set title and selection state
        holder.txtFleetTitle.setText(title);
        // Each bind first resets the row to unselected with a hidden count of "1", because holders
        // are recycled; the branches below then show only what applies to this fleet.
        holder.imgSelected.setVisibility(View.VISIBLE);
        holder.imgSelected.setImageResource(R.drawable.ic_check_box_unchecked);
        holder.txtNumOfRequiredDriver.setVisibility(View.GONE);
        holder.txtNumOfRequiredDriver.setText("1");

        // Group rows get no checkbox and no count.
        if(parent_id==0){
            holder.imgSelected.setVisibility(View.GONE);
            holder.imgSelected.setImageResource(R.drawable.ic_check_box_unchecked);

        }else {

            // A selected child shows the count stored in the singleton rather than the "1"
            // default.
            if (instance.checkItemIsExistFromSelectedFleetList(modelObj.getId())) {
                holder.imgSelected.setImageResource(R.drawable.ic_check_box_checked);
                holder.txtNumOfRequiredDriver.setVisibility(View.VISIBLE);
                holder.txtNumOfRequiredDriver.setText(""+instance.getNumOfRequiredDrivers(modelObj.getId()));
            }
        }



        // set txtNumOfRequiredDriver
        holder.txtNumOfRequiredDriver.setOnClickListener(v -> {

            // The count view is visible only on selected child rows, so this dialog opens only for
            // a fleet already in the singleton.
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_number_picker, null);

            builder.setTitle("تعداد ناوگان");
            builder.setMessage("تعداد ناوگان را انتخاب کنید.");
            builder.setView(view);
            final NumberPicker numberPickerFleetNumber = view.findViewById(R.id.numberPickerFleetNumber);
            numberPickerFleetNumber.setMaxValue(1000);
            numberPickerFleetNumber.setMinValue(1);

            // The picker starts at 1 each time, not at the current count; wrapping is off so
            // scrolling stops at 1 and 1000.
            numberPickerFleetNumber.setValue(1);
            numberPickerFleetNumber.setWrapSelectorWheel(false);

            //Set positive button
            builder.setPositiveButton("انتخاب", (dialogInterface, i) -> {

                holder.txtNumOfRequiredDriver.setText(""+numberPickerFleetNumber.getValue());
                // Text and singleton are updated together so the count shown matches the one
                // stored for this fleet id.
                instance.changeNumOfDriver(modelObj.getId(),numberPickerFleetNumber.getValue());
            });

            //Show dialog
            AlertDialog myDialog = builder.create();
            myDialog.show();
        });



        // set pic
        final Server server = new Server();
        // Kept final because the click lambda reuses this URL to load the same picture into
        // LoadInfoActivity.
        server.setUrl(pic);

        try {
            Picasso.with(context)
                    .load(server.getUrl())
                    .error(R.drawable.ic_truck)
                    .placeholder(R.drawable.ic_truck)
                    .into(holder.imgFleetPic);



        } catch (Exception e) {
            e.printStackTrace();
        }


        holder.fleetItem.setOnClickListener(v -> {


            // Group click: the group id is handed to the screen named by activity, e.g.
            // CreateNewLoadActivity.setFleetsListInfo(id).
            if(parent_id==0){
                // parent item
                if(activity.equals("EditLoadInfoActivity")){
                    EditLoadInfoActivity.setFleetsListInfo(id);
                }else if (activity.equals("CreateNewLoadActivity")){
                    CreateNewLoadActivity.setFleetsListInfo(id);
                }else {
                    LoadInfoActivity.setFleetsListInfo(id);
                }

            }else {
                // child item

                selectOrDestroyFleetItem(holder, modelObj,instance);

                // Selection is toggled on every child click; only in LoadInfoActivity mode does
                // the click also push this fleet into that screen's static views.
                if(activity.equals("EditLoadInfoActivity")||activity.equals("CreateNewLoadActivity")){
                }else {
                    LoadInfoActivity.setFleetsListInfo(id);
                    LoadInfoActivity.fleet_id = id;
                    LoadInfoActivity.txtFleetTitle.setText(title);
                    //set pic
                    try {
                        Picasso.with(context)
                                .load(server.getUrl())
                                .error(R.drawable.ic_truck)
                                .placeholder(R.drawable.ic_truck)
                                .into(LoadInfoActivity.imgFleetPic);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Shows LoadInfoActivity's add-fleet form and hides its fleet list, so picking
                    // a child closes the list on that screen.
                    LoadInfoActivity.displayAddFleetForm.setVisibility(View.VISIBLE);
                    LoadInfoActivity.fleetsList.setVisibility(View.GONE);
                }

            }

        });

    }

    /**
     * Toggles the fleet in the singleton and sets the checkbox and count visibility to match. When
     * adding, the count is parsed from the row's text, which the code sets only to "1", a stored
     * count or a picker value, so parseInt gets a number; e.g. an unselected row after bind holds
     * "1" and is added with one driver plus its parent id, title and capacity.
     */
    private void selectOrDestroyFleetItem(FleetsListViewHolder holder, FleetModel modelObj,SingleTonSelectedFleetsList instance){

        if(!instance.checkItemIsExistFromSelectedFleetList(modelObj.getId())){

            final int numOfDriver=Integer.parseInt(holder.txtNumOfRequiredDriver.getText().toString());
            instance.setSelectedFleetList(modelObj.getId(),modelObj.getParent_id(),modelObj.getTitle(),numOfDriver,modelObj.getCapacity());

            holder.txtNumOfRequiredDriver.setVisibility(View.VISIBLE);
            holder.imgSelected.setImageResource(R.drawable.ic_check_box_checked);
        }else{
            instance.removeItemFromSelectedFleetList(modelObj.getId());
            holder.txtNumOfRequiredDriver.setVisibility(View.GONE);
            holder.imgSelected.setImageResource(R.drawable.ic_check_box_unchecked);
        }
    }

    @Override
    public int getItemCount() {
        return fleetModels.size();
    }

    public class FleetsListViewHolder extends RecyclerView.ViewHolder{

        LinearLayout fleetItem;
        TextView txtFleetTitle,txtNumOfRequiredDriver;
        ImageView imgFleetPic,imgSelected;

        public FleetsListViewHolder(View itemView) {
            super(itemView);
            fleetItem=itemView.findViewById(R.id.fleetItem);
            txtFleetTitle = itemView.findViewById(R.id.txtFleetTitle);
            imgFleetPic = itemView.findViewById(R.id.imgFleetPic);
            imgSelected= itemView.findViewById(R.id.imgSelected);
            txtNumOfRequiredDriver=itemView.findViewById(R.id.txtNumOfRequiredDriver);
        }
    }
}
