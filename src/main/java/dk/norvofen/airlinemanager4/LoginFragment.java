/*
 * Login screen offering Google sign-in, a Play Games and Firebase route, Facebook login, and a
 * device-based "just play" identity. onCreateView wires each button, logs out any Facebook
 * session, fills in the language preference and registers the Facebook callback. Google and
 * Facebook results both arrive through onActivityResult, which tells them apart by request code.
 * Each successful path shown here saves the identity on the activity as both email and user id,
 * then calls startGame.
 */
package dk.norvofen.airlinemanager4;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.SignInButton;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PlayGamesAuthProvider;

import unnamed.NetworkHelper;

import java.util.Locale;
import java.util.concurrent.Executor;

public class LoginFragment extends Fragment {

    private Button loginMethod1;
    private Button manualLogin;
    private LoginButton facebookLogin;
    private RelativeLayout btnWrap;
    private ImageView appIcon;
    public MainActivity ma;

    public CallbackManager callbackManager;

    /**
     * Request code that marks Google sign-in results in onActivityResult; any other code is passed
     * to the Facebook callback manager.
     */
    private static final int GO_SIGN_IN = 9001;

    long animTimeXLong = 2000;
    long animTimeShort = 500;

    private FirebaseAuth mAuth;

    /**
     * Swaps the account's server auth code for a Play Games credential and signs in to Firebase
     * with it; AuthCompleteListener gets this fragment and the same FirebaseAuth instance to
     * handle the outcome.
     */
    private void firebaseAuthWithPlayGames(GoogleSignInAccount acct) {
        Log.d("TAG", "firebaseAuthWithPlayGames:" + acct.getId());
        AuthCredential credential = PlayGamesAuthProvider.getCredential(acct.getServerAuthCode());
        FirebaseAuth auth = FirebaseAuth.getInstance();

        auth.signInWithCredential(credential).addOnCompleteListener((Executor) this, new AuthCompleteListener(this, auth));
}

    /**
     * The sign-in intent comes from the activity's Google API client; its result returns through
     * onActivityResult under GO_SIGN_IN.
     */
    final void googleSignIn()
    {
        Intent gIntent = Auth.GoogleSignInApi.getSignInIntent(ma.googleApiClient);
        startActivityForResult(gIntent, GO_SIGN_IN);
    }


    boolean isBottom;

