package dk.norvofen.airlinemanager4.helpers;

/**
 * Told how setting up Tapjoy for the stored game user ended.
 */
public interface InitializationListener {
    void onSuccess();

    void onFailure();
}
