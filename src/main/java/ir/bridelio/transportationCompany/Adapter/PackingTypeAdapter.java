/*
 * Lists packing types with a title and a remote icon, and turns a tap into the choice for the
 * new-load form kept in CreateNewLoadActivity's static fields. Binding builds a Server object to
 * turn the model's pic value into a URL, then loads it with Picasso, using a packing-type drawable
 * as both placeholder and fallback. A tap stores the type id, copies the title and image into the
 * form's views, then shows the form and hides this list. Those static views must therefore already
 * exist when a row is tapped.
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
import ir.bridelio.transportationCompany.Models.PackingTypeModel;
import ir.bridelio.transportationCompany.R;
import ir.bridelio.transportationCompany.Server.Server;

import java.util.List;

public class PackingTypeAdapter extends RecyclerView.Adapter<PackingTypeAdapter.PackingTypeViewHolder> {

    Context context;
    List<PackingTypeModel> packingTypeModels;

    public PackingTypeAdapter(Context context, List<PackingTypeModel> packingTypeModels) {
        this.context = context;
        this.packingTypeModels = packingTypeModels;
    }

    @NonNull
    @Override
    public PackingTypeAdapter.PackingTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.packing_type_item, parent, false);

        return new PackingTypeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PackingTypeAdapter.PackingTypeViewHolder holder, int position) {
        PackingTypeModel packingTypeModel = packingTypeModels.get(position);

        final int id = packingTypeModel.getId();
        final String title = packingTypeModel.getTitle();
        final String pic = packingTypeModel.getPic();

        holder.txtPackingTypeTitle.setText(title);

        // Created per row and captured by the click listener, so a tap reloads the same URL into
        // the form's image.
        final Server server = new Server();
        server.setUrl(pic);

        // Any exception thrown while starting the load is printed and swallowed, leaving the row
        // with its title but no image.
        try {
            Picasso.with(context)
                    .load(server.getUrl())
                    .error(R.drawable.ic_packing_type)
                    .placeholder(R.drawable.ic_packing_type)
                    .into(holder.imgPackingTypePic);

        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.packingTypeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The id goes through a static setter, while the title and picture are written
                // straight into the form's static views.
                CreateNewLoadActivity.setPacking_type_id(id);
                CreateNewLoadActivity.txtPackingTypeTitle.setText(title);
                Picasso.with(context)
                        .load(server.getUrl())
                        .into(CreateNewLoadActivity.imgPackingTypePic);

                // Swapping visibility takes the user from the picker back to the form in the same
                // screen.
                CreateNewLoadActivity.newLoadView.setVisibility(View.VISIBLE);
                CreateNewLoadActivity.packingTypesList.setVisibility(View.GONE);


            }
        });

    }

    @Override
    public int getItemCount() {
        return packingTypeModels.size();
    }

    public class PackingTypeViewHolder extends RecyclerView.ViewHolder {

        LinearLayout packingTypeItem;
        TextView txtPackingTypeTitle;
        ImageView imgPackingTypePic;

        public PackingTypeViewHolder(@NonNull View itemView) {
            super(itemView);

            packingTypeItem = itemView.findViewById(R.id.packingTypeItem);
            txtPackingTypeTitle = itemView.findViewById(R.id.txtPackingTypeTitle);
            imgPackingTypePic = itemView.findViewById(R.id.imgPackingTypePic);
        }
    }
}