    private void handleSignInResult(GoogleSignInResult result) {
        String statusString = GoogleSignInStatusCodes.getStatusCodeString(result.getStatus().getStatusCode());

        // On success the account email is the whole identity: it is stored as both email and user
        // id and passed twice to startGame. On failure a toast shows the readable status code
        // string.
        if(result.isSuccess())
        {
            GoogleSignInAccount gsa = result.getSignInAccount();
            String name = gsa.getEmail();
            ma.saveEmail(name);
            ma.saveUserId(name);
            ma.startGame(name, name);
        }
        else
        {
            // Login Failed, unknown error
            Toast.makeText(FacebookSdk.getApplicationContext(), "ERROR: " + statusString,
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * "DEFAULT" marks a preference that was never set. Only then is the device language code, for
     * example "da", stored, and any earlier choice is kept. The log shows the value read before
     * this write, so a first run logs "DEFAULT".
     */
    private void initLanguage()
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext());
        String language = prefs.getString("preferred_language", "DEFAULT");
        if(language.equals("DEFAULT"))
        {
            Locale loc = Locale.getDefault();
            String deviceLanguage = loc.getLanguage();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("preferred_language", deviceLanguage);
            editor.apply();
        }
        Log.e("Language", language);
    }


    public void justPlay() {
        String deviceId = ma.androidId;
        // A null device id, or one of 10 characters or fewer, is rejected; onCreateView hides the
        // button under the same test.
        if(deviceId!=null && deviceId.length()>10) {
            // The identity comes from a fixed prefix plus the device id, passed through
            // NetworkHelper.encode, and is used as email, user id and both startGame arguments.
            String uniqueString = "android_just_play789/22,3:"+ma.androidId;
            uniqueString = NetworkHelper.encode(uniqueString);
            ma.saveEmail(uniqueString);
            ma.saveUserId(uniqueString);
            ma.startGame(uniqueString, uniqueString);
        } else {
            Toast.makeText(getContext(), "Unable to generate your ID. If you are using an emulator, the just play feature will not work", Toast.LENGTH_LONG).show();
        }

    }


    public LoginFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        // Cancelled results are dropped for both Google and Facebook, so neither handler sees a
        // cancel.
        if(responseCode != Activity.RESULT_CANCELED)
        {
            if (requestCode == GO_SIGN_IN)
            {
                GoogleSignInResult gsr =
                        Auth.GoogleSignInApi.getSignInResultFromIntent(intent);
                handleSignInResult(gsr);
            }
            else {
                // Facebook login results reach this branch because setFragment routes them to this
                // fragment.
                callbackManager.onActivityResult(requestCode, responseCode, intent);
                super.onActivityResult(requestCode, responseCode, intent);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_login, container, false);
        ma = (MainActivity)getActivity();

        Bundle args = this.getArguments();
        if(args!=null) {
            args.getString("attached", null);
        }

        ma.checkPrivacyIsPermanent();

        SignInButton googleLoginButton = (SignInButton)v.findViewById(R.id.googleLogin);
        setGoogleBtnText(googleLoginButton);

        googleLoginButton.setOnClickListener(new ClickListener(this, 0));

        // Any Facebook session is logged out each time the view is created, so the Facebook button
        // starts signed out; failures here are ignored.
        try {
            LoginManager lgm = LoginManager.getInstance();
            lgm.logOut();
        }
        catch (Exception e){

        }

        initLanguage();

        // The delayed task runs 500 ms after view creation, and only on a first load or when the
        // privacy choice is permanent; errors while posting it are ignored.
        if(this.ma.isFirstLoad()==1 || this.ma.isPermanentPrivacy()==1) {
            try {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new DelayedRunnable(this, v), 500);
            }
            catch (Exception e)
            {

            }
        }

        Button privacyButton = (Button) v.findViewById(R.id.privacyButton);
        privacyButton.setOnClickListener(new PrivacyClickListener(this, v));



        facebookLogin = (LoginButton)v.findViewById(R.id.facebookLogin);

        // The callback manager must exist before registerCallback and before any non-Google result
        // reaches onActivityResult.
        callbackManager = CallbackManager.Factory.create();

        // Set permissions
        facebookLogin.setPermissions("email", "public_profile");
        // Makes the Facebook button start login from this fragment, so its result comes back to
        // this fragment's onActivityResult.
        facebookLogin.setFragment(this);
        facebookLogin.registerCallback(callbackManager, new FacebookLoginCallback(this));

        Button justPlayButton = (Button)v.findViewById(R.id.justPlay);

        String deviceId = ma.androidId;
        if(deviceId==null || deviceId.length()<=10) {
            justPlayButton.setVisibility(View.GONE);
        }

        ma.getGPGLogin(new GpgLoginCallback(v));

        justPlayButton.setOnClickListener(new ClickListener(this, 1));

        mAuth = FirebaseAuth.getInstance();

        RelativeLayout gpgLayout = (RelativeLayout)v.findViewById(R.id.gpgLayout);
        // The three click targets share ClickListener and differ only by the integer passed: 0 for
        // Google, 1 for just play, 2 for this layout.
        gpgLayout.setOnClickListener(new ClickListener(this, 2));

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Replaces the text of only the first TextView child with the long sign-in string and stops
     * there. If any exception is thrown, the button keeps its default text.
     */
    public void setGoogleBtnText(SignInButton signInButton) {
        try {
            for (int i = 0; i < signInButton.getChildCount(); i++) {
                View v = signInButton.getChildAt(i);

                if (v instanceof TextView) {
                    TextView tv = (TextView) v;
                    tv.setText(getResources().getString(R.string.common_signin_button_text_long));
                    return;
                }
            }
        }
        catch (Exception e){}
    }
}
