/*
 * Receives the outcome of a Firebase sign-in task and only logs it: a debug line when the task
 * succeeded, or a warning that carries the task's exception when it failed.
 */
package dk.norvofen.airlinemanager4;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Logs how the Firebase sign-in with a Play Games credential ended.
 */
public class AuthCompleteListener implements OnCompleteListener<AuthResult> {
    private final LoginFragment fragment;
    private final FirebaseAuth auth;

    public AuthCompleteListener(LoginFragment fragment, FirebaseAuth auth) {
        this.fragment = fragment;
        this.auth = auth;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            Log.d("TAG", "signInWithCredential:success");
        } else {
            // getException holds the failure cause of an unsuccessful task, so its stack trace
            // lands in the log next to the message.
            Log.w("TAG", "signInWithCredential:failure", task.getException());
        }
    }
}
