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

/**
 * Adapter that lists ObjectListModel names as checkboxes and can filter them by name.
 */
public class ObjectNameAdapter extends RecyclerView.Adapter<ObjectNameAdapter.ViewHolder> {

    int lastPosition = 0;
    private List<ObjectListModel> data = new ArrayList<>();
    private List<ObjectListModel> data1 = new ArrayList<>();
    private List<String> mDataArray;
    private Context context;


    public ObjectNameAdapter(Context context, List<ObjectListModel> arrList) {
        this.context =context;
        this.data=arrList;
        // Both fields start as the same list. data1 stays the unfiltered source that the filter
        // reads, and data holds what is shown.
        this.data1=arrList;
    }




    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialogdetails, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.itemView.setTag(data.get(position));

        ObjectListModel list = data.get(position);

        holder.ofernamer.setText(list.getName());
        holder.ofernamer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }




    public static class ViewHolder extends RecyclerView.ViewHolder {

        public CheckBox ofernamer;

        public ViewHolder(View itemView) {
            super(itemView);
            ofernamer = itemView.findViewById(R.id.ofernamer);
        }
    }

    /**
     * A new Filter is built on each call. Matching is a case-insensitive substring test on
     * getName(), so "ab" matches "Lab".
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
                    shown = data1;
                } else {
                    ArrayList<ObjectListModel> filteredList = new ArrayList<>();
                    for (ObjectListModel androidVersion : data1) {

                        // Every item's getName() must be non-null, or this call throws.
                        if (androidVersion.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(androidVersion);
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
                // results.values is the list built in performFiltering. notifyDataSetChanged
                // redraws every row, because no diff is computed.
                data = (ArrayList<ObjectListModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
