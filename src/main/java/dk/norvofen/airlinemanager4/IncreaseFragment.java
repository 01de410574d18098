/*
 * Sets up an in-app billing helper and starts purchases of a fixed list of product ids.
 * onCreateView builds the six-entry sku list, creates an IabHelper and starts its asynchronous
 * setup with a listener that holds this fragment. The three billing listeners are built once in
 * the constructor. buy refuses to run until isSetup equals 1. When it runs, it first starts an
 * inventory query through consume and then launches the purchase flow through the hosting
 * activity.
 */
package dk.norvofen.airlinemanager4;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.Purchase;
import com.facebook.FacebookSdk;

import dk.norvofen.airlinemanager4.model.Product;

import java.util.ArrayList;

public class IncreaseFragment extends Fragment {

    private View inflatedView;
    private MainActivity ma;
    private ArrayList<Product> products;
    ArrayList<String> skus;
    private final String secret = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    IabHelper iapHelper;

    /**
     * buy goes ahead only when this equals 1; any other value just logs and returns.
     */
    int isSetup = 0;
    /**
     * Request code handed to launchPurchaseFlow, so the activity result for a purchase comes back
     * tagged with it.
     */
    private final int BUY_REQUEST = 7366;
    private final String paymentCode = "";

    IabHelper.QueryInventoryFinishedListener mQueryFinishedListener;
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener;
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener;

    public IncreaseFragment() {
        mQueryFinishedListener = new QueryInventoryListener();

        mPurchaseFinishedListener = new PurchaseFinishedListener(this);

        mConsumeFinishedListener = new ConsumeFinishedListener();
    }

    public void buy(String sku){

        if(isSetup==1)
        {
            // If the consume query throws, the error is logged and the purchase is still launched.
            try {
                consume(sku);
            }
            catch (Exception e)
            {
                Log.e("PURCHASE INFO", "1A  EXCEPTION", e);
            }

            final String playLoad = "";
            try {
                // Clears the helper's in-progress flag left by the inventory query just started in
                // consume, so launchPurchaseFlow is not rejected as a second concurrent operation.
                iapHelper.flagEndAsync();
                iapHelper.launchPurchaseFlow(ma, sku, BUY_REQUEST, mPurchaseFinishedListener, playLoad);
            }
            catch(Exception e)
            {
                Log.e("PURCHASE INFO", "LAUNCH EXCEPTION", e);
            }

        }
        else
        {
            Log.e("PURCHASE INFO", "STILL SETTING UP");
        }

    }

    /**
     * Returns at once; the inventory query runs asynchronously (with item details), and
     * ConsumeQueryListener receives the sku to act on when it finishes.
     */
    public void consume(String sku)
    {
        ConsumeQueryListener cql =
                new ConsumeQueryListener(this, sku);
        iapHelper.queryInventoryAsync(true, cql);
    }

    public void finalizePurchase(String sku)
    {
        ma.openFragment(1, sku);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_increase, container, false);
        ma = (MainActivity) getActivity();

        products = new ArrayList<>();
        skus = new ArrayList<>();
        skus.add("am4_1");
        skus.add("am4_2");
        skus.add("am4_3");
        skus.add("am4_4");
        skus.add("am4_5");
        skus.add("am4_6");

        // Built on the application context, not the activity, and given the key string that the
        // helper uses for purchase checks.
        iapHelper = new IabHelper(FacebookSdk.getApplicationContext(), secret);

        // Setup finishes later through the listener, so buy can be called before it completes and
        // will then only log.
        iapHelper.startSetup(new SetupFinishedListener(this));
        inflatedView = v;

        return v;
    }

    private void getTime()
    {

    }

    final void doPurchase(Purchase purchase) {


    }

    public IabHelper getIapHelper(){return iapHelper;}

}
