/*
 * Inflates the shared chip layout, whose root must be a TextView since itemView is cast to one. It
 * paints the chip selected (red text on the selected background) or unselected (dark text on the
 * unselected background).
 */
package com.ch999.product.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ch999.product.R;

/** A holder of one chip (item_filter_chip) of the filter lists. */
class ChipViewHolder extends RecyclerView.ViewHolder {
    final TextView text;

    ChipViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_chip, parent, false));
        text = (TextView) itemView;
    }

    void bind(String name, boolean selected) {
        text.setText(name);
        text.setSelected(selected);
        text.setBackgroundResource(selected ? R.drawable.cornerbg_filter_item_selected
                : R.drawable.cornerbg_filter_item_unselected);
        text.setTextColor(text.getResources().getColor(selected ? R.color.es_red1 : R.color.font_dark));
    }
}
