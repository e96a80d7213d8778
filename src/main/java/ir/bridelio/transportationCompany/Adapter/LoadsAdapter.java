/*
 * Renders each load in a list as a card with title, route, fleet, visit count, pricing basis, an
 * optional suggested price, an urgent marker and a relative posting time. Binding reads everything
 * from the LoadsModel at that position, and each branch sets both the shown and the hidden state,
 * so recycled rows do not carry over old values. Tapping a card opens LoadInfoActivity for that
 * load and expects a result back in the hosting activity. The list is the caller's own object, so
 * clear() empties it for the caller too.
 */
package ir.bridelio.transportationCompany.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.bridelio.transportationCompany.LoadInfoActivity;
import ir.bridelio.transportationCompany.Models.LoadsModel;
import ir.bridelio.transportationCompany.R;

import java.util.List;

public class LoadsAdapter extends RecyclerView.Adapter<LoadsAdapter.LoadViewHolder> {

    Context context;
    /**
     * Read directly by binding and getItemCount, so any change made to it from outside must be
     * followed by a notify call.
     */
    List<LoadsModel> loads;

    public LoadsAdapter(Context context, List<LoadsModel> loads) {
        this.loads = loads;
        this.context = context;
    }

    @NonNull
    @Override
    public LoadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_item, parent, false);

        return new LoadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LoadViewHolder holder, int position) {
        final LoadsModel loadsModel = loads.get(position);

        final int id = loadsModel.getId();
        final int urgent = loadsModel.getUrgent();
        String from = loadsModel.getFrom();
        String to = loadsModel.getTo();


        // An urgent value of exactly 1 shows the marker; any other value, including 0, hides it.
        if (urgent == 1) {
            holder.imgUrgent.setVisibility(View.VISIBLE);
        } else {
            holder.imgUrgent.setVisibility(View.GONE);
        }

        holder.txtTitle.setText(loadsModel.getTitle());
        holder.txtOrigin.setText(from);
        holder.txtDestination.setText(to);
        holder.txtFleetName.setText(loadsModel.getFleetName());
        holder.txtDriverVisitCount.setText("تعداد بازدید : " + loadsModel.getDriverVisitCount());
        holder.txtPriceBased.setText(loadsModel.getPriceBased());

        // Cleared first so a recycled row whose previous load had a price does not keep it when
        // this load's price is zero or negative.
        holder.txtProposedPriceForDriver.setText("");

        if(loadsModel.getSuggestedPrice() > 0)
        {
            // The suggested price is grouped by thousands, e.g. 1500000 shows as
            // "1,500,000" followed by the currency word.
            holder.txtProposedPriceForDriver.setText(String.format("%,d", loadsModel.getSuggestedPrice()) + " تومان ");
        }

        if (urgent == 1) {
            holder.imgUrgent.setVisibility(View.VISIBLE);
        } else {
            holder.imgUrgent.setVisibility(View.GONE);
        }

        // The listener captures this row's id and model. The Context is cast to Activity, so the
        // adapter must be built with an Activity context, and the result returns to that
        // activity's onActivityResult with request code 100.
        holder.loadItem.setOnClickListener(view -> {

            Intent intent = new Intent(context, LoadInfoActivity.class);
            intent.putExtra("load_id", id);
            intent.putExtra("urgent", loadsModel.getUrgent());
            intent.putExtra("suggestedPrice", loadsModel.getSuggestedPrice());
            ((Activity) context).startActivityForResult(intent, 100);

        });


        //Store Time ========================================================
        int storeMinTime = loadsModel.getStoreMinTime();

        // Age in minutes is bucketed: under 15 shows the new-load badge and a few-minutes label,
        // 15 to 29 a quarter-hour label, and 30 to 59 a half-hour label. Negative values land in
        // the first bucket. Each branch sets the badge, so recycled rows reset it.
        if (storeMinTime < 15) {
            holder.txtNewLoad.setVisibility(View.VISIBLE);

            holder.txtStoreTime.setText("دقایقی پیش");
        } else if (storeMinTime < 30) {
            holder.txtNewLoad.setVisibility(View.GONE);
            holder.txtStoreTime.setText("یک ربع پیش");
        } else if (storeMinTime < 60) {
            holder.txtStoreTime.setText("نیم ساعت پیش");
            holder.txtNewLoad.setVisibility(View.GONE);
        } else {
            holder.txtNewLoad.setVisibility(View.GONE);

            // Whole days are shown only above 1440 minutes, using integer division. For example,
            // 3000 gives 2 days, exactly 1440 falls to the hour branch and shows 24 hours, and 90
            // minutes shows 1 hour.
            if (storeMinTime > 24 * 60) {
                int day = storeMinTime / (24 * 60);
                holder.txtStoreTime.setText(day + " روز پیش");
            } else {
                int hour = storeMinTime / 60;
                holder.txtStoreTime.setText(hour + " ساعت پیش");
            }

        }
    }

    @Override
    public int getItemCount() {
        return loads.size();
    }

    /**
     * The size is read before clearing so the removal notice covers every row that was shown; an
     * empty list notifies a range of zero.
     */
    public void clear() {
        int size = loads.size();
        loads.clear();
        notifyItemRangeRemoved(0, size);
    }

    /**
     * Looks up each child view once per inflated row, so binding never searches the layout again.
     */
    public class LoadViewHolder extends RecyclerView.ViewHolder {

        ImageView imgUrgent;
        LinearLayout loadItem;
        TextView txtFleetName, txtDestination, txtOrigin, txtProposedPriceForDriver;
        TextView txtPriceBased, txtTitle, txtStoreTime, txtNewLoad, txtDriverVisitCount;


        public LoadViewHolder(View itemView) {
            super(itemView);
            imgUrgent = itemView.findViewById(R.id.imgUrgent);
            loadItem =itemView.findViewById(R.id.loadItem);
            txtFleetName = itemView.findViewById(R.id.txtFleetName);
            txtDestination = itemView.findViewById(R.id.txtDestination);
            txtOrigin = itemView.findViewById(R.id.txtOrigin);
            txtProposedPriceForDriver = itemView.findViewById(R.id.txtProposedPriceForDriver);
            txtPriceBased = itemView.findViewById(R.id.txtPriceBased);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtStoreTime = itemView.findViewById(R.id.txtStoreTime);
            txtNewLoad = itemView.findViewById(R.id.txtNewLoad);
            txtDriverVisitCount = itemView.findViewById(R.id.txtDriverVisitCount);
        }
    }
}
