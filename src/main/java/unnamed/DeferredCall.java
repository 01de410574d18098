/*
 * Stores a receiver and eight arguments so a call can run later as a Runnable, and kind chooses
 * the target. Kind 0 calls the mediation service's static method f with the receiver and the eight
 * arguments. Any other kind calls the JS bridge's method a on the receiver. Each branch casts the
 * stored objects to its call's types, so a non-null argument of the wrong type fails with
 * ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.tapjoy.TJAdUnitJSBridge;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeferredCall implements Runnable {

	public final int kind;

	public final Object receiver;

	public final Object arg1;

	public final Object arg2;

	public final Object arg3;

	public final Object arg4;

	public final Object arg5;

	public final Object arg6;

	public final Object arg7;

	public final Object arg8;

	/**
	 * The kind comes last. It follows the receiver p1 and the arguments p2 to p9, which fill arg1
	 * to arg8 in order.
	 */
	public DeferredCall( Object p1,
						 Object p2,
						 Object p3,
						 Object p4,
						 Object p5,
						 Object p6,
						 Object p7,
						 Object p8,
						 Object p9,
						 int param_int )
	{
		this.kind = param_int;
		this.receiver = p1;
		this.arg1 = p2;
		this.arg2 = p3;
		this.arg3 = p4;
		this.arg4 = p5;
		this.arg5 = p6;
		this.arg6 = p7;
		this.arg7 = p8;
		this.arg8 = p9;
	}

	@Override
	public final void run ()
	{
		switch (kind) {
		case 0:
			MediationServiceImpl.f(
					(MediationServiceImpl) this.receiver,
					(com.applovin.impl.g3) this.arg1,
					(com.applovin.impl.mediation.h) this.arg2,
					(ViewGroup) this.arg3,
					(AdapterConfig) this.arg4,
					(Activity) this.arg5,
					(com.applovin.impl.mediation.ads.a.a_2) this.arg6,
					(Map) this.arg7,
					(Map) this.arg8);
			break;
		default:
			((TJAdUnitJSBridge) this.receiver).a(
					(JSONObject) this.arg1,
					(JSONArray) this.arg2,
					(JSONObject) this.arg3,
					(String) this.arg4,
					(String) this.arg5,
					(String) this.arg6,
					(String) this.arg7,
					(String) this.arg8);
			break;
		}
	}
}
