/*
 * Keeps a reference to the caller's list, so getItemCount and binding read it as it stands at each
 * call. RecyclerView calls onCreateViewHolder to make cells, each wrapped in a ViewHolder that
 * finds its ImageView once. It then calls onBindViewHolder per position, which starts a Picasso
 * load of that item's link that finishes later.
 */
package com.JalteLix.Wallpaper.wallpapersapp;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Binds each Custom_Items to a cell that loads the image behind its link, showing a plain
 * placeholder until the image arrives.
 */
public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.ViewHolder> {

  private final List<Custom_Items> list;
  private final Context context;

  public CustomAdapter(List<Custom_Items> list, Context context) {
    this.list = list;
    this.context = context;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the cell itself; parent is still passed so
    // the cell gets layout params suited to the grid.
    return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_items, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    // Picasso cancels any earlier request aimed at the same ImageView, so a recycled cell never
    // shows the image of the position it held before.
    Picasso.with(context).load(list.get(position).getLink()).placeholder(R.drawable.placeholder)
      .into(holder.image);
  }

  @Override
  public int getItemCount() {
    return list.size();
  }

  static class ViewHolder extends RecyclerView.ViewHolder {

    final ImageView image;

    ViewHolder(View itemView) {
      super(itemView);
      image = itemView.findViewById(R.id.image);
    }
  }
}
