/*
 * Hosts the game page in a WebView and drives it from Android. runScript posts JavaScript onto the
 * WebView, and the pause and resume callbacks switch the page's simulation and a cursor overlay.
 * onDestroyView tears down the queue, the overlay, the window background and the WebView, in that
 * order. onViewCreated sets up the activity, message queue and container, then hands further setup
 * to a task that runs once before the first draw. The class also listens for ad placement events
 * and requests new content after each dismissal.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.view.OneShotPreDrawListener;
import androidx.fragment.app.Fragment;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;

import dk.norvofen.airlinemanager4.MainActivity;

import java.lang.ref.WeakReference;

public class GameFragment extends Fragment implements TJPlacementListener {

	/**
	 * The game's WebView, weak so this static field never keeps a destroyed one alive.
	 * onDestroyView clears it once the WebView is torn down.
	 */
	public static WeakReference<WebView> instanceRef = new WeakReference<>(null);
	/**
	 * Walks the view tree depth-first and hides every ProgressBar; other leaf views are left
	 * unchanged.
	 */
	public static void hideProgressBars(View view) {
        if (view instanceof ProgressBar) {
            view.setVisibility(View.GONE);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                hideProgressBars(group.getChildAt(i));
            }
        }
    }
	public MessageQueue messageQueue;
	public WebView webView;
	public RelativeLayout container;
	public MainActivity activity;
	public String gameUrl = "https://play.example/?gameType=app&device=android&version=";
	public TJPlacement placement;
	public GameWebViewClient webViewClient;
	public boolean loaded;
	public boolean paused;
	public CursorOverlayController overlay;
	public Drawable previousBackground;
	public boolean backgroundChanged;
	/**
	 * Does nothing once webView is null, as it is after onDestroyView. Otherwise the script runs
	 * later on the WebView's thread, not during this call.
	 */
	public void runScript(String js) {
		WebView wv = webView;
		if(wv == null) return;
		wv.post(new TaskDispatcher(5, this, js));
	}

	public void logout() {
		if(activity == null) return;
		//Remove the saved email
        PreferenceManager.getDefaultSharedPreferences(activity).edit().remove("email").commit();
        //Remove the saved user id
        PreferenceManager.getDefaultSharedPreferences(activity).edit().remove("userid").commit();
        //Run the sign-out action now, or leave it for the activity to run later
		// If the activity state is saved, the sign-out waits in its single pendingTask slot. Any
		// earlier pending action there is replaced.
		ShowScreenTask signOut = new ShowScreenTask(activity, 2, "out");
		if(!activity.stateSaved) {
			signOut.run();
			return;
		}
		activity.pendingTask = signOut;
	}

	/**
	 * The page's reward for a watched video: type 0 is the plain reward, a higher type a capped
	 * reward of that type.
	 */
	public void videoReward(int type) {
		// Gives a number from type to type + 998. For type 0 and Math.random() of 0.5 it is 499.
		int randomAd = (int) (Math.random() * 999 + type);

		// The number is joined to a salt string and hashed, so the page's request carries both the
		// number and its hash.
		String randomHash = HashUtil.hash("SHA-256", randomAd + "YOUR_VIDEO_SALT");

		if(type == 0) {
			runScript("Ajax('yodo.php?reward=1&ad=" + randomAd + "&adH=" + randomHash + "','runme','')");
		} else if (type > 0){
			runScript("Ajax('yodo_cap.php?reward=" + type + "&ad=" + randomAd + "&adH=" + randomHash + "','runme','')");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
		return inflater.inflate(R.layout.fragment_main, viewGroup, false);
	}
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		activity = (MainActivity) getActivity();
		// Without a MainActivity nothing else is set up, and runScript stays a no-op.
		if(activity == null) return;
		messageQueue = new MessageQueue(1);
		container = view.findViewById(R.id.content);
		// The task runs once, just before the view's first draw.
		OneShotPreDrawListener.add(view, new ViewTask(this, view, 0));
	}

		public void onDestroyView() {
		MessageQueue mq = messageQueue;
		if(mq != null) {
			// The queue is marked closed and emptied before the reference is dropped, so pending
			// messages are discarded.
			mq.closed = true;
			mq.pending.clear();
			messageQueue = null;
		}

		CursorOverlayController ov = overlay;
		if(ov != null) {
			ov.stop();
			// The cursor view is removed from the content root that holds it, and the overlay is
			// dropped from both this fragment and the activity.
			ov.contentRoot.removeView(ov.cursorView);
		}
		MainActivity ma = activity;
		if(ma != null) {
			ma.inputOverlay = null;
		}
		overlay = null;

		// Restores the window background saved before it was changed, and only while an activity
		// is still attached.
		if(backgroundChanged && getActivity() != null) {
			requireActivity().getWindow().setBackgroundDrawable(previousBackground);
			backgroundChanged = false;
		}

		WebView wv = webView;
		if(wv != null) {
			try {
				wv.stopLoading();
				// A plain client replaces the game's client so it gets no further callbacks, and
				// the view is detached from its parent before destroy.
				wv.setWebViewClient(new android.webkit.WebViewClient());
				wv.removeJavascriptInterface("Android");
				ViewGroup parent = (ViewGroup) wv.getParent();
				if(parent != null) {
					parent.removeView(wv);
				}
				wv.destroy();
			} catch(Exception e) {
				// Teardown errors are only logged, and the fields below are cleared either way.
				Log.w("GameFragment", "WebView teardown failed", e);
			}
			webView = null;
			instanceRef.clear();
		}

		container = null;
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		runScript("canShowSim = 0;");
		CursorOverlayController ov = overlay;
		if(ov != null) {
			ov.stop();
		}
		super.onPause();
	}
	
	@Override
	public void onResume() {
		runScript("canShowSim = 1; requestAnimationFrame(function() { animateFlight(flightData); });");
		CursorOverlayController ov = overlay;
		if(ov != null) {
			// Sets the overlay's hovering flag again after onPause stopped the overlay.
			ov.hovering = true;
		}
		super.onResume();
	}

	public void onRequestSuccess(TJPlacement p) {
		Log.d("TAPJOY", "onRequestSuccess() placement=" + p);
	}
	public void onPurchaseRequest(TJPlacement p, TJActionRequest r, String s) {}
	public void onRequestFailure(TJPlacement p, TJError e) {
		Log.e("TAPJOY",
			  "onRequestFailure() placement=" + p + ", error=" + (e != null ? e.message : "unknown"));
	}
	public void onRewardRequest(TJPlacement p, TJActionRequest r, String s, int i) {}

	public void onClick(TJPlacement p) {}
	public void onContentDismiss(TJPlacement p) {
		Log.d("TAPJOY", "onContentDismiss() placement=" + p);
		if(placement != null) {
			Log.d("TAPJOY", "Requesting content again after dismiss");
			// Requests new content as soon as the shown content is dismissed, so the next one can
			// load.
			placement.requestContent();
		} else {
			Log.w("TAPJOY", "onContentDismiss(): placement == null");
		}
	}
	public void onContentReady(TJPlacement p) {
		Log.d("TAPJOY", "onContentReady() placement=" + p);
	}
	public void onContentShow(TJPlacement p) {
		Log.d("TAPJOY", "onContentShow() placement=" + p);
	}

}
