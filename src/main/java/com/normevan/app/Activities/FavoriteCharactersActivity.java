/*
 * Shows the user's favorite characters in a three-column grid and can switch the grid into a
 * delete mode. onCreate applies the theme, sets up the toolbar and an adapter over an empty list,
 * then requests the favorites once. A good reply replaces the list and shows either the grid or
 * the empty-state view. Bad data, exceptions and request errors all go through handleError. The
 * toolbar's custom button flips deleteMode and passes it to the adapter.
 */
package com.normevan.app.Activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Adapters.FavoriteCharacterAdapter;
import com.normevan.app.Models.Character;
import com.normevan.app.R;
import com.normevan.app.databinding.ActivityFavoriteCharactersBinding;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FavoriteCharactersActivity extends AppCompatActivity {

    private ActivityFavoriteCharactersBinding binding;
    /**
     * Starts empty so the adapter can be built before data arrives; the load replaces this field
     * with a new list instead of filling it.
     */
    private List<Character> favoriteCharacters = new ArrayList<>();
    private FavoriteCharacterAdapter adapter;
    private boolean deleteMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences prefs = getSharedPreferences("themePrefs", Context.MODE_PRIVATE);
        boolean isDarkTheme = prefs.getBoolean("darkTheme", true);
        setTheme(isDarkTheme ? R.style.AppThemeDarkDarkGray : R.style.AppThemeBlue); // Set theme before super.onCreate()
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_characters);
        binding = ActivityFavoriteCharactersBinding.inflate(getLayoutInflater());
        // The binding's root replaces the layout set two lines above, so every view used later
        // belongs to the binding.
        setContentView(binding.getRoot());

        // إعداد الـ Toolbar
        setupToolbar();

        // إعداد الـ RecyclerView
        setupRecyclerView();

        // جلب الشخصيات المفضلة
        loadFavoriteCharacters();
    }

    private void setupToolbar() {
        // تعيين الـ Toolbar
        setSupportActionBar(binding.customToolbar);
        if (getSupportActionBar() != null) {
            // The title is hidden, so the toolbar shows only its custom back and delete buttons.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // زر الرجوع
        binding.toolbarBackButton.setOnClickListener(v -> {
            onBackPressed();
        });

        // زر الحذف
        binding.toolbarCustomButton.setOnClickListener(v -> {
            toggleDeleteMode();
        });
    }

    private void setupRecyclerView() {
        // Three columns per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new FavoriteCharacterAdapter(this, favoriteCharacters);
        binding.recyclerView.setAdapter(adapter);
    }

    private void loadFavoriteCharacters() {
        NetworkManager.getInstance(this).getRequest("anime/characters/favorites", new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                // Also catches the exception getAsJsonObject throws when the reply is not a JSON
                // object, turning it into handleError.
                try {
                    // إخفاء الـ loader
                    binding.loader.pageLoader.setVisibility(View.GONE);

                    // استخراج البيانات من الاستجابة
                    JsonElement dataElement = result.getAsJsonObject().get("data");
                    if (dataElement != null && dataElement.isJsonArray()) {
                        Gson gson = new Gson();
                        Type listType = new TypeToken<List<Character>>(){}.getType();
                        // Gson builds a new list from the JSON array and it is assigned to the
                        // field; the adapter learns of it through updateList below.
                        FavoriteCharactersActivity.this.favoriteCharacters = gson.fromJson(dataElement, listType);

                        // تحديث الـ Adapter
                        runOnUiThread(() -> {
                            adapter.updateList(favoriteCharacters);
                            // An empty "data" array is a valid reply and shows the no-favorites
                            // view instead of the grid.
                            if (favoriteCharacters.isEmpty()) {
                                binding.noFavoritesView.setVisibility(View.VISIBLE);
                                binding.recyclerView.setVisibility(View.GONE);
                            } else {

                                binding.noFavoritesView.setVisibility(View.GONE);
                                binding.recyclerView.setVisibility(View.VISIBLE);
                            }
                        });
                    } else {
                        // A reply whose "data" is missing or not an array is routed to the error
                        // view.
                        handleError("بيانات غير صحيحة من السيرفر");
                    }
                } catch (Exception e) {
                    handleError("خطأ في معالجة البيانات: " + e.getMessage());
                }
            }

            @Override
            public void notifyError(String requestType) {
                // The value passed here does not reach the screen; handleError always shows its
                // fixed text.
                handleError(requestType);
            }
        });
    }

    private void toggleDeleteMode() {
        deleteMode = !deleteMode;
        // Red tint marks delete mode on, white marks it off.
        binding.toolbarCustomButton.setColorFilter(deleteMode ? getResources().getColor(R.color.red) : getResources().getColor(R.color.white));
        // The adapter receives every change of the flag, keeping its state in step with the button
        // tint.
        adapter.setDeleteMode(deleteMode);
    }

    /**
     * errorMessage is not shown; the screen always shows the same fixed failure text and toast, on
     * the UI thread.
     */
    private void handleError(String errorMessage) {
        runOnUiThread(() -> {
            binding.loader.pageLoader.setVisibility(View.GONE);
            binding.noFavoritesView.setVisibility(View.VISIBLE);
            binding.noFavoritesView.setText("فشل تحميل الشخصيات المفضلة");
            Toast.makeText(this, "فشل تحميل الشخصيات المفضلة", Toast.LENGTH_SHORT).show();
        });
    }
}
