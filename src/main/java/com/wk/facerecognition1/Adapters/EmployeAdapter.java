/*
 * Fills RecyclerView rows from a list of EmployeeListModel records, one row per record, using the
 * employeedetails layout with six text fields per row. The adapter keeps a reference to the list
 * the caller passes in, and getItemCount and onBindViewHolder read that list directly. If the
 * caller changes the list, the screen shows the change only after a notify call on the adapter.
 */
package com.wk.facerecognition1.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wk.facerecognition1.Models.EmployeeListModel;
import com.wk.facerecognition1.R;

import java.util.ArrayList;
import java.util.List;

public class EmployeAdapter extends RecyclerView.Adapter<EmployeAdapter.ViewHolder> {

    int lastPosition = 0;
    private List<EmployeeListModel> data = new ArrayList<>();
    private List<String> mDataArray;
    private Context context;


    public EmployeAdapter(Context context, List<EmployeeListModel> arrList) {
        this.context =context;
        this.data=arrList;
    }




    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the layout params from the XML take effect.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.employeedetails, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Tagging the row with its model lets any code that holds only the row view get the record
        // back.
        holder.itemView.setTag(data.get(position));

        EmployeeListModel list = data.get(position);

        holder.empname.setText(list.getEmp_name());
        holder.duration.setText(list.getDuration());
        holder.objectname.setText(list.getObject_id());
        holder.date.setText(list.getDate());
        holder.checkintime.setText(list.getCheckin_time());
        holder.checkouttime.setText(list.getCheckout_time());
    }




    /**
     * The six TextViews are looked up once, when the holder is created, so rebinding a recycled
     * row only calls setText.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView empname,duration,objectname,date,checkintime,checkouttime;

        public ViewHolder(View itemView) {
            super(itemView);

            empname = itemView.findViewById(R.id.empname);
            duration = itemView.findViewById(R.id.duration);
            objectname = itemView.findViewById(R.id.objectname);
            date=itemView.findViewById(R.id.date);
            checkintime=itemView.findViewById(R.id.checkintime);
            checkouttime=itemView.findViewById(R.id.checkouttime);

        }
    }




}
