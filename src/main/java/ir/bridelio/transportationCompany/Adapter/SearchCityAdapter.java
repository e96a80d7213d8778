/*
 * Binds city search results to rows that show only the city name. A tap checks the concrete type
 * of the Context given to the constructor and calls that activity's selectCity with the result's
 * latitude, longitude and bounding box. The adapter keeps no selection state of its own. clear()
 * empties the caller's list and notifies the removal of all rows.
 */
package ir.bridelio.transportationCompany.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.bridelio.transportationCompany.CreateNewLoadActivity;
import ir.bridelio.transportationCompany.EditLoadInfoActivity;
import ir.bridelio.transportationCompany.MapActivity;
import ir.bridelio.transportationCompany.Models.SearchCityModel;
import ir.bridelio.transportationCompany.R;

import java.util.List;

/**
 * Shows city search results; a tap passes the city's coordinates and bounding box back to
 * whichever of the load screens or the map screen owns the context.
 */
public class SearchCityAdapter extends RecyclerView.Adapter<SearchCityAdapter.SearchCityViewHolder> {

    Context context;
    List<SearchCityModel> cities;

    public SearchCityAdapter(Context context, List<SearchCityModel> cities) {
        this.context = context;
        this.cities = cities;
    }

    @NonNull
    @Override
    public SearchCityAdapter.SearchCityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.search_city_item, parent, false);

        return new SearchCityAdapter.SearchCityViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchCityAdapter.SearchCityViewHolder holder, int position) {

        final SearchCityModel searchCityModel = cities.get(position);

        holder.txtCityName.setText(searchCityModel.getCity());

        // The listener is replaced on every bind, so a recycled row always sends the coordinates
        // of the city it currently shows.
        holder.lnlSearchItem.setOnClickListener(view -> {


            // The checks run in order and stop at the first match; a Context that is none of these
            // three activities makes the tap do nothing.
            if(context instanceof CreateNewLoadActivity)
            {
                ((CreateNewLoadActivity) context).selectCity(searchCityModel.getLat(), searchCityModel.getLon(), searchCityModel.getBoundingbox());
            }
            else if(context instanceof EditLoadInfoActivity)
            {
                ((EditLoadInfoActivity) context).selectCity(searchCityModel.getLat(), searchCityModel.getLon(), searchCityModel.getBoundingbox());
            }
            else if(context instanceof MapActivity)
            {
                ((MapActivity) context).selectCity(searchCityModel.getLat(), searchCityModel.getLon(), searchCityModel.getBoundingbox());
            }


        });

    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    public class SearchCityViewHolder extends RecyclerView.ViewHolder {

        TextView txtCityName;
        LinearLayout lnlSearchItem;

        public SearchCityViewHolder(@NonNull View itemView) {
            super(itemView);

            txtCityName = itemView.findViewById(R.id.txtCityName);
            lnlSearchItem = itemView.findViewById(R.id.lnlSearchItem);
        }
    }

    /**
     * The size is captured before clearing so the removal notice spans every previously shown row.
     */
    public void clear() {
        int size = cities.size();
        cities.clear();
        notifyItemRangeRemoved(0, size);
    }

}
