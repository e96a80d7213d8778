/*
 * Shows cities as "state - city" rows and, on a tap, hands the chosen city to whichever screen
 * opened the search. The activity string picks CreateNewLoadActivity or EditLoadInfoActivity. Each
 * of those screens' selectedTextViewSearchCity then picks the origin or destination fields. The
 * city's label, name, parsed latitude and longitude and id go into that screen's static members,
 * then showSteps("B") runs and newLoadView is made visible. On every tap the handler also tries to
 * store the city in RegisterActivity's static fields and close its search form, ignoring any
 * exception from that.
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
import ir.bridelio.transportationCompany.Models.CitiesListModel;
import ir.bridelio.transportationCompany.R;
import ir.bridelio.transportationCompany.RegisterActivity;

import java.util.List;

public class CitiesListAdapter extends RecyclerView.Adapter<CitiesListAdapter.CitiesListViewHolder>{

    Context context;
    List<CitiesListModel> cities;
    /**
     * Compared by exact text in the click handler; a value matching neither load screen skips
     * straight to the RegisterActivity block.
     */
    String activity;


    public CitiesListAdapter(Context context,List<CitiesListModel> cities, String activity) {
        this.context = context;
        this.cities = cities;
        this.activity = activity;
    }


    @NonNull
    @Override
    public CitiesListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cities_item,
                parent,false);

        return new CitiesListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CitiesListViewHolder holder, int position) {

        final int city_id;
        final String cityName;
        final String state;
        final String latitude;
        final String longitude;


        CitiesListModel citiesListModel = cities.get(position);
        city_id = citiesListModel.getCity_id();
        cityName = citiesListModel.getCityName();
        state = citiesListModel.getState();
        latitude = citiesListModel.getLatitude();
        longitude = citiesListModel.getLongitude();

        // With state "A" and city "B" the row reads "A - B"; the same format is written into the
        // chosen text field and RegisterActivity.cityName.
        holder.txtCityName.setText(state + " - " + cityName);


        // The lambda captures this bind's final locals, so a recycled holder always reports the
        // city it currently shows.
        holder.cityItem.setOnClickListener(view -> {
            if (activity.equals("CreateNewLoadActivity")){
                // If selectedTextViewSearchCity matches neither constant, no field of
                // CreateNewLoadActivity is written.
                if (CreateNewLoadActivity.selectedTextViewSearchCity == CreateNewLoadActivity.SEARCH_ORIGIN_CITY){

                    // The text is set before the coordinates are parsed, so if latitude is not a
                    // number, parseDouble throws after the label has already changed and before
                    // the id is stored.
                    CreateNewLoadActivity.txtOriginCity.setText(state + " - " + cityName);
                    // Only the bare city name is kept here, while the label above carries the
                    // "state - city" form.
                    CreateNewLoadActivity.originCityName = cityName;
                    CreateNewLoadActivity.originLatitude = Double.parseDouble(latitude);
                    CreateNewLoadActivity.originLongitude = Double.parseDouble(longitude);
                    CreateNewLoadActivity.setOrigin_city_id(city_id);
                    // Called only after name, coordinates and id are stored, so the step change
                    // runs with the new origin in place.
                    new CreateNewLoadActivity().showSteps("B");
                    CreateNewLoadActivity.newLoadView.setVisibility(View.VISIBLE);


                }else if (CreateNewLoadActivity.selectedTextViewSearchCity == CreateNewLoadActivity.SEARCH_DESTINATION_CITY){

                    CreateNewLoadActivity.txtDestinationCity.setText(state + " - " + cityName);
                    CreateNewLoadActivity.destinationCityName = cityName;
                    CreateNewLoadActivity.destinationLatitude = Double.parseDouble(latitude);
                    CreateNewLoadActivity.destinationLongitude = Double.parseDouble(longitude);
                    CreateNewLoadActivity.setDestination_city_id(city_id);
                    new CreateNewLoadActivity().showSteps("B");
                    CreateNewLoadActivity.newLoadView.setVisibility(View.VISIBLE);
                }
            }else if (activity.equals("EditLoadInfoActivity")){
                // Here origin and destination are selected by the literal values 1 and 2 rather
                // than named constants.
                if (EditLoadInfoActivity.selectedTextViewSearchCity == 1){

                    EditLoadInfoActivity.txtOriginCity.setText(state + " - " + cityName);
                    EditLoadInfoActivity.originCityName = cityName;
                    EditLoadInfoActivity.originLatitude = Double.parseDouble(latitude);
                    EditLoadInfoActivity.originLongitude = Double.parseDouble(longitude);
                    EditLoadInfoActivity.setOrigin_city_id(city_id);
                    // As in the create branch, the step call and the visibility change come after
                    // all fields are written.
                    new EditLoadInfoActivity().showSteps("B");
                    EditLoadInfoActivity.newLoadView.setVisibility(View.VISIBLE);

                }else if (EditLoadInfoActivity.selectedTextViewSearchCity == 2){

                    EditLoadInfoActivity.txtDestinationCity.setText(state + " - " + cityName);
                    EditLoadInfoActivity.destinationCityName = cityName;
                    EditLoadInfoActivity.destinationLatitude = Double.parseDouble(latitude);
                    EditLoadInfoActivity.destinationLongitude = Double.parseDouble(longitude);
                    EditLoadInfoActivity.setDestination_city_id(city_id);
                    new EditLoadInfoActivity().showSteps("B");
                    EditLoadInfoActivity.newLoadView.setVisibility(View.VISIBLE);
                }
            }
            // Runs on every tap whichever activity string was given. RegisterActivity.cityName
            // gets the combined "state - city" text, unlike the load screens' bare name, and any
            // exception from these three lines is swallowed.
            try {
                RegisterActivity.city_id = city_id;
                RegisterActivity.cityName = state + " - " + cityName;
                RegisterActivity.closeSearchForm();
            }catch (Exception ignored){
            }

        });


    }


    @Override
    public int getItemCount() {
        return cities.size();
    }

    /**
     * Caches the row container, which takes the click, and the label view.
     */
    public class CitiesListViewHolder extends RecyclerView.ViewHolder{

        LinearLayout cityItem;
        TextView txtCityName;


        public CitiesListViewHolder(@NonNull View itemView) {
            super(itemView);
            cityItem = itemView.findViewById(R.id.cityItem);
            txtCityName = itemView.findViewById(R.id.txtCityName);

        }
    }
}
