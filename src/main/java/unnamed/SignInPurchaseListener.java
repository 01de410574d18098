/*
 * Handles two task stages and a billing query for the activity. Kind 1 takes the sign-in result
 * and, when authenticated, starts a current-player lookup that a new kind-2 instance handles. Any
 * other kind turns the player ID into the account identifier and opens the game screen, or defers
 * that screen while the activity's state is saved. Purchase queries clear the running flag and
 * send each purchased item to verification.
 */
package unnamed;

import android.app.Application;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.games.Player;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import dk.norvofen.airlinemanager4.MainActivity;

import java.util.List;

public final class SignInPurchaseListener implements PurchasesResponseListener, OnCompleteListener {
    public final int kind;
    public final MainActivity activity;

    public SignInPurchaseListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onComplete(Task task) {
        switch (this.kind) {
            case 1:
                boolean authenticated = task.isSuccessful() && ((SignInResult) task.getResult()).authenticated;
                if (authenticated) {
                    Log.e("GPG", "YES");
                    // Throws IllegalStateException with this message when the games SDK is not
                    // initialized, before any lookup starts.
                    Preconditions.checkState(GamesSdkState.initialized, "PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.");
                    Application application = GamesSdkState.getApplication();
                    new PlayerLookupClient(GamesComponent.from(application), 18).load(PlayerCalls.CURRENT_PLAYER).addOnCompleteListener(new SignInPurchaseListener(this.activity, 2));
                } else {
                    Log.e("GPG", "NO");
                }
                break;
            default:
                if (task.isSuccessful()) {
                    String playerId = ((Player) task.getResult()).getPlayerId();
                    Log.e("GPG", "Player id: " + playerId);
                    // Results that arrive before the activity is initialized are logged, then
                    // ignored.
                    if (!this.activity.initialized) break;
                    if (!playerId.isEmpty()) {
                        // An ID of "abc" becomes "GPG:abc", which is saved as both the email and
                        // the user ID and kept in memory too.
                        String id = "GPG:".concat(playerId);
                        this.activity.saveEmail(id);
                        this.activity.saveUserId(id);
                        this.activity.email = id;
                        this.activity.userId = id;
                        ShowScreenTask showGame = new ShowScreenTask(this.activity, 1, null);
                        // Once state is saved, the task is parked in pendingTask instead of
                        // running now.
                        if (!this.activity.stateSaved) {
                            showGame.run();
                        } else {
                            this.activity.pendingTask = showGame;
                        }
                    }
                } else {
                    Log.e("Auth", "gamesSignInClient failed", task.getException());
                }
                break;
        }
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        // The flag is cleared before the result check, so a failed query also lets a new check
        // start.
        MainActivity.purchaseCheckRunning.set(false);
        // 0 is the billing library's OK code; any other result skips all purchases.
        if (billingResult.getResponseCode() != 0) {
            return;
        }
        for (Purchase purchase : (List<Purchase>) list) {
            // State 1 is PURCHASED; pending and unspecified purchases are skipped.
            if (purchase.getPurchaseState() != 1) continue;
            this.activity.verifyPurchase(purchase);
        }
    }
}
