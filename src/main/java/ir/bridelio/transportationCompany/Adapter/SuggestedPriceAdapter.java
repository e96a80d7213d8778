/*
 * Shows suggested prices as thousands-grouped numbers. A description line appears only for entries
 * whose background code marks them as the highlighted one.
 */
package ir.bridelio.transportationCompany.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ir.bridelio.transportationCompany.Models.SuggestedPriceModel;
import ir.bridelio.transportationCompany.R;

import java.util.List;

public class SuggestedPriceAdapter extends RecyclerView.Adapter<SuggestedPriceAdapter.SuggestedPriceViewHolder> {


    /**
     * Codes compared against SuggestedPriceModel.getBackgroundColor(); only the blue code changes
     * how a row looks.
     */
    final int WHITE_BACKGROUND = 0;
    final int BLUE_BACKGROUND = 1;
    List<SuggestedPriceModel> suggestion;
    Context context;

    public SuggestedPriceAdapter(Context context, List<SuggestedPriceModel> suggestion) {
        this.suggestion = suggestion;
        this.context = context;
    }


    @NonNull
    @Override
    public SuggestedPriceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.suggest_price_item, parent, false);

        return new SuggestedPriceViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SuggestedPriceViewHolder holder, int position) {

        final SuggestedPriceModel suggestedPriceModel = suggestion.get(position);

        int price = suggestedPriceModel.getPrice();
        int backgroundColor = suggestedPriceModel.getBackgroundColor();
        // Grouping follows the default locale. For example, 250000 becomes 250,000 where the comma
        // is that locale's separator.
        holder.txtSuggestionPrice.setText(String.format("%,d", price));

        // Hidden first so a recycled row that showed the description does not keep it. A code of 1
        // shows it again; 0 or any other value leaves it hidden.
        holder.txtDescription.setVisibility(View.GONE);

        if (backgroundColor == BLUE_BACKGROUND)
            holder.txtDescription.setVisibility(View.VISIBLE);


    }

    @Override
    public int getItemCount() {
        return suggestion.size();
    }

    /**
     * Holds the row's views, looked up once when the row is inflated.
     */
    public class SuggestedPriceViewHolder extends RecyclerView.ViewHolder {

        TextView txtSuggestionPrice;
        LinearLayout suggestPriceItem;
        CardView cvBg;
        TextView txtDescription;

        public SuggestedPriceViewHolder(@NonNull View itemView) {
            super(itemView);

            txtSuggestionPrice = itemView.findViewById(R.id.txtSuggestionPrice);
            suggestPriceItem = itemView.findViewById(R.id.suggestPriceItem);
            cvBg = itemView.findViewById(R.id.cvBg);
            txtDescription = itemView.findViewById(R.id.txtDescription);
        }
    }
}
