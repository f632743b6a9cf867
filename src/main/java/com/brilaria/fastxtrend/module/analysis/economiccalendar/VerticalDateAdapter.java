/*
 * Shows a fixed 30 rows whose text and line colours fade with distance from a selected position.
 * The selected row is marked with a background, an icon, a full-size dot and a resource colour.
 * Tapping a row's text makes it the selection and rebinds every row so all distances are
 * recomputed.
 */
package com.brilaria.fastxtrend.module.analysis.economiccalendar;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jjshome.mobile.datastatistics.d_2;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.trade211.R;

public class VerticalDateAdapter extends RecyclerView.Adapter<VerticalDateAdapter.DateViewHolder> {

    BaseActivity activity;

    public VerticalDateAdapter(BaseActivity activity){
        this.activity = activity;
    }

    /**
     * Starts at -1, so no row is selected at first and row n sits at distance n + 1.
     */
    private int selectedPosition = -1;

    @NonNull
    @Override
    public DateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_date_vertical, parent, false);
        return new DateViewHolder(view);
    }

    /**
     * Runs on every bind, growing the dot to full size or shrinking it to nothing over 200 ms from
     * its current scale.
     */
    private void animateDot(ImageView dotView, boolean isSelected) {
        dotView.animate()
                .scaleX(isSelected ? 1f : 0f)
                .scaleY(isSelected ? 1f : 0f)
                .setDuration(200)
                .start();
    }


    /**
     * Blue line colour, opaque for distances 0 to 2, then 255 - (distance - 1) * 50 clamped to at
     * least 50: distance 3 gives 155, 4 gives 105, 6 or more gives 50.
     */
    private int getHighlightColor(int distance) {
        int baseAlpha = 255;
        int alpha;

        if (distance >= 3) {
            alpha = baseAlpha - (distance - 1) * 50;
        } else {
            alpha = baseAlpha;
        }
        //限制在范围内
        alpha = Math.max(50, Math.min(255, alpha));
        int red = 85;
        int green = 127;
        int blue = 255;
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * White text colour with alpha 255 minus 50 per step, clamped to 50..255: distance 0 gives
     * 255, 2 gives 155, 5 or more gives 50.
     */
    private int getFadeColor(int distance) {
        int baseAlpha = 255;
        int finalAlpha = baseAlpha - distance * 50;
        finalAlpha = Math.max(50, Math.min(255, finalAlpha));
        int red = 255;
        int green = 255;
        int blue = 255;
        return Color.argb(finalAlpha, red, green, blue);
    }

    @Override
    public void onBindViewHolder(@NonNull DateViewHolder holder, int position) {
        int distance = Math.abs(position - selectedPosition);
        int color = getFadeColor(distance);
        int colorline = getHighlightColor(distance);
        holder.dateText.setTextColor(color);
        holder.lineContainer.setBackgroundColor(colorline);

        holder.dateText.setText("xxxxx");
        holder.backgroundView.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        holder.selectedView.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        // Replaces the fade colour set above, so the selected row always uses the resource colour.
        if(position == selectedPosition){
            holder.dateText.setTextColor(activity.getResources().getColor(R.color.color_557FFF));
        }
        animateDot(holder.dotView, position == selectedPosition);

        holder.dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d_2.i(v);
                // Uses the position captured at bind time; notifyDataSetChanged rebinds every row,
                // refreshing these listeners too.
                selectedPosition = position;

                notifyDataSetChanged();
            }
        });
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
    /**
     * Stores the value without notifying the adapter, so rows on screen keep their old look until
     * a rebind.
     */
    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
    }

    @Override
    public int getItemCount() {
        return 30;
    }

    static class DateViewHolder extends RecyclerView.ViewHolder {
        TextView dateText;
        View lineContainer;
        View backgroundView;
        ImageView dotView;
        ImageView selectedView;

        public DateViewHolder(@NonNull View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.tv_date);
            lineContainer = itemView.findViewById(R.id.v_line_container);
            backgroundView = itemView.findViewById(R.id.v_bg);
            dotView = itemView.findViewById(R.id.iv_dot);
            selectedView = itemView.findViewById(R.id.iv_selected);
        }
    }
}
