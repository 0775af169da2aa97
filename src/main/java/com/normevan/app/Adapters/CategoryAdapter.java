/*
 * Shows strings parsed from a JSON array as tappable items. Each tap opens StudioWorksActivity
 * with the tapped text as "tag", plus the routes, param and isStudio values given at construction.
 * Parsing happens once in the constructor, and no method replaces the list afterwards. In studio
 * mode each item gets a smaller text size and a height taken from a dimension resource.
 */
package com.normevan.app.Adapters;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.Activities.StudioWorksActivity;
import com.normevan.app.R;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private List<String> categories; // List of categories
    private Context context;
    private String routes;
    private boolean isStudio;
    private String param;

    /**
     * json is read as an array of strings; for example ["Action","Drama"] gives two rows in that
     * order.
     */
    public CategoryAdapter(Context context, String json, String param, String routes, boolean isStudio) {

        this.context = context;
        this.categories = getCategories(json);
        this.routes = routes;
        this.param = param;
        this.isStudio = isStudio;

    }

    /**
     * Null, empty or malformed input gives an empty list, so the adapter shows no rows instead of
     * throwing.
     */
    private List<String> getCategories(String json) {
        Gson gson = new Gson();
        if (json != null && !json.isEmpty()) {
            try {
                // This TypeToken comes from Guava's reflect package. Its anonymous subclass keeps
                // the generic type, so Gson knows to build a List of String rather than a raw
                // List.
                Type listType = new TypeToken<List<String>>() {}.getType();
                return gson.fromJson(json, listType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>(); // Return an empty list if no data
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the item_genre layout for each category
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_genre, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Get the category name for the current position
        String category = categories.get(position);

        // Bind the category name to the TextView
        holder.categoryName.setText(category);
        // The params are read from the view, changed, and set back so the new height takes effect
        // on layout.
        ViewGroup.LayoutParams layoutParams = holder.categoryName.getLayoutParams();

        // isStudio is fixed for the adapter's lifetime, so every row gets the same treatment and
        // recycled rows never need resetting.
        if(isStudio) {
            layoutParams.height = (int) context.getResources().getDimension(R.dimen.studio_height);
            holder.categoryName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        }
        holder.categoryName.setLayoutParams(layoutParams);

        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, StudioWorksActivity.class);
            intent.putExtra("routes", routes);
            intent.putExtra("param", param);
            intent.putExtra("tag", category); // Pass the category text
            intent.putExtra("isStudio", isStudio);
            // If a StudioWorksActivity is already in the task, this flag brings it to the front
            // instead of stacking a new one, and that instance receives these extras through
            // onNewIntent.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        return categories.size(); // Return the total number of categories
    }

    // ViewHolder class to represent the item_genre layout
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView categoryName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.categoryName); // Reference to the TextView in item_genre
        }
    }
}
