/*
 * RecyclerView adapter that routes onCreateViewHolder and onBindViewHolder to createHolder and
 * bindHolder, with getItemCount reporting zero rows. A RecyclerView using it therefore shows no
 * items.
 */
package com.callalin.anyi.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TextRecyclerAdapter extends RecyclerView.Adapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast expects every holder to be a TextViewHolder, the type createHolder is declared
        // to return.
        bindHolder((TextViewHolder) holder, position);
    }


    public TextViewHolder createHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public void bindHolder(TextViewHolder holder, int position){}

    @Override
    public int getItemCount() {
        return 0;
    }



    class TextViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;


        public TextViewHolder(View itemView) {
            super(itemView);
        }
    }
}
