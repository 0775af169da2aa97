package com.normevan.app.Activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Adapters.AnimeLibraryAdapter;
import com.normevan.app.Models.Anime;
import com.normevan.app.R;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the user's saved anime for one status, sent by MainActivity as the "status" extra:
 * "favorites", "watching", "later" or "watched". The toolbar button switches the adapter's delete
 * mode, as in FavoriteCharactersActivity.
 *
 * The list endpoints are not named anywhere else in the app; this screen assumes
 * GET saved-anime/favorite/list for favorites and GET saved-anime/list?status=STATUS for the
 * others, both answering {"data": [Anime, ...]}.
 */
public class MyLibraryActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private TextView emptyView;
    private ProgressBar loader;
    private ImageView deleteButton;

    private AnimeLibraryAdapter adapter;
    private List<Anime> animeList = new ArrayList<>();
    private boolean deleteMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences prefs = getSharedPreferences("themePrefs", MODE_PRIVATE);
        boolean isDarkTheme = prefs.getBoolean("darkTheme", true);
        setTheme(isDarkTheme ? R.style.AppThemeDarkDarkGray : R.style.AppThemeBlue);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_library);

        String status = getIntent().getStringExtra("status");
        if (status == null) {
            status = "favorites";
        }
        boolean isFavorites = "favorites".equals(status);

        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.no_favorites_view);
        loader = findViewById(R.id.page_loader);
        deleteButton = findViewById(R.id.toolbar_custom_button);

        Toolbar toolbar = findViewById(R.id.custom_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        TextView title = findViewById(R.id.toolbar_title);
        title.setText(titleFor(status));

        findViewById(R.id.toolbar_back_button).setOnClickListener(v -> onBackPressed());
        deleteButton.setOnClickListener(v -> toggleDeleteMode());

        // Three columns per row. The adapter sends deletes to the favourites list or the saved list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new AnimeLibraryAdapter(this, animeList, isFavorites);
        recyclerView.setAdapter(adapter);

        String path = isFavorites ? "saved-anime/favorite/list" : "saved-anime/list?status=" + status;
        loadLibrary(path);
    }

    /**
     * Literal titles, so the screen needs no string resources beyond the layout.
     */
    private String titleFor(String status) {
        switch (status) {
            case "watching":
                return "أشاهده حاليا";
            case "later":
                return "سأشاهده لاحقا";
            case "watched":
                return "تمت مشاهدته";
            default:
                return "المفضلة";
        }
    }

    private void loadLibrary(String path) {
        loader.setVisibility(View.VISIBLE);
        NetworkManager.getInstance(this).getRequest(path, new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                loader.setVisibility(View.GONE);
                JsonElement data = result != null && result.isJsonObject() ? result.getAsJsonObject().get("data") : null;
                if (data == null || !data.isJsonArray()) {
                    showError();
                    return;
                }
                Type listType = new TypeToken<List<Anime>>(){}.getType();
                List<Anime> list = new Gson().fromJson(data, listType);
                animeList = list != null ? list : new ArrayList<>();
                adapter.updateList(animeList);
                emptyView.setVisibility(animeList.isEmpty() ? View.VISIBLE : View.GONE);
                recyclerView.setVisibility(animeList.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void notifyError(String message) {
                loader.setVisibility(View.GONE);
                showError();
            }
        });
    }

    /**
     * Flips delete mode. The toolbar icon turns red while the mode is on and white when it is off.
     */
    private void toggleDeleteMode() {
        deleteMode = !deleteMode;
        deleteButton.setColorFilter(deleteMode ? getResources().getColor(R.color.red) : getResources().getColor(R.color.white));
        adapter.setDeleteMode(deleteMode);
    }

    private void showError() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setText("فشل تحميل القائمة");
        Toast.makeText(this, "فشل تحميل القائمة", Toast.LENGTH_SHORT).show();
    }
}
