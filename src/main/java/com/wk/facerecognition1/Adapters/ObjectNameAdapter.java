/*
 * Shows the names of ObjectListModel items as checkbox rows and filters them by a case-insensitive
 * substring match. Two lists work together: allData is the full source given to the constructor,
 * and data is what getItemCount and onBindViewHolder read. Each Filter from getFilter builds a new
 * shown list in performFiltering, away from the main thread. publishResults then swaps that list
 * into data and redraws. The filter only builds new lists and never adds to or removes from
 * allData, so the full source survives every search.
 */
package com.wk.facerecognition1.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import com.wk.facerecognition1.Models.ObjectListModel;
import com.wk.facerecognition1.R;

import java.util.ArrayList;
import java.util.List;

public class ObjectNameAdapter extends RecyclerView.Adapter<ObjectNameAdapter.ViewHolder> {

    int lastPosition = 0;
    private List<ObjectListModel> data = new ArrayList<>();
    private List<ObjectListModel> allData = new ArrayList<>();
    private List<String> mDataArray;
    private Context context;


    public ObjectNameAdapter(Context context, List<ObjectListModel> arrList) {
        this.context =context;
        this.data=arrList;
        // Both fields start as the same list. allData stays the unfiltered source that the filter
        // reads, and data holds what is shown.
        this.allData=arrList;
    }




    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Rows come from the dialogdetails layout. attachToRoot is false because RecyclerView adds
        // the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialogdetails, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The tag lets code that holds only the row view get its ObjectListModel back.
        holder.itemView.setTag(data.get(position));

        ObjectListModel list = data.get(position);

        holder.objectname.setText(list.getName());
        holder.objectname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }




    public static class ViewHolder extends RecyclerView.ViewHolder {

        public CheckBox objectname;

        public ViewHolder(View itemView) {
            super(itemView);
            // The name is shown as the checkbox's own text. No separate label view is used.
            objectname = itemView.findViewById(R.id.ofernamer);
        }
    }

    /**
     * Example: names "Gate", "Office", "Garage" with the constraint "GA" become "ga". Only Gate
     * and Garage contain it, so two rows remain. An empty constraint hands back allData itself
     * rather than a copy.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                // The shown list is built here, on the filter's worker thread, and only replaced
                // in publishResults on the main thread. Empty text restores the full list.
                List<ObjectListModel> shown;
                if (charString.isEmpty()) {
                    shown = allData;
                } else {
                    ArrayList<ObjectListModel> filteredList = new ArrayList<>();
                    for (ObjectListModel object : allData) {

                        // Both sides are lowercased with the default locale before the substring
                        // test, so the match ignores case.
                        if (object.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(object);
                        }
                    }

                    shown = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = shown;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                data = (ArrayList<ObjectListModel>) results.values;
                // The new list can be any size, so the whole list is redrawn instead of reporting
                // per-item changes.
                notifyDataSetChanged();
            }
        };
    }
}
