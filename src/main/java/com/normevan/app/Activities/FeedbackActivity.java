/*
 * Shows the user's past feedback entries and a form for sending new feedback. onCreate applies the
 * theme and attaches an adapter over an empty list, then wires the back button, a live counter of
 * remaining characters and a spinner of subjects from a resource array. The send button first
 * checks that a user is logged in and otherwise shows a sign-in prompt. sendFeedback rejects blank
 * text and hands the subject and message to AppUtils.sendFeedBack.
 */
package com.normevan.app.Activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.normevan.app.Adapters.FeedbackAdapter;
import com.normevan.app.R;
import com.normevan.app.Utils.AppUtils;
import com.normevan.app.Utils.DialogUtils;
import com.normevan.app.Utils.UserManager;
import com.normevan.app.databinding.AcFeedbackViewBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FeedbackActivity extends AppCompatActivity {

    private AcFeedbackViewBinding binding; // View Binding for the layout

    private FeedbackAdapter feedbackAdapter;
    /**
     * Each entry is a string map; this list is handed to FeedbackAdapter when the adapter is
     * built.
     */
    private List<Map<String, String>> feedbackData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(isDarkTheme() ? R.style.AppThemeDarkDarkGray : R.style.AppThemeBlue);
        super.onCreate(savedInstanceState);

        binding = AcFeedbackViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.feedbacksList.setLayoutManager(new LinearLayoutManager(this));
        feedbackData = new ArrayList<>();
        feedbackAdapter = new FeedbackAdapter(feedbackData);
        binding.feedbacksList.setAdapter(feedbackAdapter);
        feedbackData.clear();
        loadFeedbacks();
        binding.backButton.setOnClickListener(v -> finish());

        binding.noteFeild.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // لا يوجد شيء يحدث قبل التغيير
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int totalCharacters = 1000; // الحد الأقصى
                // Reports 1000 minus the current length, for example 1000 - 240 = 760. Nothing
                // here stops typing past the limit: 1005 characters shows -5.
                int remainingCharacters = totalCharacters - s.length();
                binding.feedbackCharCounter.setText("عدد الحروف المتاحة: " + remainingCharacters);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // لا يوجد شيء يحدث بعد التغيير
            }
        });

        // إعداد Spinner
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.feedback_subjects, android.R.layout.simple_spinner_item);
        // The spinner lists the entries of the feedback_subjects array resource.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.subjectSpinner.setAdapter(adapter);

        // زر الإرسال
        binding.sendFeedback.setOnClickListener(v -> {
            // Login is checked on every tap with a new UserManager, so a user who signs in while
            // on this screen can send on the next tap.
            if (new UserManager(this).isLoggedIn())  sendFeedback();
            else DialogUtils.showSigninPrompt(this);
        });

    }

    private boolean isDarkTheme() {
        SharedPreferences prefs = getSharedPreferences("themePrefs", Context.MODE_PRIVATE);
        return prefs.getBoolean("darkTheme", true); // إذا لم يتم تعيينه، الوضع الافتراضي هو الوضع الداكن
    }

    // دالة لتحديث إظهار أو إخفاء RecyclerView بناءً على البيانات
    private void updateRecyclerViewVisibility() {
        // An empty list shows the no-feedback text in place of the list.
        if (feedbackData.isEmpty()) {
            binding.noActiveFeedbacks.setVisibility(View.VISIBLE); // إظهار النص
            binding.feedbacksList.setVisibility(View.GONE); // إخفاء RecyclerView
        } else {
            binding.noActiveFeedbacks.setVisibility(View.GONE); // إخفاء النص
            binding.feedbacksList.setVisibility(View.VISIBLE); // إظهار RecyclerView
        }
    }

    // دالة لإرسال الملاحظة
    private void sendFeedback() {
        // The selected spinner entry's text is used as the subject.
        String subject = binding.subjectSpinner.getSelectedItem().toString();
        // Trimmed first, so a message of only spaces counts as empty and is rejected below.
        String feedbackMessage = binding.noteFeild.getText().toString().trim();

        if (feedbackMessage.isEmpty()) {
            Toast.makeText(this, "يرجى كتابة ملاحظاتك", Toast.LENGTH_SHORT).show();
            return;
        }

        // إرسال الملاحظة
        AppUtils.sendFeedBack(this, subject, feedbackMessage);
    }

    private void loadFeedbacks() {
    }
}
