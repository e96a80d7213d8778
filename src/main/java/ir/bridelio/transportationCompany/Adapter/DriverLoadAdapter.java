/*
 * Shows one card per driver assigned to a load: a name, last name and fleet title line, the
 * driver's picture, and a warning when the driver's app version is below the version that supports
 * fleet control. The list given to the constructor is read directly by position and size, so the
 * caller must notify the adapter after changing it. Tapping a card opens DriverLocationActivity
 * with that driver's and load's data as extras.
 */
package ir.bridelio.transportationCompany.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import ir.bridelio.transportationCompany.DriverLocationActivity;
import ir.bridelio.transportationCompany.Models.DriverLoadModel;
import ir.bridelio.transportationCompany.R;
import ir.bridelio.transportationCompany.Server.Server;

import java.util.List;

public class DriverLoadAdapter extends RecyclerView.Adapter<DriverLoadAdapter.DriverLoadViewHolder> {

    Context context;
    List<DriverLoadModel> driverLoadList;


    public DriverLoadAdapter(Context context, List<DriverLoadModel> driverLoadList){
        this.context=context;
        this.driverLoadList=driverLoadList;
    }

    @Override
    public DriverLoadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.driver_load_item,parent,false);
        return new DriverLoadViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DriverLoadViewHolder holder, int position) {
        // The row model is final so the click lambda below captures this row's data; each bind
        // installs a new listener, so a recycled card never opens a previously bound driver.
        final DriverLoadModel modelObj = driverLoadList.get(position);


        Log.e("driverLoadgetPic", "" + modelObj.getPic());
        // set driverInfo
        String driverInfo = modelObj.getName()+" "+modelObj.getLastName()+" ("+modelObj.getFleetTitle()+")";
        holder.txtDriverInfo.setText(driverInfo);

        // set pic
        try{
            Server server = new Server();
            // The stored picture path goes through Server's setUrl and getUrl before Picasso loads
            // it; the truck icon shows while loading and when loading fails.
            server.setUrl(modelObj.getPic());

            Picasso.with(context)
                    .load(server.getUrl())
                    .error(R.drawable.ic_truck)
                    .placeholder(R.drawable.ic_truck)
                    .into(holder.imgPic);
        }catch (Exception ex){
            ex.printStackTrace();
        }


        // warn when the driver's app is too old for fleet control
        if (modelObj.getVersion() < modelObj.getVersionWithFleetControl()){
            holder.txtDriverAppVersion.setText("برای کنترل ناوگان، اپلیکیشن این راننده نیاز به بروز رسانی دارد \n لطفا به راننده خود اطلاع دهید.");
        } else {
            // Clearing the text is needed because holders are recycled: without it a card for an
            // up-to-date driver could keep the warning from a driver bound earlier.
            holder.txtDriverAppVersion.setText("");
        }



        holder.cvItem.setOnClickListener(v->{
            // Extra keys must match the names DriverLocationActivity reads; the token and the two
            // server keys are passed along with the driver's and load's ids.
            Intent go = new Intent(context, DriverLocationActivity.class);
            go.putExtra("load_id", modelObj.getLoad_id());
            go.putExtra("driver_id", modelObj.getId());
            go.putExtra("name",modelObj.getName());
            go.putExtra("lastName", modelObj.getLastName());
            go.putExtra("pic", modelObj.getPic());
            go.putExtra("fleetTitle", modelObj.getFleetTitle());
            go.putExtra("FCM_token", modelObj.getFCM_token());
            go.putExtra("serverKeyDriver", modelObj.getServerKeyDriver());
            go.putExtra("serverKeyTransportationCompanies", modelObj.getServerKeyTransportationCompanies());

            context.startActivity(go);
        });
    }

    @Override
    public int getItemCount() {
        return driverLoadList.size();
    }



    public class DriverLoadViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPic;
        TextView txtDriverInfo, txtDriverAppVersion;
        CardView cvItem;

        public DriverLoadViewHolder(View itemView) {
            super(itemView);
            imgPic = itemView.findViewById(R.id.imgPic);
            txtDriverInfo = itemView.findViewById(R.id.txtDriverInfo);
            txtDriverAppVersion = itemView.findViewById(R.id.txtDriverAppVersion);
            cvItem  =itemView.findViewById(R.id.cvItem);
        }
    }
}
