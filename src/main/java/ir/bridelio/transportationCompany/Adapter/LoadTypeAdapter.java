/*
 * Shows load types as rows with a title and picture, taken by position from the list given to the
 * constructor; rows have no click handling.
 */
package ir.bridelio.transportationCompany.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import ir.bridelio.transportationCompany.Models.LoadTypeModel;
import ir.bridelio.transportationCompany.R;
import ir.bridelio.transportationCompany.Server.Server;

import java.util.List;

public class LoadTypeAdapter extends RecyclerView.Adapter<LoadTypeAdapter.LoadTypeViewHolder> {

    Context context;
    List<LoadTypeModel> loadTypeModels;

    public LoadTypeAdapter(Context context, List<LoadTypeModel> loadTypeModels){
        this.context=context;
        this.loadTypeModels=loadTypeModels;
    }

    @Override
    public LoadTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation uses the parent's context so the row gets the RecyclerView's theme, with
        // attachToRoot false because RecyclerView adds the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_type_item,parent,false);
        return new LoadTypeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(LoadTypeViewHolder holder, int position) {
        // Holders are recycled, so both title and picture are set on every bind.
        final LoadTypeModel modelObj = loadTypeModels.get(position);

        final String title = modelObj.getTitle();
        final String pic = modelObj.getPic();

        // set title
        holder.txtLoadTypeTitle.setText(title);

        final Server server = new Server();
        // The stored picture path goes through Server's setUrl and getUrl before Picasso loads it;
        // the load-type icon shows while loading and when loading fails.
        server.setUrl(pic);
        //set pic
        Picasso.with(context)
                .load(server.getUrl())
                .error(R.drawable.ic_load_type)
                .placeholder(R.drawable.ic_load_type)
                .into(holder.imgLoadTypePic);

    }

    @Override
    public int getItemCount() {
        // The size comes straight from the list given to the constructor, so the caller must
        // notify the adapter after changing it.
        return loadTypeModels.size();
    }

    public class LoadTypeViewHolder extends RecyclerView.ViewHolder{

        LinearLayout loadTypeItem;
        TextView txtLoadTypeTitle;
        ImageView imgLoadTypePic;

        public LoadTypeViewHolder(View itemView) {
            super(itemView);
            loadTypeItem=itemView.findViewById(R.id.loadTypeItem);
            txtLoadTypeTitle = itemView.findViewById(R.id.txtLoadTypeTitle);
            imgLoadTypePic = itemView.findViewById(R.id.imgLoadTypePic);
        }
    }
}
