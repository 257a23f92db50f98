/*
 * Backs an editable RecyclerView list of non-employee passengers; each row has a name field, a
 * description field and a delete button. Rows write edits straight back into the adapter's own
 * passenger list through text watchers, and they use the position stored on the holder at bind
 * time to pick the entry. addPassenger appends a blank non-employee entry and the delete button
 * removes one. getPassengers hands back that same live list, so the caller reads the edited
 * values.
 */
package com.talnelia.fenbeitong.ui.approval.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;

import java.util.ArrayList;

/**
 * 添加非公务人员adapter
 */
public class NonemployeeAdapter extends RecyclerView.Adapter {
    /**
     * The adapter's own list: the constructor copies references into it, so adding or removing
     * rows leaves the caller's list unchanged, while name and description edits change the shared
     * PassengerResponse objects.
     */
    private ArrayList<PassengerResponse> passengers = new ArrayList<>();

    public NonemployeeAdapter(ArrayList<PassengerResponse> passengers) {
        if (passengers != null) {
            this.passengers.addAll(passengers);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public NonemployeeViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        View view = mInflater.inflate(R.layout.item_approval_nonemployee, parent, false);
        return new NonemployeeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder u, int i) {
        bindHolder((NonemployeeViewHolder) u, i);
    }

    public void bindHolder(NonemployeeViewHolder holder, final int position) {
        // The position must be stored before setText, because setText fires afterTextChanged,
        // which writes the text back into passengers at holder.position; if it were set
        // afterwards, a recycled holder would overwrite its old position's entry.
        holder.position = position;
        holder.nameEdit.setText(passengers.get(position).getName());
        holder.descEdit.setText(passengers.get(position).getDesc());

        // Focusing the last row puts the cursor in the name field of a passenger that addPassenger
        // has just appended.
        if (position == (passengers.size() - 1)) {
            holder.nameEdit.requestFocus();
        }
    }

    @Override
    public int getItemCount() {
        return passengers == null ? 0 : passengers.size();
    }

    public void addPassenger() {
        if (passengers == null) {
            passengers = new ArrayList<>();
        }
        PassengerResponse passengerResponse = new PassengerResponse();
        passengerResponse.setIs_employee(false);
        passengers.add(passengerResponse);
        notifyDataSetChanged();
    }

    public ArrayList<PassengerResponse> getPassengers() {
        return passengers;
    }

    class NonemployeeViewHolder extends RecyclerView.ViewHolder {
        int position;
        EditText nameEdit;
        EditText descEdit;
        View deleteView;

        public NonemployeeViewHolder(View itemView) {
            super(itemView);
            nameEdit = (EditText) itemView.findViewById(R.id.etName);
            descEdit = (EditText) itemView.findViewById(R.id.etDesc);
            deleteView = itemView.findViewById(R.id.flDelete);
            nameEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    passengers.get(position).setName(s.toString());
                }
            });
            descEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    passengers.get(position).setDesc(s.toString());
                }
            });

            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the entry this holder currently shows; the full refresh rebinds
                    // every row so that each holder's stored position matches the shortened list.
                    passengers.remove(position);
                    notifyDataSetChanged();
                }
            });
        }
    }
}
