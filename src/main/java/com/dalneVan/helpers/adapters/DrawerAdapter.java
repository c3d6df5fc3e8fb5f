/*
 * Draws each DrawerItem as a TextView built in code, with no row layout file. The adapter keeps
 * the caller's list by reference and returns that same list from getItems. A caller can therefore
 * change titles or selection there and then notify the adapter to redraw.
 */
package com.dalneVan.helpers.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneVan.R;
import com.dalneVan.helpers.DrawerItem;

import java.util.List;

/**
 * The drawer's rows: each shows its title, the selected one highlighted.
 */
public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.ViewHolder> {
    private final Context context;
    private final List<DrawerItem> items;

    public DrawerAdapter(Context context, List<DrawerItem> items) {
        this.context = context;
        this.items = items;
    }

    public List<DrawerItem> getItems() {
        return items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView title = new TextView(context);
        // Padding comes from the padding_15_dp dimension, converted to pixels, on all four sides.
        int padding = context.getResources().getDimensionPixelSize(R.dimen.padding_15_dp);
        title.setPadding(padding, padding, padding, padding);
        // Sized in sp, so the text follows the user's font scale.
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // Full width, so the selected background spans the whole row.
        title.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(title);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DrawerItem item = items.get(position);
        holder.title.setText(item.getTitle());
        // Selection, font weight and background are all set on every bind, so a recycled view from
        // a selected row does not keep its highlight. Color 0 is transparent.
        holder.title.setSelected(item.isSelected());
        holder.title.setTypeface(null, item.isSelected() ? Typeface.BOLD : Typeface.NORMAL);
        holder.title.setBackgroundColor(item.isSelected() ? ContextCompat.getColor(context, R.color.colorSelectedOption) : 0);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The row view is the TextView itself, so the holder keeps it as title.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(TextView title) {
            super(title);
            this.title = title;
        }
    }
}
