/*
 * An action that resets the bundle's four components in a fixed order, first through fourth. Each
 * cast throws if the bundle holds a component of another type.
 */
package unnamed;

public final class ServiceLifecycle implements Action {
    public final ServiceBundle components;

    public ServiceLifecycle(ServiceBundle components) {
        this.components = components;
    }

    @Override // unnamed.Action
    public final void execute() {
        ServiceBundle bundle = this.components;
        ((FirstComponent) bundle.firstComponent).reset();
        ((SecondComponent) bundle.secondComponent).reset();
        ((ThirdComponent) bundle.thirdComponent).reset();
        ((FourthComponent) bundle.fourthComponent).reset();
    }
}
