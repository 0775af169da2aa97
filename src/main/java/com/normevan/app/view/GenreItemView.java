package com.normevan.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevan.app.R;
import com.google.android.material.card.MaterialCardView;

public class GenreItemView extends MaterialCardView {
    private ImageView genreBackground;
    private TextView genreTitle;
    private FrameLayout selectBackground;
    private boolean isSelected = false;

    public GenreItemView(Context context) {
        super(context);
        init(context);
    }

    public GenreItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GenreItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.aiv_header_genres, this);
        genreBackground = findViewById(R.id.main_genre_background);
        genreTitle = findViewById(R.id.main_genre_title);
        selectBackground = findViewById(R.id.main_genre_background_color);
        
        // The radius is in raw pixels, while the margin and height below are scaled by density.
        setRadius(72f);
        setClickable(true);
        setFocusable(true);
        
        // Set layout params with margins and height
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        int height35 = (int) (35 * getResources().getDisplayMetrics().density);
        
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                height35
        );
        layoutParams.setMargins(margin, 0, margin, 0);
        setLayoutParams(layoutParams);
        
        // Set click listener to toggle selection
        setOnClickListener(v -> toggleSelection());
    }

    /**
     * Set the selection state
     * @param selected true to select, false to deselect
     */
    public void setSelectedState(boolean selected) {
        isSelected = selected;
        // A bound selection and a tap-driven toggle both show colorAccentTransparent
        // when selected, so the selected colour does not depend on which path set it.
        selectBackground.setBackgroundColor( selected ?
                getResources().getColor(R.color.colorAccentTransparent) :
                getResources().getColor(R.color.colorAccentTransparent_DL)
        );
    }

    /**
     * Toggle the selection state
     */
    private void toggleSelection() {
        isSelected = !isSelected;
        selectBackground.setBackgroundColor( isSelected ?
                getResources().getColor(R.color.colorAccentTransparent) :
                getResources().getColor(R.color.colorAccentTransparent_DL)
        );
    }

    /**
     * Set the genre data
     * @param title Genre title
     * @param imageRes Image resource ID
     */
    public void setGenre(String title, int imageRes) {
        genreTitle.setText(title);
        genreBackground.setImageResource(imageRes);
    }

    /**
     * Get the selection state
     * @return true if selected, false otherwise
     */
    @Override
    public boolean isSelected() {
        return isSelected;
    }
}
