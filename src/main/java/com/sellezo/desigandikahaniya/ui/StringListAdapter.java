package com.sellezo.desigandikahaniya.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellezo.desigandikahaniya.MainActivity;

/**
 * The drawer's channel names. Tapping one opens MainActivity for that channel: story rows are
 * channel types 1, 2, 3... and entertainment rows 101, 102, 103... in array order.
 */
public class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.RowViewHolder> {
    private final Context context;
    private final String[] rows;
    private final String type;

    public StringListAdapter(Context context, String[] rows, String type) {
        this.context = context;
        this.rows = rows;
        this.type = type;
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        return new RowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        holder.name.setText(rows[position]);
    }

    @Override
    public int getItemCount() {
        return rows.length;
    }

    class RowViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView name;

        RowViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int firstChannel = type.equals("story") ? 1 : 101;
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("channel_type", String.valueOf(firstChannel + getAdapterPosition()));
            // The new list opens with the drawer closed.
            intent.putExtra("back_check", "yes");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
