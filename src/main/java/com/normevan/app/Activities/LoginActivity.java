package com.normevan.app.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.normevan.app.R;
import com.normevan.app.Utils.UserManager;
import com.normevan.app.databinding.ActivityLoginUserBinding;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;

/**
 * Sign-in screen for guests. One layout holds two pages, sign in and sign up, and only one of them
 * is shown at a time. Email sign-in, registration and Google sign-in all go through UserManager,
 * which saves the session; on success the main screen opens and this screen closes.
 */
public class LoginActivity extends AppCompatActivity {

    private static final int RC_GOOGLE_SIGN_IN = 9001;

    private ActivityLoginUserBinding binding;
    private UserManager userManager;
    private GoogleSignInClient googleSignInClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate. With no saved value the dark theme is used.
        SharedPreferences sharedPreferences = getSharedPreferences("themePrefs", MODE_PRIVATE);
        boolean darkTheme = sharedPreferences.getBoolean("darkTheme", true);
        setTheme(darkTheme ? R.style.AppThemeDarkDarkGray : R.style.AppThemeBlue);
        super.onCreate(savedInstanceState);
        binding = ActivityLoginUserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        userManager = new UserManager(this);

        showSignInPage(true);

        binding.loginCreatAccount.setOnClickListener(v -> showSignInPage(false));
        binding.regLoginnow.setOnClickListener(v -> showSignInPage(true));
        binding.pageSignIn.loginBtn.setOnClickListener(v -> login());
        binding.pageSignUp.registerBtn.setOnClickListener(v -> register());
        binding.googleLoginBtn.setOnClickListener(v -> {
            setLoading(binding.googleLoginBtn, binding.googleLoginLoader, binding.googleLoginTxt, true);
            startActivityForResult(getGoogleSignInClient().getSignInIntent(), RC_GOOGLE_SIGN_IN);
        });
    }

    /**
     * Built on first use. The options are the same as in MainActivity.signOut, so the account
     * granted here can be revoked there.
     */
    private GoogleSignInClient getGoogleSignInClient() {
        if (googleSignInClient == null) {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.default_web_client_id))
                    .requestEmail()
                    .build();
            googleSignInClient = GoogleSignIn.getClient(this, gso);
        }
        return googleSignInClient;
    }

    /**
     * Shows one page's root and hides the other, together with the link that leads to the other
     * page.
     */
    private void showSignInPage(boolean signIn) {
        binding.pageSignIn.getRoot().setVisibility(signIn ? View.VISIBLE : View.GONE);
        binding.pageSignUp.getRoot().setVisibility(signIn ? View.GONE : View.VISIBLE);
        binding.loginCreatAccount.setVisibility(signIn ? View.VISIBLE : View.GONE);
        binding.regLoginnow.setVisibility(signIn ? View.GONE : View.VISIBLE);
    }

    private void login() {
        String email = binding.pageSignIn.loginUsername.getText().toString().trim();
        String password = binding.pageSignIn.loginPassword.getText().toString();

        // UserManager.login sends whatever it gets, so empty fields are refused here.
        if (email.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, "يرجى ملء جميع الحقول", Toast.LENGTH_SHORT).show();
            return;
        }

        setLoading(binding.pageSignIn.loginBtn, binding.pageSignIn.loginLoader, binding.pageSignIn.loginTxt, true);
        userManager.login(email, password, new UserManager.LoginCallback() {
            @Override
            public void onSuccess() {
                openMainPage();
            }

            @Override
            public void onFailure(String errorMessage) {
                setLoading(binding.pageSignIn.loginBtn, binding.pageSignIn.loginLoader, binding.pageSignIn.loginTxt, false);
                showError(errorMessage);
            }
        });
    }

    private void register() {
        String username = binding.pageSignUp.regFullname.getText().toString().trim();
        String email = binding.pageSignUp.regEmail.getText().toString().trim();
        String password = binding.pageSignUp.regPwd.getText().toString();
        String confirm = binding.pageSignUp.regPwdConfirm.getText().toString();

        // UserManager.register does not validate, so both checks are made here.
        if (username.isEmpty() || email.isEmpty() || password.isEmpty() || confirm.isEmpty()) {
            Toast.makeText(this, "يرجى ملء جميع الحقول", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!password.equals(confirm)) {
            Toast.makeText(this, "كلمتا المرور غير متطابقتين", Toast.LENGTH_SHORT).show();
            return;
        }

        setLoading(binding.pageSignUp.registerBtn, binding.pageSignUp.registerLoader, binding.pageSignUp.registerTxt, true);
        userManager.register(username, email, password, new UserManager.RegisterCallback() {
            @Override
            public void onSuccess() {
                openMainPage();
            }

            @Override
            public void onFailure(String errorMessage) {
                setLoading(binding.pageSignUp.registerBtn, binding.pageSignUp.registerLoader, binding.pageSignUp.registerTxt, false);
                showError(errorMessage);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != RC_GOOGLE_SIGN_IN) {
            return;
        }

        // A cancelled picker or a failed sign-in gives an unsuccessful task.
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        GoogleSignInAccount account = task.isSuccessful() ? task.getResult() : null;
        if (account == null || account.getEmail() == null) {
            setLoading(binding.googleLoginBtn, binding.googleLoginLoader, binding.googleLoginTxt, false);
            showError("تعذر تسجيل الدخول بواسطة Google");
            return;
        }

        String photoUrl = account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : "";
        userManager.loginWithGoogle(photoUrl, account.getEmail(), account.getDisplayName(),
                new UserManager.LoginWithGoogleCallback() {
                    @Override
                    public void onSuccess() {
                        openMainPage();
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        setLoading(binding.googleLoginBtn, binding.googleLoginLoader, binding.googleLoginTxt, false);
                        showError(errorMessage);
                    }
                });
    }

    /**
     * While loading, the button is disabled and its label is replaced by the loader.
     */
    private void setLoading(View button, View loader, View label, boolean loading) {
        button.setEnabled(!loading);
        loader.setVisibility(loading ? View.VISIBLE : View.GONE);
        label.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    private void showError(String message) {
        Toast.makeText(this, message != null ? message : "حدث خطأ، حاول مرة أخرى", Toast.LENGTH_SHORT).show();
    }

    /**
     * NEW_TASK with CLEAR_TASK drops the back stack, so a main screen opened as a guest below this
     * one is replaced by a fresh one that reads the new session.
     */
    private void openMainPage() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back on the sign-up page returns to the sign-in page first.
        if (binding.pageSignUp.getRoot().getVisibility() == View.VISIBLE) {
            showSignInPage(true);
        } else {
            super.onBackPressed();
        }
    }
}
