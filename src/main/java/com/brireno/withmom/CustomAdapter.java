/*
 * Fills a list view with help rows. Each row is inflated from row_item only when no recycled row
 * is offered. Its image and text views are then filled from the CustomData at that position.
 */
package com.brireno.withmom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each help item's picture and text in a row_item row.
 */
public class CustomAdapter extends ArrayAdapter<CustomData> {
    /**
     * Fetched from the context once in the constructor, and used by getView only when it must
     * build a new row.
     */
    private LayoutInflater layoutInflater;

    public CustomAdapter(Context context, int textViewResourceId, List<CustomData> objects) {
        super(context, textViewResourceId, objects);
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A non-null convertView is a row the list is recycling. It already has the row_item
        // layout, so only its picture and text are replaced.
        if (convertView == null) {
            // attachToRoot is false because the list adds the returned row itself. The parent is
            // passed only so the row's layout parameters apply.
            convertView = layoutInflater.inflate(R.layout.row_item, parent, false);
        }
        CustomData item = getItem(position);
        ((ImageView) convertView.findViewById(R.id.image)).setImageBitmap(item.getImageData());
        ((TextView) convertView.findViewById(R.id.text)).setText(item.getTextData());
        return convertView;
    }
}
