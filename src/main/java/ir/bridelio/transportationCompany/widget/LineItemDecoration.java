package ir.bridelio.transportationCompany.widget;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Draws the theme's list divider between the rows of a RecyclerView.
 */
public class LineItemDecoration extends DividerItemDecoration {

    /**
     * orientation goes to DividerItemDecoration, which accepts only VERTICAL or HORIZONTAL and
     * throws on any other value.
     */
    public LineItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
