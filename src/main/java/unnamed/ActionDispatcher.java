package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Display;


import com.google.android.gms.games.Player;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import dk.norvofen.airlinemanager4.MainActivity;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;


import org.json.JSONArray;
import org.json.JSONObject;

public final class ActionDispatcher implements OnCompleteListener, Continuation {

    public final int kind;
    public final Object target;

    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        Object target = this.target;
        switch (this.kind) {
            case 4: {
                PlayerResultCallback callback = (PlayerResultCallback) target;
                if (task.isSuccessful()) {
                    callback.onResult(((Player) task.getResult()).getDisplayName());
                } else {
                    callback.onResult(null);
                }
                return;
            }
            case 8: {
                AchievementStore store = (AchievementStore) target;
                boolean ready = task.isSuccessful() && ((ReadinessResult) task.getResult()).ready;
                Activity activity = store.currentActivity();
                if (ready && activity != null) {
                    store.loadAchievements(activity, false);
                } else {
                    store.pending = false;
                }
                return;
            }
            case 9: {
                StatsManager stats = (StatsManager) target;
                boolean ready = task.isSuccessful() && ((ReadinessResult) task.getResult()).ready;
                Activity activity = stats.getCurrentActivity();
                if (ready && activity != null) {
                    stats.flushEvents(activity, false);
                } else {
                    stats.sending = false;
                }
                return;
            }
            default:
                ((ScheduledFuture) target).cancel(false);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }

}
