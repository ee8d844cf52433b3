/*
 * Shows a list of StudentTip objects in a RecyclerView, one row per tip with the student's name
 * and company name. onCreateViewHolder inflates row_student_tip, and the ViewHolder looks up its
 * two text views once. onBindViewHolder fills those views from the tip at that position and sets a
 * click listener that starts Design_Student_Tips_DetailsActivity with the tip's RegID. The adapter
 * reads the list it was given on every call, so the list must not change without notifying the
 * adapter.
 */
package adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnonix.Design.Design_Student_Tips_DetailsActivity;
import com.zalnonix.R;

import java.util.ArrayList;

import model.StudentTip;

/**
 * One row a tip with the student's name and company; a tap opens that tip's details.
 */
public class TipsAdapter extends RecyclerView.Adapter<TipsAdapter.ViewHolder> {
    private final Activity activity;
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder both read it directly on
     * every call.
     */
    private final ArrayList<StudentTip> tips;

    public TipsAdapter(Activity activity, ArrayList<StudentTip> tips) {
        this.activity = activity;
        this.tips = tips;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_student_tip, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final StudentTip tip = tips.get(position);
        holder.nameText.setText(tip.getStudentName());
        holder.companyText.setText(tip.getCompanyName());
        // A new listener is set on every bind because a recycled row may have shown another tip;
        // this listener captures the tip at this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, Design_Student_Tips_DetailsActivity.class);
                // The int id is sent as a String under the key "RegID", so 17 becomes "17".
                intent.putExtra("RegID", String.valueOf(tip.getRegID()));
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tips.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameText, companyText;

        ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.row_student_tip_name);
            companyText = itemView.findViewById(R.id.row_student_tip_company);
        }
    }
}
